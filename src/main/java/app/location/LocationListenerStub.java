/*
 * Service-side binder stub for the location listener. Transaction code 1 reads a Location from the
 * parcel and hands it to deliver.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.SafeParcelHelper;
import location2.LocationReceiver;
import location2.ServiceBinderStub;

public abstract class LocationListenerStub extends ServiceBinderStub implements LocationListenerInterface {
    public static final int TRANSACTION_NONE = 0;

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        // Subclasses must also implement LocationReceiver, since this is cast to it; any other
        // code returns false to report it unhandled.
        if (code == TRANSACTION_NONE + 1) {
            Location location = (Location) SafeParcelHelper.readParcelable(data, Location.CREATOR);
            ((LocationReceiver) this).deliver(location);
            return true;
        } else {
            return false;
        }
    }

}
