/*
 * Declares a single callback with no arguments and no result, invoked through onResult.
 */
package address.ui;

public interface Callback {
    void onResult();
}
