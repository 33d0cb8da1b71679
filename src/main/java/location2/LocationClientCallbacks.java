/*
 * Forwards location results and availability changes to its listener object by wrapping each in
 * the matching notifier and passing that to b. clear calls a on the same listener while holding
 * this instance's lock.
 */
package location2;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationClientCallbacks extends de.z_2
{
	private final bd.i_2 listener;

	public final void notifyLocationAvailability(LocationAvailability locationAvailability)
	{
		listener.b(new LocationAvailabilityNotifier(locationAvailability));
	}

	public final void notifyLocationResult(LocationResult locationResult)
	{
		listener.b(new LocationResultNotifier(locationResult));
	}

	public final synchronized void clear()
	{
		bd.i_2 listener = this.listener;
		listener.a();
	}

	public LocationClientCallbacks(bd.i_2 listener)
	{
		this.listener = listener;
	}
}
