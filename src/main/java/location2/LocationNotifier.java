/*
 * Delivers one Location to a listener kept by a ListenerHolder. notifyListener casts the held
 * object to LocationListener and calls onLocationChanged, and failures to notify are ignored.
 */
package location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

import android.location.Location;

public final class LocationNotifier implements ListenerHolder.Notifier
{
	public final Location location;

	@Override
	public final void notifyListener(Object location)
	{
		((LocationListener) location).onLocationChanged(this.location);
	}

	@Override
	public final void onNotifyListenerFailed()
	{
	}

	public LocationNotifier(Location location)
	{
		this.location = location;
	}
}
