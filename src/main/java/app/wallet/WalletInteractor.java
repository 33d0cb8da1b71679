/*
 * Wraps a ValidatePromoCodeUseCase as a value object whose equals, hashCode and toString all
 * depend on that single field.
 */
package app.wallet;

import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

import java.util.Objects;

public final class WalletInteractor {
    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;

    public WalletInteractor(ValidatePromoCodeUseCase validatePromoCodeUseCase) {
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false when o is null.
        if (!(o instanceof WalletInteractor)) {
            return false;
        }
        WalletInteractor other = (WalletInteractor) o;
        // Objects.equals also accepts a null use case on either side.
        return Objects.equals(validatePromoCodeUseCase, other.validatePromoCodeUseCase);
    }

    @Override
    public final int hashCode() {
        return validatePromoCodeUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletInteractor(validatePromoCodeUseCase=" + validatePromoCodeUseCase + ")";
    }
}
