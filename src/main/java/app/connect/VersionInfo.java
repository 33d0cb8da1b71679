package app.connect;

/**
 * A named version entry of VersionRegistry.
 */
public final class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
