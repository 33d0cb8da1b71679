/*
 * A client-side binder proxy for UiSettingsDelegate. Each method fills a parcel from createParcel
 * with exactly one int and sends it through transactNoReply under its own transaction code, so no
 * reply is read. The setters write 1 for true and 0 for false, and the methods without arguments
 * write 0. The codes run from 1 through 8, plus 18 for tilt gestures, and each must match the
 * numbering of the remote interface.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.mapbinder.MapParcels;
import app.mapbinder.MapProxyBase;

public final class UiSettingsDelegateProxy extends MapProxyBase implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void resetRotation() throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        // A constant 0 fills the single int slot even though resetRotation takes no value.
        parcel.writeInt(0);
        transactNoReply(7, parcel);
    }

    @Override
    public final void resetScroll() throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(0);
        transactNoReply(6, parcel);
    }

    @Override
    public final void resetTilt() throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(0);
        transactNoReply(8, parcel);
    }

    @Override
    public final void resetZoom() throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(0);
        transactNoReply(3, parcel);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        // For example, true sends 1 and false sends 0, both under code 4.
        parcel.writeInt(z ? 1 : 0);
        transactNoReply(4, parcel);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(z ? 1 : 0);
        transactNoReply(18, parcel);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(z ? 1 : 0);
        // Zoom gestures use code 5, next to code 4 for rotate gestures.
        transactNoReply(5, parcel);
    }

    @Override
    public final void zoomIn() throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(0);
        // zoomIn and zoomOut differ only in their code, 1 versus 2.
        transactNoReply(1, parcel);
    }

    @Override
    public final void zoomOut() throws RemoteException {
        Parcel parcel = createParcel();
        int i = MapParcels.flag;
        parcel.writeInt(0);
        transactNoReply(2, parcel);
    }
}
