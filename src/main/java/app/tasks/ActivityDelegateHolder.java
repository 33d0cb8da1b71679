package app.tasks;

/**
 * Holds one delegate reference; it is set once at construction and never reassigned.
 */
public final class ActivityDelegateHolder {
    public final androidx.appcompat.app.c_2 delegate;

    public ActivityDelegateHolder(androidx.appcompat.app.c_2 delegate) {
        this.delegate = delegate;
    }
}
