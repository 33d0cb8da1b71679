/*
 * A client-side binder proxy that asks a remote factory for camera updates. Each call writes its
 * arguments into a parcel from createParcel and sends it under a fixed transaction code. It then
 * reads a binder from the reply, wraps it as an IObjectWrapper and recycles the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.mapbinder.MapParcels;
import app.mapbinder.MapProxyBase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryDelegateProxy extends MapProxyBase implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int i) throws RemoteException {
        Parcel parcel = createParcel();
        // The write order, bounds then size, must match the order in which the remote side reads
        // them.
        MapParcels.writeParcelable(parcel, latLngBounds);
        parcel.writeInt(i);
        Parcel reply = transactWithReply(10, parcel);
        IObjectWrapper wrapper = IObjectWrapper.ObjectWrapperStub.wrapBinder(reply.readStrongBinder());
        // The binder is read before recycling, because a recycled reply can no longer be read.
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {
        Parcel parcel = createParcel();
        MapParcels.writeParcelable(parcel, latLng);
        parcel.writeFloat(f);
        Parcel reply = transactWithReply(9, parcel);
        IObjectWrapper wrapper = IObjectWrapper.ObjectWrapperStub.wrapBinder(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
