/*
 * Declares the caller-side binder contract for the location manager service. Each method sends one
 * request, and results that are not returned directly come back through the callback binder passed
 * in. Only getCurrentLocation and the deprecated getLastLocation return values.
 */
package location2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.zzbx;

public interface GoogleLocationManagerService extends IInterface
{
	void requestLocationUpdatesWithSettings(zzj request) throws RemoteException;
	void requestGeofenceUpdates(GeofencingRequest request, PendingIntent intent, ServiceCallback callback) throws RemoteException;
	/**
	 * Returns a handle the caller can use to cancel the pending request, or null when the service
	 * replies with no binder.
	 */
	dd.g_2 getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback) throws RemoteException;
	void requestLocationUpdatesWithCallback(zzbx request, ServiceCallback callback) throws RemoteException;
	void updateLocationRequest(zzbh request) throws RemoteException;
	void flushLocations(bd.f_2 callback) throws RemoteException;
	void getLastLocationWithRequest(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException;
	@Deprecated Location getLastLocation() throws RemoteException;
	@Deprecated void disableLocationUpdates() throws RemoteException;
}
