/*
 * Registers a listener for location updates. It converts the LocationRequest with zzbf.B1 and
 * passes the listener, the calling thread's Looper and the class's simple name to bd.j.a. Both
 * results go to requestLocationUpdates with an adapter that returns the status to this task.
 */
package location2;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesTask extends LocationTask
{
	public final LocationRequest request;
	public final de.e_2 listener;

	@Override
	public final void b(com.google.android.gms.common.api.a_2.b_2 api) throws RemoteException
	{
		LocationApiClient client = (LocationApiClient) api;
		ResultCallbackAdapter resultCallback = new ResultCallbackAdapter(this);
		zzbf locationRequest = zzbf.B1(request);
		de.e_2 listener = this.listener;
		// Looper.myLooper() is null on a thread that never called Looper.prepare(), and the next
		// line hands this same Looper on.
		dd.m_2.m(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
		client.requestLocationUpdates(locationRequest, bd.j.a(listener, Looper.myLooper(), de.e_2.class.getSimpleName()), resultCallback);
	}

	public RequestLocationUpdatesTask(GoogleApiClient client, LocationRequest request, de.e_2 listener)
	{
		super(client);
		this.request = request;
		this.listener = listener;
	}
}
