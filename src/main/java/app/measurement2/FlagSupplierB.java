/*
 * Shared singleton Supplier whose get returns the result of the static library call j0_2.c().
 */
package app.measurement2;

public final class FlagSupplierB implements Supplier {
    public static final FlagSupplierB INSTANCE = new FlagSupplierB();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return com.google.android.gms.internal.measurement.j0_2.c();
    }
}
