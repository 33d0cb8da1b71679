/*
 * Shared singleton Supplier whose get returns the result of the static library call j.e().
 */
package app.measurement2;

public final class FlagSupplierC implements Supplier {
    public static final FlagSupplierC INSTANCE = new FlagSupplierC();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return com.google.android.gms.internal.measurement.j.e();
    }
}
