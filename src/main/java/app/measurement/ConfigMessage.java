/*
 * Message holding a label, a list of string entries, a numeric type value and an enabled flag,
 * with field presence kept as bits in bitField0. The static block creates one default instance and
 * registers it with GeneratedMessage. dispatchMethod then serves numbered requests for schema
 * info, new instances, builders and that default.
 */
package app.measurement;

import java.util.List;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessageBuilder> implements MessageOrBuilder {
  private static final ConfigMessage DEFAULT_INSTANCE;
  /**
   * Presence bits: 1 is read by hasLabel, 2 by hasName and 4 by hasEnabled.
   */
  private int bitField0;
  private String label_ = "";
  private ProtoList<String> entries;
  private int typeValue;
  private boolean enabled;

  static {
    ConfigMessage eventMsg = new ConfigMessage();
    DEFAULT_INSTANCE = eventMsg;
    GeneratedMessage.registerDefaultInstance(ConfigMessage.class, eventMsg);
  }

  public ConfigMessage() {
    this.entries = ProtoArrayList.emptyList();
  }

  @Override
  public final Object dispatchMethod(int id) {
    // Ids are 1-based. Id 1 returns the byte 1, 3 returns raw schema info, 4 returns a new
    // message, 5 returns a builder and 6 returns the default. Id 2 and any other id return null.
    switch (id - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigTypeVerifier.INSTANCE, "", "", ""});
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ConfigMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasLabel() {
    return (this.bitField0 & 1) != 0;
  }

  /**
   * The stored value is mapped through LocaleHelper.fromValue, and a mapped result of 0 is
   * reported as 1, so this never returns 0.
   */
  public final int getNumberOrDefault() {
    int number = locale.LocaleHelper.fromValue(this.typeValue);
    if (number == 0) {
      return 1;
    }
    return number;
  }

  public final int getEntryCount() {
    return this.entries.size();
  }

  public final String getLabel() {
    return this.label_;
  }

  public final List<String> getEntryList() {
    return this.entries;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final boolean hasEnabled() {
    return (this.bitField0 & 4) != 0;
  }

  public final boolean hasName() {
    return (this.bitField0  & 2) != 0;
  }
}
