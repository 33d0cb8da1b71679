/*
 * Receives status callbacks over binder. Transaction code 1 unpacks a Status and then a Location
 * from the parcel, in that order, and passes both to onResult, which subclasses implement.
 */
package location2;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.base.SafeParcelHelper;

public abstract class LocationStatusCallbackStub extends ServiceBinderStub implements LocationStatusCallback
{
	@Override
	public final boolean dispatchTransaction(int transactionCode, Parcel data) throws RemoteException
	{
		if(transactionCode == 1)
		{
			onResult((Status) SafeParcelHelper.readParcelable(data, Status.CREATOR), (Location) SafeParcelHelper.readParcelable(data, Location.CREATOR));
			return true;
		}
		// Any other code returns false, marking the transaction as unhandled.
		return false;
	}

	public LocationStatusCallbackStub()
	{
		super("com.google.android.gms.location.internal.ILocationStatusCallback");
	}
}
