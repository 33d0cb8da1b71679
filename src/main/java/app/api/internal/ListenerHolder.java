/*
 * Holds a listener together with a HandlerExecutor bound to a Looper and an identity-based
 * ListenerKey, so notifications are delivered on that looper's thread. notifyListener queues a
 * ListenerNotifyRunnable for each notifier. clear nulls both the listener and the key, and the
 * volatile fields make that cleared state visible to other threads such as the handler's.
 */
package app.api.internal;

import android.os.Looper;

import com.google.android.gms.common.util.concurrent.HandlerExecutor;

import com.google.android.gms.common.internal.Preconditions;

public final class ListenerHolder<L> {
    public final HandlerExecutor handler;
    public volatile L listener;
    public volatile ListenerKey<L> key;

    public ListenerHolder(Looper looper, L listener, String name) {
        handler = new HandlerExecutor(looper);
        Preconditions.checkNotNull(listener, "Listener must not be null");
        this.listener = listener;
        // The name must be non-empty because it forms half of the key's identity and of the
        // describe text.
        Preconditions.checkNotEmpty(name);
        this.key = new ListenerKey<>(listener, name);
    }

    public final void notifyListener(ListenerNotifier<? super L> notifier) {
        handler.execute(new ListenerNotifyRunnable(this, notifier, 0));
    }

    public final void clear() {
        listener = null;
        key = null;
    }

    public static final class ListenerKey<L> {
        public final L listener;
        public final String name;

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListenerKey)) {
                return false;
            }

            ListenerKey other = (ListenerKey) o;
            // Listeners compare by reference, matching identityHashCode in hashCode; two distinct
            // listener objects under one name are different keys even if they are equal by equals.
            return listener == other.listener && name.equals(other.name);
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(listener) * 31) + name.hashCode();
        }

        public ListenerKey(L listener, String name) {
            this.listener = listener;
            this.name = name;
        }

        public final String describe() {
            String name = this.name;
            int identityHashCode = System.identityHashCode(listener);
            // The capacity is the name length plus 12, enough for "@" and an int's digits with
            // sign. For example, name "loc" with hash 12345 gives "loc@12345".
            return new StringBuilder(String.valueOf(name).length() + 12)
                    .append(name)
                    .append("@")
                    .append(identityHashCode)
                    .toString();
        }
    }

    public interface ListenerNotifier<L> {
        void onNotify(L value);

        void onNotifyFailed();
    }
}
