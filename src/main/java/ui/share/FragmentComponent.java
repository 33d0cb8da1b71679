package ui.share;

/**
 * The injection entry the component offers for the payment methods screen.
 */
public interface FragmentComponent {
    void injectMyPaymentMethodsFragment();
}
