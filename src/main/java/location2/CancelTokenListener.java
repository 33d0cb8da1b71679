package location2;

import android.os.RemoteException;

/**
 * Passes cancellation on to the remote cancel token.
 */
public final class CancelTokenListener implements pe.h_2
{
	public final dd.g_2 token;

	@Override
	public final void onCanceled()
	{
		dd.g_2 token = this.token;
		try
		{
			// A remote failure during cancel is ignored because nothing further can be done.
			token.cancel();
		}
		catch(RemoteException ignore)
		{
		}
	}

	public CancelTokenListener(dd.g_2 token)
	{
		this.token = token;
	}
}
