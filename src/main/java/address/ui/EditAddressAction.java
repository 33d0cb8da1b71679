/*
 * Models the two edit requests, save and delete, as subclasses of one abstract base, each wrapping
 * a single request parameter in a public final field. Equality and hash codes depend only on that
 * wrapped value, so two actions carrying equal parameters compare equal, and toString prints a
 * label with the parameter.
 */
package address.ui;

import com.dravirel.module.domain.model.request.AddressDeleteParam;
import com.dravirel.module.domain.model.request.AddressSaveParam;

import java.util.Objects;

public abstract class EditAddressAction {

    public static final class SaveAddressAction extends EditAddressAction {

        public final AddressSaveParam address;

        public SaveAddressAction(final AddressSaveParam address) {
            this.address = address;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) returns false.
            if (!(o instanceof SaveAddressAction)) {
                return false;
            }
            SaveAddressAction other = (SaveAddressAction) o;
            return Objects.equals(address, other.address);
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on address directly, so address must be non-null here, although
            // equals accepts a null address through Objects.equals.
            return address.hashCode();
        }

        @Override
        public final String toString() {
            return "CallSaveAddress(address=" + address + ")";
        }
    }

    public static final class DeleteAddressAction extends EditAddressAction {

        public final AddressDeleteParam addressDeleteParam;

        public DeleteAddressAction(final AddressDeleteParam addressDeleteParam) {
            this.addressDeleteParam = addressDeleteParam;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test also rejects null and any SaveAddressAction.
            if (!(o instanceof DeleteAddressAction)) {
                return false;
            }
            DeleteAddressAction other = (DeleteAddressAction) o;
            return Objects.equals(addressDeleteParam, other.addressDeleteParam);
        }

        @Override
        public final int hashCode() {
            // Calls hashCode directly, so addressDeleteParam must be non-null here.
            return addressDeleteParam.hashCode();
        }

        @Override
        public final String toString() {
            return "CallDeleteAddress(addressDeleteParam=" + addressDeleteParam + ")";
        }
    }
}
