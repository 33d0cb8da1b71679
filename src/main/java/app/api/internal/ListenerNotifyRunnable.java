package app.api.internal;

/**
 * Runs on the ListenerHolder's looper (kind 0): hands the held listener to the notifier, or reports
 * the failure when the holder was cleared first.
 */
public final class ListenerNotifyRunnable implements Runnable {
    private final ListenerHolder holder;
    private final ListenerHolder.ListenerNotifier notifier;

    public ListenerNotifyRunnable(ListenerHolder holder, ListenerHolder.ListenerNotifier notifier, int kind) {
        this.holder = holder;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        Object listener = holder.listener;
        if (listener == null) {
            notifier.onNotifyFailed();
            return;
        }
        try {
            notifier.onNotify(listener);
        } catch (RuntimeException e) {
            notifier.onNotifyFailed();
            throw e;
        }
    }
}
