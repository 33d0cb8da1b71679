package app.listener;

import javax.annotation.Nullable;

/**
 * Told when a load finishes: which one, the state it ended in, whether it succeeded, and any
 * detail.
 */
public interface LoadListener {
    void onLoaded(String id, int state, boolean successful, @Nullable String detail);
}
