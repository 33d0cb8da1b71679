/*
 * Supplies a flag value through ConfigSupplier, forcing ConfigValues to load first and then
 * returning the library value cast to int.
 */
package app.measurement2;

public final class IntFlagSupplier implements ConfigSupplier {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        // Touches ConfigValues so its flags are initialized.
        ConfigValue<Long> configValue = ConfigValues.BASE_CONFIG;
        return (int) com.google.android.gms.internal.measurement.n_2.r();
    }
}
