/*
 * Carries one LocationAvailability value to a listener kept by a ListenerHolder. notifyListener
 * casts the held object to LocationCallback and passes the value on, and a failed notification is
 * ignored.
 */
package location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier
{
	public final LocationAvailability availability;

	@Override
	public final void notifyListener(Object object)
	{
		((LocationCallback) object).onLocationAvailability(availability);
	}

	@Override
	public final void onNotifyListenerFailed()
	{
	}

	public LocationAvailabilityNotifier(LocationAvailability availability)
	{
		this.availability = availability;
	}
}
