/*
 * Intent values sent to the create-address flow: a search query, a place id to fetch, an address
 * to save, a map location update, and two field-less singletons. The four data-carrying subclasses
 * compare and hash by their single field, so two SearchLocation values with the same query are
 * equal. The singletons keep Object identity equality. The toString text uses its own labels, such
 * as CallFetchPlace for FetchPlace.
 */
package app.address.events;


import com.dravirel.module.domain.model.request.AddressSaveParam;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreateAddressIntent {

    public final static class SearchLocation extends CreateAddressIntent {
        public final String search;

        public SearchLocation(String search) {
            super();
            // A null query fails here, which lets hashCode call search.hashCode() without a null
            // check.
            Intrinsics.checkNotNullParameter(search, "search");
            this.search = search;
        }

        public String toString() {
            return "CallFindAutocompletePredictions(search=" + search + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchLocation)) {
                return false;
            }
            SearchLocation searchLocation = (SearchLocation) obj;
            if (!Intrinsics.areEqual(search, searchLocation.search)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return search.hashCode();
        }

        /**
         * Returns the same value as the public search field.
         */
        public String getQuery() {
            return search;
        }
    }

    public final static class FetchPlace extends CreateAddressIntent {
        public final String placeId;

        public FetchPlace(String placeId) {
            super();
            Intrinsics.checkNotNullParameter(placeId, "placeId");
            this.placeId = placeId;
        }

        public String toString() {
            return "CallFetchPlace(placeId=" + placeId + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchPlace)) {
                return false;
            }
            FetchPlace fetchPlace = (FetchPlace) obj;
            if (!Intrinsics.areEqual(placeId, fetchPlace.placeId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return placeId.hashCode();
        }
    }

    public final static class SaveAddress extends CreateAddressIntent {
        public final AddressSaveParam address;

        /**
         * Unlike SearchLocation and FetchPlace, there is no null check. equals copes with null
         * through Intrinsics.areEqual, but hashCode needs a non-null address.
         */
        public SaveAddress(AddressSaveParam addressData) {
            this.address = addressData;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SaveAddress)) {
                return false;
            }
            SaveAddress saveAddress = (SaveAddress) obj;
            if (!Intrinsics.areEqual(address, saveAddress.address)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return address.hashCode();
        }

        public String toString() {
            return "CallSaveAddress(address=" + address + ")";
        }

        public AddressSaveParam getParam() {
            return address;
        }
    }

    public final static class LocationUpdate extends CreateAddressIntent {
        public final LatLng latLng;

        /**
         * Not null-checked either, so hashCode needs a non-null latLng.
         */
        public LocationUpdate(LatLng latLng) {
            this.latLng = latLng;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationUpdate)) {
                return false;
            }
            LocationUpdate geeCodeLocation = (LocationUpdate) obj;
            if (!Intrinsics.areEqual(latLng, geeCodeLocation.latLng)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return latLng.hashCode();
        }

        public String toString() {
            return "GeeCodeLocation(latLng=" + latLng + ")";
        }
    }

    /** Asks for the device's last location, once location permission is granted. */
    public final static class LastLocation extends CreateAddressIntent {
        /**
         * One shared instance. equals is not overridden, so only this instance is equal to itself.
         */
        public static final LastLocation INSTANCE = new LastLocation();
    }

    public final static class ClearState extends CreateAddressIntent {
        /**
         * Shared like LastLocation, with identity equality.
         */
        public static final ClearState INSTANCE = new ClearState();
    }
}
