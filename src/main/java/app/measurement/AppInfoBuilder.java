/*
 * Builder for AppInfo messages that starts from the shared default instance and reads size and
 * name back from the message it wraps.
 */
package app.measurement;

public final class AppInfoBuilder extends MessageBuilder<AppInfo, AppInfoBuilder> {
  public AppInfoBuilder() {
    super(AppInfo.getDefaultInstance());
  }

  /**
   * The marker argument is ignored, so both constructors build the same way.
   */
  public AppInfoBuilder(core.NativeLoadFailure marker) {
    super(AppInfo.getDefaultInstance());
  }

  public final int getSize() {
    return this.instance.getSize();
  }

  public final String getName() {
    return this.instance.getName();
  }
}
