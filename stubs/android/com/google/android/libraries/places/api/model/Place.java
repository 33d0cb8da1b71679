// Stand-in for the Places SDK's Place (only 6.x is served, too new for this build): a place's position, and
// the names of the fields a fetch can ask for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS, TYPES, ADDRESS_COMPONENTS, BUSINESS_STATUS
    }
}
