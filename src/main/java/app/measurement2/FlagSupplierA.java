/*
 * Shared singleton Supplier whose get returns the result of the static library call n_2.y().
 */
package app.measurement2;

public final class FlagSupplierA implements Supplier {
    public static final FlagSupplierA INSTANCE = new FlagSupplierA();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return com.google.android.gms.internal.measurement.n_2.y();
    }
}
