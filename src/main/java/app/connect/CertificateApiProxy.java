/*
 * Client-side binder proxy for IGoogleCertificatesApi. Each method fills a request parcel and
 * sends it with a fixed transaction code: 5 for verifyCertificate, 6 for queryCertificate and 7
 * for isValidPackage. It then reads one value from the reply and recycles the reply before
 * returning.
 */
package app.connect;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import app.base.ProxyBase;
import app.base.SafeParcelHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertificateApiProxy extends ProxyBase implements CertificateApi {

    public CertificateApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyCertificate(zzs query, IObjectWrapper objectWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        // The query goes in before the wrapper, and the service must read them in that order.
        SafeParcelHelper.writeParcelable(data, query);
        SafeParcelHelper.writeObjectWrapper(data, objectWrapper);
        Parcel parcelTransact = transact(5, data);
        // A nonzero int means true and zero means false, so a reply of 2 also gives true.
        boolean verified = parcelTransact.readInt() != 0;
        parcelTransact.recycle();
        return verified;
    }

    @Override
    public final zzq queryCertificate(zzo request) throws RemoteException {
        Parcel data = obtainParcel();
        SafeParcelHelper.writeParcelable(data, request);
        Parcel parcelTransact = transact(6, data);

        // Read with zzq.CREATOR, so the reply must hold that type.
        zzq response = (zzq) SafeParcelHelper.readParcelable(parcelTransact, zzq.CREATOR);
        parcelTransact.recycle();

        return response;
    }

    @Override
    public final boolean isValidPackage() throws RemoteException {
        // Sends an empty request, and the reply is a single int flag.
        Parcel parcelTransact = transact(7, obtainParcel());
        int flags = SafeParcelHelper.FLAGS_NONE;
        boolean valid = parcelTransact.readInt() != 0;
        parcelTransact.recycle();
        return valid;
    }
}
