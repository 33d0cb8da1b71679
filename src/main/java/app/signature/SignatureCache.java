/*
 * Holds one process-wide concurrent map as shared static state. Its raw type leaves key and value
 * types to the callers.
 */
package app.signature;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
