/*
 * Process-wide mutable settings: an optional trace provider and an enabled flag that starts off.
 */
package tracing;

import javax.annotation.Nullable;

public final class GlobalConfig {
	@Nullable public static ComponentProvider provider;

	public static boolean enabled = false;
}
