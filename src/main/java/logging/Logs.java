package logging;

/**
 * The log handle that AwaitListener's second constructor takes; the listener does not use it.
 */
public final class Logs {
}
