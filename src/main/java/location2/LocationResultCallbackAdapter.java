/*
 * Turns the first location result of an update stream into a single status callback. It reports
 * RESULT_SUCCESS with the result's last location, then fires the cancel listener; availability
 * changes are ignored.
 */
package location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class LocationResultCallbackAdapter extends LocationCallback
{
	public final LocationStatusCallback callback;
	public final OnTokenCanceledListener listener;

	@Override
	public final void onLocationResult(LocationResult result)
	{
		try
		{
			callback.onResult(Status.RESULT_SUCCESS, result.getLastLocation());
		}
		catch(RemoteException e)
		{
			// A binder failure is rethrown unchecked, so the cancel listener below is skipped in
			// that case.
			throw new RuntimeException(e);
		}
		listener.onCanceled();
	}

	public LocationResultCallbackAdapter(LocationStatusCallback callback, OnTokenCanceledListener listener)
	{
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public final void onLocationAvailability(LocationAvailability availability)
	{
	}
}
