/*
 * Singleton Supplier whose get returns the value of m_2.a() on each call.
 */
package app.measurement2;

public final class AppSupplierOne implements Supplier {

    public static final AppSupplierOne INSTANCE = new AppSupplierOne();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return com.google.android.gms.internal.measurement.m_2.a();
    }
}
