/*
 * Holds one AppCompatDelegate, fixed at construction in a final field.
 */
package app.tasks;

public final class ActivityDelegateHolder {
    public final androidx.appcompat.app.AppCompatDelegate delegate;

    public ActivityDelegateHolder(androidx.appcompat.app.AppCompatDelegate delegate) {
        this.delegate = delegate;
    }
}
