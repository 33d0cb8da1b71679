/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get returns v_2.c() as an Object,
 * without any cast or conversion.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.v_2;

public final class CachedVersionProvider implements ConfigSupplier {

    public final static CachedVersionProvider INSTANCE = new CachedVersionProvider();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return v_2.c();
    }
}
