package location2;

import android.location.Location;

/**
 * Delivers a single Location to a registered location listener.
 */
public final class LocationNotifier implements bd.i_2.b_2
{
	public final Location location;

	@Override
	public final void a(Object location)
	{
		((de.e_2) location).a(this.location);
	}

	@Override
	public final void b()
	{
	}

	public LocationNotifier(Location location)
	{
		this.location = location;
	}
}
