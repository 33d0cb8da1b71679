/*
 * Holds the location API's static wiring: a client key, the client factory, and the API object
 * built from both under the name LocationServices.API.
 */
package app.location;

import legacy.CoroutineUtils;

public class LocationServices {

    public static final com.google.android.gms.common.api.a_2.g_2 CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2();
    public static final LocationClientFactory CLIENT_BUILDER = new LocationClientFactory();
    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> API;
    @Deprecated
    public static final CoroutineUtils FusedLocationApi;
    @Deprecated
    public static final androidx.activity.n_2 GeofencingApi;

    public LocationServices() {
    }

    static {
        // Runs in the static block after CLIENT_KEY and CLIENT_BUILDER, whose initializers come
        // earlier in textual order, so both are non-null here.
        API = new com.google.android.gms.common.api.a_2("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);
        FusedLocationApi = new CoroutineUtils();
        GeofencingApi = new androidx.activity.n_2();
    }
}
