package ui.share;

/** Injects the payment methods screen from the fragment component. */
public interface FragmentComponent {
    void injectMyPaymentMethodsFragment();
}
