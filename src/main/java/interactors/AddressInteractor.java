/*
 * Groups a save-address use case and a delete-address use case into one object with final public
 * fields and value semantics, so two holders built from equal use cases compare equal, hash alike
 * and print the same.
 */
package interactors;

import com.dravirel.module.domain.address.delete.DeleteAddressUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AddressInteractor {
    public final SaveAddressUseCase saveAddressUseCase;
    public final DeleteAddressUseCase deleteAddressUseCase;

    public AddressInteractor(SaveAddressUseCase saveAddressUseCase, DeleteAddressUseCase deleteAddressUseCase) {
        this.saveAddressUseCase = saveAddressUseCase;
        this.deleteAddressUseCase = deleteAddressUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so this instanceof test admits only AddressInteractor itself and
        // keeps equals symmetric.
        if (!(object instanceof AddressInteractor)) {
            return false;
        }
        AddressInteractor addressInteractor = (AddressInteractor) object;
        if (!Intrinsics.areEqual(this.saveAddressUseCase, addressInteractor.saveAddressUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteAddressUseCase, addressInteractor.deleteAddressUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.saveAddressUseCase.hashCode();
        // Folds the two hashes in declaration order: hashes 2 and 3 give 2*31+3 = 65, and swapped
        // they give 95; both fields must be non-null here.
        return n10 * 31 + this.deleteAddressUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "AddressInteractor(saveAddressUseCase=" + this.saveAddressUseCase + ", deleteAddressUseCase=" + this.deleteAddressUseCase + ")";
    }
}
