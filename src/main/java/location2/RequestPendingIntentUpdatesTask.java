/*
 * Requests location updates delivered to a PendingIntent. The LocationRequest is converted with
 * zzbf.B1 and sent through updateLocationRequest in a zzbh with first argument 1. That zzbh also
 * carries the intent, a ResultCallbackAdapter for this task and a tag string.
 */
package location2;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.LocationRequest;

public final class RequestPendingIntentUpdatesTask extends LocationTask
{
	public final LocationRequest request;
	public final PendingIntent pendingIntent;

	@Override
	public final void b(com.google.android.gms.common.api.a_2.b_2 api) throws RemoteException
	{
		LocationApiClient client = (LocationApiClient) api;
		ResultCallbackAdapter resultCallback = new ResultCallbackAdapter(this);
		zzbf locationRequest = zzbf.B1(request);
		// The tag argument is produced by o_2.f from the text "PendingIntent@" and this intent's
		// hashCode.
		PendingIntent pendingIntent = this.pendingIntent;
		client.getContext();
		((GoogleLocationManagerService) client.zzq()).updateLocationRequest(new zzbh(1, locationRequest, null, null, pendingIntent, resultCallback, androidx.activity.o_2.f(25, "PendingIntent@", pendingIntent.hashCode())));
	}

	public RequestPendingIntentUpdatesTask(GoogleApiClient client, LocationRequest request, PendingIntent pendingIntent)
	{
		super(client);
		this.request = request;
		this.pendingIntent = pendingIntent;
	}
}
