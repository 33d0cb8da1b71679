/*
 * Bundles three use cases, for banner details, promo-code validation and banner products, behind
 * final public fields, with equals, hashCode and toString all derived from those three references
 * in declaration order.
 */
package interactors;

import com.dravirel.module.domain.banner.BannerProductsUseCase;
import com.dravirel.module.domain.banner.GetBannerDetailsUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class BannerInteractor {
    public final GetBannerDetailsUseCase getBannerDetailsUseCase;
    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;
    public final BannerProductsUseCase bannerProductsUseCase;

    /**
     * Stores each argument as given; equals accepts null fields, while hashCode calls each field's
     * hashCode and so needs all three non-null.
     */
    public BannerInteractor(GetBannerDetailsUseCase getBannerDetailsUseCase, ValidatePromoCodeUseCase validatePromoCodeUseCase, BannerProductsUseCase bannerProductsUseCase) {
        this.getBannerDetailsUseCase = getBannerDetailsUseCase;
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
        this.bannerProductsUseCase = bannerProductsUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BannerInteractor)) {
            return false;
        }
        BannerInteractor bannerInteractor = (BannerInteractor) object;
        // Intrinsics.areEqual is true for two nulls and otherwise calls equals on this side, and
        // the checks stop at the first mismatch.
        if (!Intrinsics.areEqual(this.getBannerDetailsUseCase, bannerInteractor.getBannerDetailsUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validatePromoCodeUseCase, bannerInteractor.validatePromoCodeUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerProductsUseCase, bannerInteractor.bannerProductsUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.getBannerDetailsUseCase.hashCode();
        int n11 = this.validatePromoCodeUseCase.hashCode();
        // With field hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026; larger values wrap around
        // in int arithmetic.
        return (n10 * 31 + n11) * 31 + this.bannerProductsUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "BannerInteractor(getBannerDetailsUseCase=" + this.getBannerDetailsUseCase + ", validatePromoCodeUseCase=" + this.validatePromoCodeUseCase + ", bannerProductsUseCase=" + this.bannerProductsUseCase + ")";
    }
}
