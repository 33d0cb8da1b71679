/*
 * Receives the remote map-ready call and turns the incoming binder into a GoogleMapDelegate. It
 * wraps that delegate in a MapDelegate and passes it to the callback of the MapClickCallbackHolder
 * that this stub is cast to.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.MapClickCallbackHolder;
import app.map.MapDelegate;
import app.mapbinder.MapParcels;
import app.base.StubBase;

public abstract class MapReadyCallbackStub extends StubBase implements MapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Only transaction code 1 is handled; returning false tells the binder layer that other
        // codes are unknown.
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        GoogleMapDelegate googleMapDelegate;
        if (binder == null) {
            googleMapDelegate = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // A binder from the same process yields its local object directly; otherwise calls go
            // through a new GoogleMapProxy.
            googleMapDelegate = localInterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) localInterface : new GoogleMapProxy(binder);
        }
        MapParcels.finishRead(parcel);
        ((MapClickCallbackHolder) this).callback.onMapReady(new MapDelegate(googleMapDelegate));
        // Writing no exception marks the call as successful for the remote caller.
        parcel2.writeNoException();
        return true;
    }
}
