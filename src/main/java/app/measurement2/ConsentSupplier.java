/*
 * Shared singleton ConfigSupplier that hands back, as an Object, the result of another static
 * internal measurement call.
 */
package app.measurement2;

public final class ConsentSupplier implements ConfigSupplier {

    public static final ConsentSupplier INSTANCE = new ConsentSupplier();

    @Override
    public final Object get() {
        ConfigValue<Long> flag = ConfigValues.BASE_FLAG;
        return com.google.android.gms.internal.measurement.n_2.o();
    }
}
