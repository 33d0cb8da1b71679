/*
 * Collects five use cases, for fetching a place, autocomplete predictions, saving an address, last
 * location and geocoding, into one holder with final public fields. equals, hashCode and toString
 * all walk the fields in the same declaration order, so adding or reordering a field means
 * updating all three together. SaveAddressUseCase is the same type AddressInteractor holds.
 */
package interactors;

import com.dravirel.module.domain.address.location.LastLocationUseCase;
import com.dravirel.module.domain.address.location.LocationGeocoderUseCase;
import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAddressInteractor {
    public final FetchPlaceUseCase fetchPlaceUseCase;
    public final FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase;
    public final SaveAddressUseCase saveAddressUseCase;
    public final LastLocationUseCase lastLocationUseCase;
    public final LocationGeocoderUseCase locationGeocoderUseCase;

    /**
     * Takes the five use cases in field order and keeps the references unchanged; no argument is
     * checked for null.
     */
    public CreateAddressInteractor(FetchPlaceUseCase fetchPlaceUseCase, FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase, SaveAddressUseCase saveAddressUseCase, LastLocationUseCase lastLocationUseCase, LocationGeocoderUseCase locationGeocoderUseCase) {
        this.fetchPlaceUseCase = fetchPlaceUseCase;
        this.findAutoCompletePredictionsUseCase = findAutoCompletePredictionsUseCase;
        this.saveAddressUseCase = saveAddressUseCase;
        this.lastLocationUseCase = lastLocationUseCase;
        this.locationGeocoderUseCase = locationGeocoderUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because the class is final, instanceof here matches exactly CreateAddressInteractor, so
        // equals stays symmetric.
        if (!(object instanceof CreateAddressInteractor)) {
            return false;
        }
        CreateAddressInteractor createAddressInteractor = (CreateAddressInteractor) object;
        if (!Intrinsics.areEqual(this.fetchPlaceUseCase, createAddressInteractor.fetchPlaceUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.findAutoCompletePredictionsUseCase, createAddressInteractor.findAutoCompletePredictionsUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveAddressUseCase, createAddressInteractor.saveAddressUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastLocationUseCase, createAddressInteractor.lastLocationUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationGeocoderUseCase, createAddressInteractor.locationGeocoderUseCase)) {
            return false;
        }
        // Reached only when all five pairs matched under Intrinsics.areEqual, where two nulls
        // count as equal.
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.fetchPlaceUseCase.hashCode();
        int n11 = this.findAutoCompletePredictionsUseCase.hashCode();
        int n12 = this.saveAddressUseCase.hashCode();
        int n13 = this.lastLocationUseCase.hashCode();
        // Horner-style fold with base 31: hashes 1 to 5 give (((1*31+2)*31+3)*31+4)*31+5 = 986115,
        // with int overflow wrapping for larger inputs; every field must be non-null since
        // hashCode is called on each.
        return (((n10 * 31 + n11) * 31 + n12) * 31 + n13) * 31 + this.locationGeocoderUseCase.hashCode();
    }

    @Override
    public final String toString() {
        // Labels each value with its field name; a null field prints as null.
        return "CreateAddressInteractor(fetchPlaceUseCase=" + this.fetchPlaceUseCase + ", findAutoCompletePredictionsUseCase=" + this.findAutoCompletePredictionsUseCase + ", saveAddressUseCase=" + this.saveAddressUseCase + ", lastLocationUseCase=" + this.lastLocationUseCase + ", locationGeocoderUseCase=" + this.locationGeocoderUseCase + ")";
    }
}
