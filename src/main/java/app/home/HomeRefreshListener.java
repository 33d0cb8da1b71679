package app.home;

/**
 * Callback that asks the home screen to reload its content.
 */
public interface HomeRefreshListener {
    void refresh();
}
