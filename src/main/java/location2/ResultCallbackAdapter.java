/*
 * Passes the Status of each service result to the wrapped callback's a method; completion without
 * a result does nothing.
 */
package location2;

import com.google.android.gms.internal.location.zzaa;

public final class ResultCallbackAdapter extends ResultCallbackBase
{
	private final bd.c_2 callback;

	public ResultCallbackAdapter(bd.c_2 callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onStatusResult(zzaa resultHolder)
	{
		callback.a(resultHolder.getStatus());
	}

	@Override
	public final void onCompleted()
	{
	}
}
