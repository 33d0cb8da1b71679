/*
 * Client-side binder proxy for ICertData. Each call sends an empty request with a transaction code
 * (1 for the certificate, 2 for its type), reads the single reply value and recycles the reply.
 */
package app.connect;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.ProxyBase;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends ProxyBase implements CertData {

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final IObjectWrapper getCertificate() throws RemoteException {
        // Code 1 sends an empty request; the reply carries one strong binder that is wrapped as an
        // IObjectWrapper.
        Parcel reply = this.transact(1, obtainParcel());
        IObjectWrapper certificate = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return certificate;
    }

    @Override
    public final int getCertificateType() throws RemoteException {
        // Code 2 replies with a single int, matching the stub's writeInt.
        Parcel reply = this.transact(2, obtainParcel());
        int i = reply.readInt();
        reply.recycle();
        return i;
    }
}
