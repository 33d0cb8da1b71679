/*
 * Defines three content states, each a data-free singleton, so code can compare them by reference
 * with ==.
 */
package splash;

public abstract class ContentState {

    public static final class EmptyState extends ContentState {
        public static final ContentState.EmptyState INSTANCE = new ContentState.EmptyState();
    }

    public static final class IdleState extends ContentState {
        public static final ContentState.IdleState INSTANCE = new ContentState.IdleState();
    }

    public static final class ReadyState extends ContentState {
        public static final ContentState.ReadyState INSTANCE = new ContentState.ReadyState();
    }
}
