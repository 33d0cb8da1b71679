/*
 * Binder interface for certificate checks: verifying a query against a wrapped object, sending a
 * request that returns a response object, and a package validity check that returns a boolean.
 */
package app.connect;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertificateApi extends IInterface {
     boolean verifyCertificate(zzs query, IObjectWrapper objectWrapper) throws RemoteException;
     zzq queryCertificate(zzo request) throws RemoteException;
     boolean isValidPackage() throws RemoteException;
}
