/*
 * Client entry point for the location API; both constructors pass the same API and option
 * constants. getLastLocation wraps a FeedbackAdapter bound to this client in a TypedOperation
 * tagged with feature id 2414, submits it through doRead, and returns the resulting Task.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import app.api.internal.TypedOperation;

import tasks.Task;

public final class FusedLocationClient extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.c_2> {
    public static final String KEY_MOCK_LOCATION = "mockLocation";
    public static final String KEY_VERTICAL_ACCURACY = "verticalAccuracy";

    public FusedLocationClient(Activity activity) {
        super(activity, LocationServices.API, com.google.android.gms.common.api.a_2.d_2.G, com.google.android.gms.common.api.b_2.a_2.c);
    }

    public FusedLocationClient(Context context) {
        super(context, LocationServices.API, com.google.android.gms.common.api.a_2.d_2.G, com.google.android.gms.common.api.b_2.a_2.c);
    }

    public final Task<Location> getLastLocation() {
        TypedOperation.Builder builder = TypedOperation.builder();
        builder.operation = new FeedbackAdapter(this);
        builder.featureId = 2414;
        return this.doRead(builder.build());
    }
}
