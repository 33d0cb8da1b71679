/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get casts d0_2.b() to int and returns
 * it boxed as an Integer.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.d0_2;

public final class CachedIntFlagProvider implements ConfigSupplier {

    public final static CachedIntFlagProvider INSTANCE = new CachedIntFlagProvider();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return (int)d0_2.b();
    }
}
