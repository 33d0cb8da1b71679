/*
 * Declares one no-argument reload callback for order-details components.
 */
package order.details;

public interface OrderDetailsReloadable {
    void reload();
}
