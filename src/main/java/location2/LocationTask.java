/*
 * Base for location calls on a GoogleApiClient; a failed call's result is the failing Status
 * itself.
 */
package location2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public abstract class LocationTask extends de.j0_2
{
	public LocationTask(GoogleApiClient client)
	{
		super(client);
	}

	@Override
	public final ad.f_2 createFailedResult(Status status)
	{
		return status;
	}
}
