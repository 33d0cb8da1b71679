/*
 * Lazily creates one shared Token using double-checked locking, and ensureInitialized forces that
 * creation without using the result.
 */
package app.singleton;

import java.util.Objects;

import javax.annotation.Nullable;

public final class TraceHelper {
    /**
     * volatile makes a Token written inside the lock visible to threads that read it outside the
     * lock.
     */
    @Nullable
    public static volatile Token instance;

    public static Marker getInstance() {
        Token obj = instance;
        if (obj == null) {
            synchronized (TraceHelper.class) {
                // The re-read under the lock stops two racing threads from each creating a Token.
                obj = instance;
                if (obj == null) {
                    obj = new Token();
                    instance = obj;
                }
            }
        }
        return obj;
    }

    public static void ensureInitialized() {
        Objects.requireNonNull(getInstance());
    }

    public interface Marker {
    }
}
