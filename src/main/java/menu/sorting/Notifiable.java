package menu.sorting;

/**
 * Callback for objects that must react when shared data changes.
 */
public interface Notifiable {
    void injectBasketFragment();
}
