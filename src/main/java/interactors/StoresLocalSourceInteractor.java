/*
 * Holds a store-search use case, in the field named findInStoresUseCase, and a store-update use
 * case, giving the pair value equality, a combined hash and a toString built from the same two
 * final fields.
 */
package interactors;

import com.dravirel.module.domain.stores.SearchStoresUseCase;
import com.dravirel.module.domain.stores.UpdateStoresUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class StoresLocalSourceInteractor {
    public final SearchStoresUseCase findInStoresUseCase;
    public final UpdateStoresUseCase updateStoresUseCase;

    public StoresLocalSourceInteractor(SearchStoresUseCase findInStoresUseCase, UpdateStoresUseCase updateStoresUseCase) {
        this.findInStoresUseCase = findInStoresUseCase;
        this.updateStoresUseCase = updateStoresUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StoresLocalSourceInteractor)) {
            return false;
        }
        StoresLocalSourceInteractor storesLocalSourceInteractor = (StoresLocalSourceInteractor)object;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls this field's equals.
        if (!Intrinsics.areEqual(this.findInStoresUseCase, storesLocalSourceInteractor.findInStoresUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateStoresUseCase, storesLocalSourceInteractor.updateStoresUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.findInStoresUseCase.hashCode();
        // Hashes 6 and 9 give 6*31+9 = 195; both fields must be non-null.
        return n10 * 31 + this.updateStoresUseCase.hashCode();
    }

    @Override
    public final String toString() {
        // The label printed is the field name findInStoresUseCase, not the type name.
        return "StoresLocalSourceInteractor(findInStoresUseCase=" + this.findInStoresUseCase + ", updateStoresUseCase=" + this.updateStoresUseCase + ")";
    }
}
