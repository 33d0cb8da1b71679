/*
 * Binder interface for a remote certificate holder that returns the certificate's type as an int
 * and the certificate wrapped as an IObjectWrapper.
 */
package app.connect;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertData extends IInterface {
    int getCertificateType() throws RemoteException;
    IObjectWrapper getCertificate() throws RemoteException;
}
