/*
 * Single no-argument callback, invoked through onReady.
 */
package app.home;

public interface HomeLifecycleListener {
    void onReady();
}
