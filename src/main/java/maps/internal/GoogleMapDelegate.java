/*
 * Declares the remote map operations: adding markers and polygons, moving or animating the camera,
 * clearing the map, and reading or setting the map type, style, indoor mode and listeners. Every
 * method may throw RemoteException when the binder call fails.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.mapbinder.MarkerDelegate;
import app.mapbinder.PolygonDelegate;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface {
    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    /**
     * Takes the same wrapper type that CameraUpdateFactoryDelegate's methods return.
     */
    void animateCamera(IObjectWrapper objectWrapper) throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    int getMapType() throws RemoteException;

    /**
     * Returns the delegate that controls gestures, resets and zoom steps for this map.
     */
    UiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(IObjectWrapper objectWrapper) throws RemoteException;

    void setIndoorEnabled(boolean z) throws RemoteException;

    void setMapType(int i) throws RemoteException;

    /**
     * MapListener is the type that OnMapLoadedCallbackStub implements.
     */
    void setOnCameraChangeListener(@Nullable MapListener mapListener) throws RemoteException;

    void setOnMapClickListener(@Nullable OnCameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException;

    void setOnMarkerClickListener(@Nullable OnCameraIdleListener onCameraIdleListener) throws RemoteException;

    boolean setMapStyle(@Nullable MapStyleOptions mapStyleOptions) throws RemoteException;
}
