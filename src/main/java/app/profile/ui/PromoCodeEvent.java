/*
 * Events the profile view model receives for promo codes: a shared Idle instance, and
 * ValidatePromoCode carrying the code. ValidatePromoCode has value equality on the code, so two
 * events with the same text compare equal.
 */
package app.profile.ui;

import kotlin.jvm.internal.Intrinsics;

public abstract class PromoCodeEvent {

    public static final class Idle extends PromoCodeEvent {
        public static final Idle INSTANCE = new Idle();

    }

    public static final class ValidatePromoCode extends PromoCodeEvent {
        public final String promoCode;

        public ValidatePromoCode(final String promoCode) {
            super();
            // A null code is rejected here by the Kotlin intrinsic's exception, so hashCode below
            // can dereference the field.
            Intrinsics.checkNotNullParameter(promoCode, "promoCode");
            this.promoCode = promoCode;
        }

        public final String toString() {
            return "ValidatePromoCode(promoCode=" + this.promoCode + ")";
        }

        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ValidatePromoCode)) {
                return false;
            } else {
                final ValidatePromoCode that = (ValidatePromoCode) other;
                return Intrinsics.areEqual(this.promoCode, that.promoCode);
            }
        }

        public final int hashCode() {
            return this.promoCode.hashCode();
        }
    }
}
