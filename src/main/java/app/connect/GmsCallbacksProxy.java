/*
 * Client-side proxy for IGmsCallbacks that sends onPostInitComplete as a one-way transaction with
 * code 1, so the call does not wait for a reply.
 */
package app.connect;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.ProxyBase;
import app.base.SafeParcelHelper;

public final class GmsCallbacksProxy extends ProxyBase implements GmsCallbacks {

    public GmsCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void onPostInitComplete(int i, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = this.obtainParcel();
        // The status code, binder and bundle are forwarded as given.
        obtainParcel.writeInt(i);
        obtainParcel.writeStrongBinder(iBinder);
        // The bundle goes last, matching the stub's read order of int, binder, then bundle.
        SafeParcelHelper.writeParcelable(obtainParcel, bundle);
        this.transactOneway(1, obtainParcel);
    }
}
