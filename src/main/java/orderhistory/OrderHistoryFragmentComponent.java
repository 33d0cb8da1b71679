package orderhistory;

/** The injection entry point of the order-history screen; the fragment component implements it. */
public interface OrderHistoryFragmentComponent {
    void injectOrderHistoryFragment();
}
