/*
 * Models the requests a banner view model can be asked to handle: fetching details for a banner
 * id, validating a promo code, and a data-free initial request. The two data-carrying actions
 * compare, hash and print by their one string field, so two actions with equal ids or codes are
 * equal. The initial action is a single shared instance compared by identity.
 */
package banner;

import kotlin.jvm.internal.Intrinsics;

public abstract class BannerAction {

    public static final class GetBannerDetails extends banner.BannerAction {
        public final String bannerId;

        public GetBannerDetails(String bannerId) {
            super();
            this.bannerId = bannerId;
        }

        public String toString() {
            // The printed form starts with "Call" rather than the class name, so log output will
            // not match the simple class name.
            return "CallGetBannerDetails(bannerId=" + this.bannerId + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof banner.BannerAction.GetBannerDetails)) {
                return false;
            } else {
                banner.BannerAction.GetBannerDetails action = (banner.BannerAction.GetBannerDetails)other;
                return Intrinsics.areEqual(this.bannerId, action.bannerId);
            }
        }

        public int hashCode() {
            // Needs a non-null bannerId: equals treats two null ids as equal through areEqual, but
            // this line throws NullPointerException on null.
            return this.bannerId.hashCode();
        }
    }

    public static final class ValidatePromoCode extends banner.BannerAction {
        public final String promoCode;

        public ValidatePromoCode(String promoCode) {
            super();
            this.promoCode = promoCode;
        }

        public String toString() {
            return "CallValidatePromoCode(promoCode=" + this.promoCode + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof banner.BannerAction.ValidatePromoCode)) {
                return false;
            } else {
                banner.BannerAction.ValidatePromoCode action = (banner.BannerAction.ValidatePromoCode)other;
                return Intrinsics.areEqual(this.promoCode, action.promoCode);
            }
        }

        public int hashCode() {
            // Needs a non-null promoCode, for the same reason as the banner id hash above.
            return this.promoCode.hashCode();
        }
    }

    public static final class Initial extends banner.BannerAction {
        /**
         * Initial has no fields and no equals override, so comparisons rely on identity; use
         * INSTANCE rather than constructing new ones.
         */
        public static final banner.BannerAction.Initial INSTANCE = new banner.BannerAction.Initial();
    }
}
