package app.connect;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callbacks a Play services client gets from the service it connected to
 * (com.google.android.gms.common.internal.IGmsCallbacks).
 */
public interface GmsCallbacks extends IInterface {
    void onPostInitComplete(int statusCode, IBinder service, Bundle resolution) throws RemoteException;
}
