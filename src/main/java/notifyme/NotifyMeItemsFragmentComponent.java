package notifyme;

/** Injects the notify-me products from the fragment component. */
public interface NotifyMeItemsFragmentComponent {
    void injectNotifyMeItemsFragment();
}
