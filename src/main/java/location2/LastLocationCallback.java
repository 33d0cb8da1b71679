/*
 * Collects a one-shot location result for a thread waiting on the latch. A successful status
 * stores the location in the shared reference, and the latch is counted down either way, so a
 * failed status still releases the waiter.
 */
package location2;

import android.location.Location;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LastLocationCallback extends LocationStatusCallbackStub
{
	public final AtomicReference result;
	public final CountDownLatch latch;

	@Override
	public final void onResult(Status status, Location location)
	{
		if(status.isSuccess())
		{
			result.set(location);
		}
		latch.countDown();
	}

	public LastLocationCallback(AtomicReference result, CountDownLatch latch)
	{
		this.result = result;
		this.latch = latch;
	}
}
