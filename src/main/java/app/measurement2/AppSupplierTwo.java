/*
 * Singleton Supplier, built in a static initializer when the class loads, whose get returns
 * n_2.u() on each call.
 */
package app.measurement2;

public final class AppSupplierTwo implements Supplier {
    public static final AppSupplierTwo INSTANCE;

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return com.google.android.gms.internal.measurement.n_2.u();
    }

    static {
        AppSupplierTwo instance = new AppSupplierTwo();
        INSTANCE = instance;
    }
}
