/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get returns whatever g0.a() yields, as
 * an Object.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.g0;

public final class CachedBuildProvider implements ConfigSupplier {

    public final static CachedBuildProvider INSTANCE = new CachedBuildProvider();

    @Override
    public final Object get() {
        // Reading this static field makes sure ConfigValues is initialized before the call below.
        ConfigValue<Long> configValue = ConfigValues.flag;
        return g0.a();
    }
}
