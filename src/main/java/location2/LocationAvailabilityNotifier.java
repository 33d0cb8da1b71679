package location2;

import com.google.android.gms.location.LocationAvailability;

/**
 * Tells a registered callback that availability changed; the availability value itself is not
 * passed on.
 */
public final class LocationAvailabilityNotifier implements bd.i_2.b_2
{
	public final LocationAvailability availability;

	@Override
	public final void a(Object object)
	{
		((de.d_2) object).a();
	}

	@Override
	public final void b()
	{
	}

	public LocationAvailabilityNotifier(LocationAvailability availability)
	{
		this.availability = availability;
	}
}
