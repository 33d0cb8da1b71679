/*
 * A two-case result type whose Idle and Done cases are each one shared instance, so callers
 * compare them by identity.
 */
package common.result;

public abstract class Outcome {
    public static final class Idle extends Outcome {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Done extends Outcome {
        public static final Done INSTANCE = new Done();
    }
}
