/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get returns s_2.c() as an Object,
 * without any cast or conversion.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.s_2;

public final class CachedValueProvider implements ConfigSupplier {

    public final static CachedValueProvider INSTANCE = new CachedValueProvider();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return s_2.c();
    }
}
