/*
 * Looks up the item at a clicked position in the adapter and forwards it to onItemSelected,
 * dropping clicks within intervalMillis of the last forwarded one.
 */
package app.homeblock;

public abstract class ThrottledPositionClick<T> {
    public final BaseListAdapter<?> adapter;
    public long lastClickTime;
    public long intervalMillis = 200;

    public ThrottledPositionClick(BaseListAdapter<?> adapterRef) {
        this.adapter = adapterRef;
    }

    public final void dispatchClickAt(int position) {
        if (intervalMillis == 0) {
            // A zero interval turns off throttling. A null adapter yields null data but still
            // passes the position.
            onItemSelected(adapter != null ? (T) adapter.getItem(position) : null, position);
            return;
        }
        long now = System.currentTimeMillis();
        boolean shouldFire = lastClickTime == 0 || (now - lastClickTime) >= intervalMillis;
        if (shouldFire) {
            onItemSelected(adapter != null ? (T) adapter.getItem(position) : null, position);
            lastClickTime = System.currentTimeMillis();
        }
    }

    public abstract void onItemSelected(T data, Integer position);
}
