/*
 * Binder interface that receives one status together with a location that may be null.
 */
package location2;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface
{
	void onResult(Status status, Location location) throws RemoteException;
}
