package location2;

import com.google.android.gms.location.LocationResult;

/**
 * Delivers a LocationResult to a registered location callback.
 */
public final class LocationResultNotifier implements bd.i_2.b_2
{
	public final LocationResult result;

	@Override
	public final void a(Object listener)
	{
		((de.d_2) listener).b(result);
	}

	@Override
	public final void b()
	{
	}

	public LocationResultNotifier(LocationResult result)
	{
		this.result = result;
	}
}
