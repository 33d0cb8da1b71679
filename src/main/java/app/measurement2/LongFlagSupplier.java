/*
 * Supplies a flag value through ConfigSupplier, forcing ConfigValues to load before returning the
 * library value boxed as an Object.
 */
package app.measurement2;

public final class LongFlagSupplier implements ConfigSupplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        // Touches ConfigValues so its flags are initialized.
        ConfigValue<Long> configValue = ConfigValues.BASE_CONFIG;
        return com.google.android.gms.internal.measurement.n_2.k();
    }
}
