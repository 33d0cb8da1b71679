/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get returns d0_2.a() as an Object,
 * without any cast or conversion.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.d0_2;

public final class CachedLongFlagProvider implements ConfigSupplier {

    public final static CachedLongFlagProvider INSTANCE = new CachedLongFlagProvider();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return d0_2.a();
    }
}
