/*
 * Holds four authentication and profile use-case objects as one immutable value that callers can
 * pass around and compare. The constructor sets each public final field once. equals, hashCode and
 * toString then derive value semantics from those four fields in declaration order. equals
 * tolerates null fields through Intrinsics.areEqual, but hashCode calls hashCode on each field and
 * so needs all four to be non-null.
 */
package auth;

import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AuthInteractors {
    public final ActivateAuthUseCase activateAuthUseCase;
    public final PhoneGenerateCodeUseCase phoneGenerateCodeUseCase;
    public final PhoneVerifyCodeUseCase phoneVerifyCodeUseCase;
    public final UpdateUserDetailUseCase updateUserDetailUseCase;

    public AuthInteractors(
        ActivateAuthUseCase activateAuthUseCase,
        PhoneGenerateCodeUseCase phoneGenerateCodeUseCase,
        PhoneVerifyCodeUseCase phoneVerifyCodeUseCase,
        UpdateUserDetailUseCase updateUserDetailUseCase
    ) {
        this.activateAuthUseCase = activateAuthUseCase;
        this.phoneGenerateCodeUseCase = phoneGenerateCodeUseCase;
        this.phoneVerifyCodeUseCase = phoneVerifyCodeUseCase;
        this.updateUserDetailUseCase = updateUserDetailUseCase;
    }

    /**
     * The identity check returns early. Otherwise only another AuthInteractors whose four fields
     * are pairwise equal matches, and a null argument fails the instanceof test.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthInteractors)) {
            return false;
        }
        AuthInteractors other = (AuthInteractors) o;
        if (!Intrinsics.areEqual(activateAuthUseCase, other.activateAuthUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneGenerateCodeUseCase, other.phoneGenerateCodeUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneVerifyCodeUseCase, other.phoneVerifyCodeUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateUserDetailUseCase, other.updateUserDetailUseCase)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four field hashes with multiplier 31 in int arithmetic that wraps on overflow. For
     * example, hashes 1, 2, 3, 4 give 1*31=31, then (2+31)*31=1023, then (3+1023)*31=31806, then
     * 4+31806=31810.
     */
    @Override
    public final int hashCode() {
        int result = activateAuthUseCase.hashCode() * 31;
        result = (phoneGenerateCodeUseCase.hashCode() + result) * 31;
        result = (phoneVerifyCodeUseCase.hashCode() + result) * 31;
        return updateUserDetailUseCase.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AuthInteractors(activateAuthUseCase=" + activateAuthUseCase
                + ", phoneGenerateCodeUseCase=" + phoneGenerateCodeUseCase
                + ", phoneVerifyCodeUseCase=" + phoneVerifyCodeUseCase
                + ", updateUserDetailUseCase=" + updateUserDetailUseCase + ")";
    }
}
