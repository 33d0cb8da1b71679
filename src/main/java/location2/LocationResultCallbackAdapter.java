package location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationResult;

/**
 * Sends one location result to the status callback, then cancels the request.
 */
public final class LocationResultCallbackAdapter extends de.d_2
{
	public final LocationStatusCallback callback;
	public final pe.h_2 listener;

	@Override
	public final void b(LocationResult result)
	{
		try
		{
			callback.onResult(Status.RESULT_SUCCESS, result.B1());
		}
		catch(RemoteException e)
		{
			// A remote failure is rethrown unchecked, so the cancel below is skipped.
			throw new RuntimeException(e);
		}
		listener.onCanceled();
	}

	public LocationResultCallbackAdapter(LocationStatusCallback callback, pe.h_2 listener)
	{
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public final void a()
	{
	}
}
