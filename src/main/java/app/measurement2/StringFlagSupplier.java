package app.measurement2;

/**
 * Supplies the string flag value; the field read only forces ConfigValues to load first.
 */
public final class StringFlagSupplier implements ConfigSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object get() {
        // Touches ConfigValues so its flags are initialized.
        ConfigValue<Long> configValue = ConfigValues.BASE_CONFIG;
        return com.google.android.gms.internal.measurement.r_2.a();
    }
}
