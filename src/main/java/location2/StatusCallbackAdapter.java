/*
 * Maps service result notifications onto a status callback. Completion reports RESULT_SUCCESS with
 * no location, and a status result is forwarded with a null location unless G1 returns true.
 */
package location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;

public final class StatusCallbackAdapter extends ResultCallbackBase
{
	public final LocationStatusCallback callback;

	@Override
	public final void onStatusResult(zzaa result) throws RemoteException
	{
		if(result.getStatus().G1())
		{
			return;
		}
		callback.onResult(result.getStatus(), null);
	}

	@Override
	public final void onCompleted() throws RemoteException
	{
		callback.onResult(Status.RESULT_SUCCESS, null);
	}

	public StatusCallbackAdapter(LocationStatusCallback callback)
	{
		this.callback = callback;
	}
}
