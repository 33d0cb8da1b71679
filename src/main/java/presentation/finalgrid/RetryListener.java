/*
 * Single-method callback interface; implementers receive onRetry calls, which take no arguments.
 */
package presentation.finalgrid;

public interface RetryListener {
    public void onRetry();
}
