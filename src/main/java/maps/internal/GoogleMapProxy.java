/*
 * Marshals map operations into Binder Parcels for a remote object named by the descriptor given to
 * the constructor. Each method takes a request from obtainRequest, writes its arguments in a fixed
 * order and sends it under its own transaction code, through transactNoResult when nothing comes
 * back or transactWithReply when it does. Methods that read a reply take values in the order they
 * arrive, then recycle it. Returned binders become delegates: the in-process object when
 * queryLocalInterface finds one, otherwise a proxy around the binder.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import mapbinder.BaseProxy;
import mapbinder.MarkerDelegate;
import mapbinder.MarkerDelegateProxy;
import mapbinder.MarkerDelegateStub;
import mapbinder.ParcelHelper;
import mapbinder.PolygonDelegate;
import mapbinder.PolygonDelegateProxy;
import mapbinder.PolygonDelegateStub;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

public final class GoogleMapProxy extends BaseProxy implements GoogleMapDelegate {
    @Override
    public final void setIndoorEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainRequest();
        int init = ParcelHelper.INIT;
        // The flag travels as an int: true becomes 1 and false becomes 0.
        data.writeInt(enabled ? 1 : 0);
        transactNoResult(22, data);
    }

    @Override
    public final void moveCamera(IObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        // Only the wrapper is written; animateCamera sends the same single argument and differs
        // only in using code 5 instead of 4.
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        transactNoResult(4, data);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel reply = transactWithReply(1, obtainRequest());
        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
        int init = ParcelHelper.INIT;
        // A leading int acts as a presence flag: 0 yields null, and any other value means a
        // CameraPosition follows, which CREATOR rebuilds from the rest of the reply.
        CameraPosition cameraPosition = (CameraPosition) (reply.readInt() == 0 ? null
                : (Parcelable) creator.createFromParcel(reply));
        // Recycled only after the position has been read, because a recycled Parcel must not be
        // read again.
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final boolean setMapStyle(MapStyleOptions mapStyleOptions) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, mapStyleOptions);
        Parcel reply = transactWithReply(91, data);
        // Any nonzero int counts as success, so a reply of 1 or 2 both return true.
        boolean success = reply.readInt() != 0;
        reply.recycle();
        return success;
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, markerOptions);
        Parcel reply = transactWithReply(11, data);
        IBinder remoteBinder = reply.readStrongBinder();
        int init = MarkerDelegateStub.INIT;
        MarkerDelegate marker;
        // A null binder in the reply gives a null delegate.
        if (remoteBinder == null) {
            marker = null;
        } else {
            // queryLocalInterface returns the object itself only when it lives in this process
            // under this descriptor; any other binder is wrapped in a MarkerDelegateProxy, so its
            // calls go through transactions.
            IInterface localInterface = remoteBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            marker = localInterface instanceof MarkerDelegate ? (MarkerDelegate) localInterface : new MarkerDelegateProxy(remoteBinder);
        }
        reply.recycle();
        return marker;
    }

    @Override
    public final void animateCamera(IObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        transactNoResult(5, data);
    }

    @Override
    public final void clear() throws RemoteException {
        transactNoResult(14, obtainRequest());
    }

    @Override
    public final void setMapType(int mapType) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeInt(mapType);
        transactNoResult(16, data);
    }

    @Override
    public final PolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, polygonOptions);
        Parcel reply = transactWithReply(10, data);
        // Resolved the same way as addMarker: null stays null, an in-process IPolygonDelegate is
        // used directly, and any other binder is wrapped in a PolygonDelegateProxy.
        IBinder remoteBinder = reply.readStrongBinder();
        int init = PolygonDelegateStub.INIT;
        PolygonDelegate polygon;
        if (remoteBinder == null) {
            polygon = null;
        } else {
            IInterface localInterface = remoteBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
            polygon = localInterface instanceof PolygonDelegate ? (PolygonDelegate) localInterface : new PolygonDelegateProxy(remoteBinder);
        }
        reply.recycle();
        return polygon;
    }

    @Override
    public final int getMapType() throws RemoteException {
        Parcel reply = transactWithReply(15, obtainRequest());
        // The map type is returned exactly as received, with no range check.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel reply = transactWithReply(25, obtainRequest());
        UiSettingsDelegate uiSettings;
        // Resolved like the marker and polygon results, using the IUiSettingsDelegate descriptor
        // and UiSettingsDelegateProxy.
        IBinder remoteBinder = reply.readStrongBinder();
        if (remoteBinder == null) {
            uiSettings = null;
        } else {
            IInterface localInterface = remoteBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            uiSettings = localInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) localInterface : new UiSettingsDelegateProxy(remoteBinder);
        }
        reply.recycle();
        return uiSettings;
    }

    @Override
    public final void setOnCameraChangeListener(MapListener mapListener) throws RemoteException {
        // The three listener setters share one shape: one interface argument and no reply. What is
        // sent follows the parameter type, not the method name: MapListener under 42,
        // OnCameraIdleListener under 99, OnCameraMoveStartedListener under 96.
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, mapListener);
        transactNoResult(42, data);
    }

    @Override
    public final void setOnMarkerClickListener(OnCameraIdleListener onCameraIdleListener) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, onCameraIdleListener);
        transactNoResult(99, data);
    }

    @Override
    public final void setOnMapClickListener(OnCameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, onCameraMoveStartedListener);
        transactNoResult(96, data);
    }

    public GoogleMapProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
