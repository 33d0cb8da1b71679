/*
 * Stateless ConfigSupplier, shared through INSTANCE, whose get casts n_2.J() to int and returns it
 * boxed as an Integer.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.n_2;

public final class CachedIntFlagProviderFour implements ConfigSupplier {

    public final static CachedIntFlagProviderFour INSTANCE = new CachedIntFlagProviderFour();

    @Override
    public final Object get() {
        ConfigValue<Long> configValue = ConfigValues.flag;
        return (int)n_2.J();
    }
}
