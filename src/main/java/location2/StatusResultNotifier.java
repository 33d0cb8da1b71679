/*
 * Builds a Status from each reported code and hands it to the wrapped callback's a method.
 */
package location2;

import com.google.android.gms.common.api.Status;

public final class StatusResultNotifier extends StatusResultBase
{
	private final bd.c_2 callback;

	public StatusResultNotifier(bd.c_2 callback)
	{
		dd.m_2.b(callback != null, "listener can't be null.");
		this.callback = callback;
	}

	/**
	 * For example, 1003 passes through unchanged, while 1006 or -1 are sent as 13.
	 */
	public final void notifyStatus(int statusCode)
	{
		// codes other than 0 and 1000..1005 are reported as 13
		callback.a(new Status((statusCode == 0 || (statusCode >= 1000 && statusCode < 1006)) ? statusCode : 13, null));
	}
}
