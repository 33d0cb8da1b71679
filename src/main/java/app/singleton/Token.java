/*
 * A type with no members; TraceHelper.getInstance creates and caches one shared instance.
 */
package app.singleton;

public final class Token implements TraceHelper.Marker {
}
