/*
 * Mutable counter and last flush result, starting at zero and SUCCESS.
 */
package app.analytics;

import com.facebook.appevents.FlushResult;

public final class FlushState {
	public int count = 0;
	public FlushResult lastFlushResult = FlushResult.SUCCESS;
}
