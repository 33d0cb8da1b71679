/*
 * Supplies three optional trace objects, one source and two data; each may be null and calls are
 * not thread-safe.
 */
package tracing;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import sources.TraceSource;
import traces.TraceData;

@NotThreadSafe
public
interface ComponentProvider {
	@Nullable
	TraceSource getPrimaryTrace();

	@Nullable
	TraceData getSecondaryTrace();

	@Nullable
	TraceData getTertiaryTrace();
}
