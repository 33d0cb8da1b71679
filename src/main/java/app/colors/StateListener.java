/*
 * Keeps the latest state reported through onLoaded, starting at 1 before any report arrives.
 */
package app.colors;

import app.listener.LoadListener;

import javax.annotation.Nullable;

public final class StateListener implements LoadListener {
    public int state;

    public StateListener() {
        this.state = 1;
    }

    @Override
    public final void onLoaded(String id, int state, boolean successful, @Nullable String detail) {
        this.state = state;
    }
}
