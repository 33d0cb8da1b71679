/*
 * Implements the location service interface on the caller side by packing arguments into Parcels
 * and sending each call over the binder with a fixed transaction code. Each method takes a fresh
 * parcel from newParcel and writes 1 before every request object it serializes. It appends
 * callback binders with writeStrongInterface, then calls transact when no reply is read, or
 * transactForResult when one is. Reply parcels are recycled here once read.
 */
package location2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.zzbx;

import dd.i1_2;

public final class GoogleLocationManagerServiceProxy extends ProxyBase implements GoogleLocationManagerService
{
	@Override
	public final void requestLocationUpdatesWithSettings(zzj request) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		// The 1 written ahead of the parcelable marks it as present for the receiving side, which
		// reads this flag before the object.
		src.writeInt(1);
		request.writeToParcel(src, 0);
		transact(75, src);
	}

	@Override
	public final void requestGeofenceUpdates(GeofencingRequest request, PendingIntent intent, ServiceCallback callback) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		src.writeInt(1);
		request.writeToParcel(src, 0);
		src.writeInt(1);
		intent.writeToParcel(src, 0);
		ParcelUtils.writeStrongInterface(src, callback);
		transact(57, src);
	}

	@Override
	public final dd.g_2 getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		src.writeInt(1);
		request.writeToParcel(src, 0);
		ParcelUtils.writeStrongInterface(src, callback);
		// The reply parcel comes back to this method, which owns it and must recycle it after
		// reading the binder.
		Parcel dest = transactForResult(87, src);
		IBinder binder = dest.readStrongBinder();
		int t = dd.g_2.a_2.a;
		dd.g_2 result;
		if(binder == null)
		{
			result = null;
		}
		else
		{
			// A binder living in this process yields its local interface directly; a remote binder
			// is wrapped in a new i1_2 built around it.
			IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
			if(iface instanceof dd.g_2) result = (dd.g_2) iface;
			else result = new i1_2(binder);
		}
		// Recycled only after the binder has been read, since reading from a recycled parcel is
		// invalid.
		dest.recycle();
		return result;
	}

	@Override
	public final void requestLocationUpdatesWithCallback(zzbx request, ServiceCallback callback) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		src.writeInt(1);
		request.writeToParcel(src, 0);
		ParcelUtils.writeStrongInterface(src, callback);
		transact(74, src);
	}

	@Override
	public final void updateLocationRequest(zzbh request) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		src.writeInt(1);
		request.writeToParcel(src, 0);
		transact(59, src);
	}

	@Override
	public final void flushLocations(bd.f_2 callback) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		// Writes 0 where the other methods write 1 ahead of a request object; this call sends no
		// request object before the callback.
		src.writeInt(0);
		ParcelUtils.writeStrongInterface(src, callback);
		transact(84, src);
	}

	@Override
	public final void getLastLocationWithRequest(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		src.writeInt(1);
		request.writeToParcel(src, 0);
		ParcelUtils.writeStrongInterface(src, callback);
		transact(82, src);
	}

	@Override
	public final Location getLastLocation() throws RemoteException
	{
		// Sends nothing beyond what newParcel supplies and reads a single Location from the reply
		// through Location.CREATOR.
		Parcel dest = transactForResult(7, newParcel());
		Location result = (Location) ParcelUtils.readParcelable(dest, Location.CREATOR);
		dest.recycle();
		return result;
	}

	@Override
	public final void disableLocationUpdates() throws RemoteException
	{
		Parcel src = newParcel();
		int amount = ParcelUtils.FLAGS;
		src.writeInt(0);
		transact(12, src);
	}

	public GoogleLocationManagerServiceProxy(IBinder base)
	{
		// Descriptor handed to the base proxy; it names the remote service interface this proxy
		// talks to.
		super(base, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
	}
}
