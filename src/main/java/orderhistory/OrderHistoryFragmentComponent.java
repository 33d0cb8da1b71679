package orderhistory;

/** Injects the order history from the fragment component. */
public interface OrderHistoryFragmentComponent {
    void injectOrderHistoryFragment();
}
