/*
 * Shared singleton ConfigSupplier whose get returns a value from a static internal measurement
 * call, boxed as Object.
 */
package app.measurement2;

public final class ConsentStateSupplier implements ConfigSupplier {

    public static final ConsentStateSupplier INSTANCE = new ConsentStateSupplier();

    @Override
    public final Object get() {
        ConfigValue<Long> flag = ConfigValues.BASE_FLAG;
        return com.google.android.gms.internal.measurement.w_2.a();
    }
}
