/*
 * Shared singleton ConfigSupplier that returns a static internal measurement value cast to int, so
 * get yields a boxed Integer.
 */
package app.measurement2;

public final class IntFlagSupplierTwo implements ConfigSupplier {
    @Override
    public final Object get() {
        ConfigValue<Long> flag = ConfigValues.BASE_FLAG;
        return (int) com.google.android.gms.internal.measurement.n_2.c();
    }
    public static final IntFlagSupplierTwo INSTANCE = new IntFlagSupplierTwo();
}
