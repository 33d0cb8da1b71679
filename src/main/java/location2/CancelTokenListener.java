/*
 * Bridges a task-cancellation callback to a remote cancel token. When the owning token is
 * cancelled, onCanceled forwards the cancel across the binder and discards any RemoteException.
 */
package location2;

import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import android.os.RemoteException;

public final class CancelTokenListener implements OnTokenCanceledListener
{
	public final ICancelToken token;

	@Override
	public final void onCanceled()
	{
		ICancelToken token = this.token;
		try
		{
			token.cancel();
		}
		catch(RemoteException ignore)
		{
		}
	}

	public CancelTokenListener(ICancelToken token)
	{
		this.token = token;
	}
}
