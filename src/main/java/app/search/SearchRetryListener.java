/*
 * Single-method listener invoked with no arguments to request a retry.
 */
package app.search;

public interface SearchRetryListener {
    void onRetry();
}
