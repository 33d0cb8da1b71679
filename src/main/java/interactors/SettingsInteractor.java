/*
 * Bundles four use cases, for market app settings, onboarding, fetching the profile and updating
 * user details, into one holder with final public fields. The first two types also sit in
 * SplashInteractor, and GetProfileUseCase in ProfileInteractors. equals, hashCode and toString all
 * follow declaration order.
 */
package interactors;

import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;
import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsInteractor {
    public final GetMarketAppSettingUseCase getMarketAppSettingUseCase;
    public final GetOnBoardingUseCase getOnBoardingUseCase;
    public final GetProfileUseCase getProfileUseCase;
    public final UpdateUserDetailUseCase updateUserDetailUseCase;

    /**
     * Arguments are kept as passed, in the same order as the fields, without null checks.
     */
    public SettingsInteractor(GetMarketAppSettingUseCase getMarketAppSettingUseCase, GetOnBoardingUseCase getOnBoardingUseCase, GetProfileUseCase getProfileUseCase, UpdateUserDetailUseCase updateUserDetailUseCase) {
        this.getMarketAppSettingUseCase = getMarketAppSettingUseCase;
        this.getOnBoardingUseCase = getOnBoardingUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.updateUserDetailUseCase = updateUserDetailUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // With a final class, instanceof is an exact type test here.
        if (!(object instanceof SettingsInteractor)) {
            return false;
        }
        SettingsInteractor settingsInteractor = (SettingsInteractor)object;
        // Each step uses Intrinsics.areEqual, where two nulls count as equal, and returns false at
        // the first differing field.
        if (!Intrinsics.areEqual(this.getMarketAppSettingUseCase, settingsInteractor.getMarketAppSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getOnBoardingUseCase, settingsInteractor.getOnBoardingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getProfileUseCase, settingsInteractor.getProfileUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateUserDetailUseCase, settingsInteractor.updateUserDetailUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.getMarketAppSettingUseCase.hashCode();
        int n11 = this.getOnBoardingUseCase.hashCode();
        int n12 = this.getProfileUseCase.hashCode();
        // Hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810; reordering the fields changes
        // it, and any null field throws.
        return ((n10 * 31 + n11) * 31 + n12) * 31 + this.updateUserDetailUseCase.hashCode();
    }

    @Override
    public final String toString() {
        // Prints each field by name in declaration order.
        return "SettingsInteractor(getMarketAppSettingUseCase=" + this.getMarketAppSettingUseCase + ", getOnBoardingUseCase=" + this.getOnBoardingUseCase + ", getProfileUseCase=" + this.getProfileUseCase + ", updateUserDetailUseCase=" + this.updateUserDetailUseCase + ")";
    }
}
