/*
 * Service-side dispatcher for ICertData that maps transaction code 1 to getCertificate and code 2
 * to getCertificateType, and writes each result into the reply. Subclasses provide both methods.
 */
package app.connect;

import android.os.Parcel;
import android.os.RemoteException;

import app.base.SafeParcelHelper;
import app.base.StubBase;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends StubBase implements CertData {

    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1:
                IObjectWrapper certificate = getCertificate();
                // The reply layout is the no-exception header first, then the value.
                parcel2.writeNoException();
                SafeParcelHelper.writeObjectWrapper(parcel2, certificate);
                return true;
            case 2:
                int certificateType = getCertificateType();
                parcel2.writeNoException();
                parcel2.writeInt(certificateType);
                return true;
            default:
                // Any other code returns false, so the transaction is reported as unhandled.
                return false;
        }
    }
}
