package app.connect;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public interface CertData extends IInterface {
    int getCertificateType() throws RemoteException;
    ObjectWrapper getCertificate() throws RemoteException;
}
