/*
 * Pairs a get-profile use case with a promo-code validation use case; the same use case types also
 * appear in SettingsInteractor and BannerInteractor. Equality, hash and text form depend only on
 * the two final fields.
 */
package interactors;

import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileInteractors {
    public final GetProfileUseCase getProfileUseCase;
    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;

    public ProfileInteractors(GetProfileUseCase getProfileUseCase, ValidatePromoCodeUseCase validatePromoCodeUseCase) {
        this.getProfileUseCase = getProfileUseCase;
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The final class means this check accepts only ProfileInteractors itself.
        if (!(object instanceof ProfileInteractors)) {
            return false;
        }
        ProfileInteractors profileInteractors = (ProfileInteractors) object;
        // Two nulls compare equal under Intrinsics.areEqual; otherwise this field's equals
        // decides.
        if (!Intrinsics.areEqual(this.getProfileUseCase, profileInteractors.getProfileUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validatePromoCodeUseCase, profileInteractors.validatePromoCodeUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.getProfileUseCase.hashCode();
        // Hashes 3 and 8 give 3*31+8 = 101, and a null field throws here.
        return n10 * 31 + this.validatePromoCodeUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileInteractors(getProfileUseCase=" + this.getProfileUseCase + ", validatePromoCodeUseCase=" + this.validatePromoCodeUseCase + ")";
    }
}
