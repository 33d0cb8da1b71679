/*
 * Forwards item selections to onItemSelected, dropping any that arrive sooner than
 * minIntervalMillis after the last forwarded one.
 */
package app.homeblock;

public abstract class ThrottledItemClick<T> {
    public long lastClickTime = 0;
    public long minIntervalMillis = 0;

    public final void dispatchThrottled(T data, int position) {
        // No throttle when minIntervalMillis == 0
        if (minIntervalMillis == 0) {
            onItemSelected(data, position);
            return;
        }
        long now = System.currentTimeMillis();
        // A zero timestamp means nothing has fired yet. For example, with a 300 ms interval, a
        // call 250 ms after the last forwarded one is dropped.
        boolean shouldFire = lastClickTime == 0 || (now - lastClickTime) >= minIntervalMillis;
        if (shouldFire) {
            onItemSelected(data, position);
            lastClickTime = System.currentTimeMillis();
        }
    }

    public abstract void onItemSelected(T data, Integer position);
}
