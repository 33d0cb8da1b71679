/*
 * Delivers one LocationResult to a listener kept by a ListenerHolder. notifyListener casts the
 * held object to LocationCallback and calls onLocationResult, and failed notifications are
 * ignored.
 */
package location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier
{
	public final LocationResult result;

	@Override
	public final void notifyListener(Object listener)
	{
		((LocationCallback) listener).onLocationResult(result);
	}

	@Override
	public final void onNotifyListenerFailed()
	{
	}

	public LocationResultNotifier(LocationResult result)
	{
		this.result = result;
	}
}
