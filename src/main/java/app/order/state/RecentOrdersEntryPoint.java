/*
 * Declares a single no-argument method, injectRecentOrders, that returns nothing.
 */
package app.order.state;

public interface RecentOrdersEntryPoint {
    void injectRecentOrders();
}
