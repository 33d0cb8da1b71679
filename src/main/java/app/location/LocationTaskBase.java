/*
 * Base for location API calls bound to LocationServices.API; the result override casts each
 * incoming result to ApiResult before passing it up.
 */
package app.location;

import api.ApiResult;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class LocationTaskBase extends com.google.android.gms.common.api.internal.a_2 {

    /**
     * Main constructor.
     */
    public LocationTaskBase(final GoogleApiClient client) {
        super(LocationServices.API, client);
    }

    @Override
    public final void a(final Object result) {
        super.a((ApiResult) result);
    }
}
