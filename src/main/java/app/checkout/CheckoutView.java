/*
 * One-method contract for injecting CheckoutFragment; BaseFragment2 lists it among its interfaces.
 */
package app.checkout;

public interface CheckoutView {
    void injectCheckoutFragment();
}
