/*
 * Holds a product-search use case and a product-update use case as final public fields, and gives
 * the holder value equality, a hash and a string form built from exactly those two references.
 */
package interactors;

import com.dravirel.module.domain.product.SearchProductsUseCase;
import com.dravirel.module.domain.product.UpdateProductsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsLocalSourceInteractor {
    public final SearchProductsUseCase searchProductsUseCase;
    public final UpdateProductsUseCase updateProductsUseCase;

    public ProductsLocalSourceInteractor(SearchProductsUseCase searchProductsUseCase, UpdateProductsUseCase updateProductsUseCase) {
        this.searchProductsUseCase = searchProductsUseCase;
        this.updateProductsUseCase = updateProductsUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Since the class is final, instanceof only accepts this exact type, keeping equals
        // symmetric.
        if (!(object instanceof ProductsLocalSourceInteractor)) {
            return false;
        }
        ProductsLocalSourceInteractor productsLocalSourceInteractor = (ProductsLocalSourceInteractor) object;
        // Intrinsics.areEqual returns true for two nulls and otherwise uses this field's equals.
        if (!Intrinsics.areEqual(this.searchProductsUseCase, productsLocalSourceInteractor.searchProductsUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateProductsUseCase, productsLocalSourceInteractor.updateProductsUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.searchProductsUseCase.hashCode();
        // Hashes 4 and 6 give 4*31+6 = 130; both fields must be non-null.
        return n10 * 31 + this.updateProductsUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductsLocalSourceInteractor(searchProductsUseCase=" + this.searchProductsUseCase + ", updateProductsUseCase=" + this.updateProductsUseCase + ")";
    }
}
