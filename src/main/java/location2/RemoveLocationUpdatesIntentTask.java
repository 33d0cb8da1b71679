/*
 * Sends the location service an updateLocationRequest whose zzbh has first argument 2 and carries
 * only the pending intent and a ResultCallbackAdapter. Every other slot is null, and the service's
 * status returns to this task through the adapter.
 */
package location2;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbh;

public final class RemoveLocationUpdatesIntentTask extends LocationTask
{
	public final PendingIntent pendingIntent;

	@Override
	public final void b(com.google.android.gms.common.api.a_2.b_2 api) throws RemoteException
	{
		LocationApiClient client = (LocationApiClient) api;
		ResultCallbackAdapter adapter = new ResultCallbackAdapter(this);
		PendingIntent pendingIntent = this.pendingIntent;
		((GoogleLocationManagerService) client.zzq()).updateLocationRequest(new zzbh(2, null, null, null, pendingIntent, adapter, null));
	}

	public RemoveLocationUpdatesIntentTask(GoogleApiClient client, PendingIntent intent)
	{
		super(client);
		this.pendingIntent = intent;
	}
}
