/*
 * Deprecated singleton with a concurrent versions map and a static VersionInfo labelled
 * LibraryVersion.
 */
package app.connect;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class VersionRegistry {

    public ConcurrentHashMap versions = new ConcurrentHashMap<>();
    public static VersionRegistry instance = new VersionRegistry();
    public static final VersionInfo libraryVersion = new VersionInfo("LibraryVersion", "");
}
