/*
 * Builder for Config messages; both constructors start from Config's shared default instance, and
 * the marker is unused.
 */
package app.measurement;

public final class ConfigBuilder extends MessageBuilder<Config, ConfigBuilder> {
  public ConfigBuilder() {
    super(Config.getDefaultInstance());
  }

  public ConfigBuilder(shared.ConstructorMarker marker) {
    super(Config.getDefaultInstance());
  }
}
