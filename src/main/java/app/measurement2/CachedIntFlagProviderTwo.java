/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get casts n_2.H() to int and returns it
 * boxed as an Integer.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.n_2;

public final class CachedIntFlagProviderTwo implements ConfigSupplier {

    public final static CachedIntFlagProviderTwo INSTANCE = new CachedIntFlagProviderTwo();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return (int)n_2.H();
    }
}
