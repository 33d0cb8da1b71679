package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder interface for producing camera updates, each returned as an IObjectWrapper.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}
