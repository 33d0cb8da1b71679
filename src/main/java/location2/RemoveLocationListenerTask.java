/*
 * Removes a listener. It passes bd.j.b of the listener and its class's simple name to
 * removeListener, together with a ResultCallbackAdapter that hands the returned status to this
 * task.
 */
package location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

public final class RemoveLocationListenerTask extends LocationTask
{
	public final de.e_2 listener;

	@Override
	public final void b(com.google.android.gms.common.api.a_2.b_2 api) throws RemoteException
	{
		((LocationApiClient) api).removeListener(bd.j.b(listener, de.e_2.class.getSimpleName()), new ResultCallbackAdapter(this));
	}

	public RemoveLocationListenerTask(GoogleApiClient client, de.e_2 listener)
	{
		super(client);
		this.listener = listener;
	}
}
