package notifyme;

/**
 * The injection entry the component offers for the notify-me list.
 */
public interface NotifyMeItemsFragmentComponent {
    void injectNotifyMeItemsFragment();
}
