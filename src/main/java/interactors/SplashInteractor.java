/*
 * Bundles the market app setting, onboarding and languages use cases in final public fields; the
 * first two types match those in SettingsInteractor, while GetLanguagesUseCase comes from the
 * languages package. Equality, hash and text form are derived from these three fields in order.
 */
package interactors;

import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;

import kotlin.jvm.internal.Intrinsics;

import languages.GetLanguagesUseCase;

public final class SplashInteractor {
    public final GetMarketAppSettingUseCase getMarketAppSettingUseCase;
    public final GetOnBoardingUseCase getOnBoardingUseCase;
    public final GetLanguagesUseCase getLanguagesUseCase;

    /**
     * References are stored unchanged; none is null-checked.
     */
    public SplashInteractor(GetMarketAppSettingUseCase getMarketAppSettingUseCase, GetOnBoardingUseCase getOnBoardingUseCase, GetLanguagesUseCase getLanguagesUseCase) {
        this.getMarketAppSettingUseCase = getMarketAppSettingUseCase;
        this.getOnBoardingUseCase = getOnBoardingUseCase;
        this.getLanguagesUseCase = getLanguagesUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The final class makes this an exact type check.
        if (!(object instanceof SplashInteractor)) {
            return false;
        }
        SplashInteractor splashInteractor = (SplashInteractor) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls this field's equals;
        // the first mismatch ends the comparison.
        if (!Intrinsics.areEqual(this.getMarketAppSettingUseCase, splashInteractor.getMarketAppSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getOnBoardingUseCase, splashInteractor.getOnBoardingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getLanguagesUseCase, splashInteractor.getLanguagesUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.getMarketAppSettingUseCase.hashCode();
        int n11 = this.getOnBoardingUseCase.hashCode();
        // Hashes 2, 0 and 5 give (2*31+0)*31+5 = 1927; a null field throws here.
        return (n10 * 31 + n11) * 31 + this.getLanguagesUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "SplashInteractor(getMarketAppSettingUseCase=" + this.getMarketAppSettingUseCase + ", getOnBoardingUseCase=" + this.getOnBoardingUseCase + ", getLanguagesUseCase=" + this.getLanguagesUseCase + ")";
    }
}
