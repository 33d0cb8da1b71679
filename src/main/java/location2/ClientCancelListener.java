/*
 * On task cancellation, reads the object held in the shared AtomicReference. If its c field is
 * non-null, it passes that value to client.unregisterListener and ignores binder failures.
 */
package location2;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ClientCancelListener implements pe.h_2
{
	public final LocationApiClient client;
	public final AtomicReference holder;

	@Override
	public final void onCanceled()
	{
		LocationApiClient client = this.client;
		bd.i_2 holder = (bd.i_2) this.holder.get();
		// The reference must already be filled when cancellation fires; an empty reference throws
		// NullPointerException here.
		Objects.requireNonNull(holder, "null reference");
		bd.i_2.a_2 listenerKey = holder.c;
		if(listenerKey != null)
		{
			try
			{
				client.unregisterListener(listenerKey, null);
			}
			catch(RemoteException ignore)
			{
			}
		}
	}

	public ClientCancelListener(LocationApiClient client, AtomicReference holder)
	{
		this.client = client;
		this.holder = holder;
	}
}
