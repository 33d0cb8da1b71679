/*
 * Exposes one boolean flag, false by default, that reports whether instance ID use is disabled.
 */
package app.measurement;

public final class IntegrationFlags implements IntegrationFlagsProvider {
  public static final Flag<Boolean> DISABLE_INSTANCE_ID_FLAG;

  @Override
  public final void initialize() {
  }

  @Override
  public final boolean isInstanceIdDisabled() {
    return DISABLE_INSTANCE_ID_FLAG.get().booleanValue();
  }

  static {
    // The flag is built once, at class load, from the default source URI.
    FlagFactory factory = new FlagFactory(FlagSources.defaultUri(), false);
    DISABLE_INSTANCE_ID_FLAG = factory.createBoolean("measurement.integration.disable_firebase_instance_id", false);
  }
}
