/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get returns p_2.c() as an Object,
 * without any cast or conversion.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.p_2;

public final class CachedProcessProvider implements ConfigSupplier {

    public final static CachedProcessProvider INSTANCE = new CachedProcessProvider();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return p_2.c();
    }
}
