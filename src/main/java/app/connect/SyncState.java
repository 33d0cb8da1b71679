/*
 * Shared static lock object with an initialization flag and a reference count.
 */
package app.connect;

import javax.annotation.concurrent.GuardedBy;

public final class SyncState {

    public static final Object LOCK = new Object();

    @GuardedBy("sLock")
    public static boolean initialized;
    public static int referenceCount;
}
