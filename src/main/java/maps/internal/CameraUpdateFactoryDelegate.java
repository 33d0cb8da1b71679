package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder interface for producing camera updates, each returned as an ObjectWrapper.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    ObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i) throws RemoteException;

    ObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}
