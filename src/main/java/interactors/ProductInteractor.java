/*
 * Pairs the add-product-to-favorites use case with the add-to-notify-product use case, exposing
 * both as final public fields and deriving equals, hashCode and toString from them in declaration
 * order.
 */
package interactors;

import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase;
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInteractor {
    public final AddProductToFavoritesUseCase addProductToFavoritesUseCase;
    public final AddToNotifyProductUseCase addToNotifyProductUseCase;

    /**
     * Stores both references directly; nothing is validated.
     */
    public ProductInteractor(AddProductToFavoritesUseCase addProductToFavoritesUseCase, AddToNotifyProductUseCase addToNotifyProductUseCase) {
        this.addProductToFavoritesUseCase = addProductToFavoritesUseCase;
        this.addToNotifyProductUseCase = addToNotifyProductUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductInteractor)) {
            return false;
        }
        ProductInteractor productInteractor = (ProductInteractor) object;
        // Comparison stops at the first field that differs under Intrinsics.areEqual, which treats
        // two nulls as equal.
        if (!Intrinsics.areEqual(this.addProductToFavoritesUseCase, productInteractor.addProductToFavoritesUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addToNotifyProductUseCase, productInteractor.addToNotifyProductUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.addProductToFavoritesUseCase.hashCode();
        // Hashes 10 and 1 give 10*31+1 = 311; a null field throws here.
        return n10 * 31 + this.addToNotifyProductUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductInteractor(addProductToFavoritesUseCase=" + this.addProductToFavoritesUseCase + ", addToNotifyProductUseCase=" + this.addToNotifyProductUseCase + ")";
    }
}
