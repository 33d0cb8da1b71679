/*
 * Moshi adapter for KusPubnubMessageEvent: "name" is required and parsed as a
 * KusPubnubMessageEventType, while "eventType" uses the same enum but may be absent or null.
 * Unknown keys are skipped, so the rest of a PubNub payload is read past without error.
 */
package com.dranebex.core.models.pubnub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KusPubnubMessageEventJsonAdapter(moshi: Moshi) : JsonAdapter<KusPubnubMessageEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "eventType")

  private val kusPubnubMessageEventTypeAdapter: JsonAdapter<KusPubnubMessageEventType> =
      moshi.adapter(KusPubnubMessageEventType::class.java, emptySet(), "name")

  /**
   * A second lookup of the same enum type, typed as nullable; its result is stored without a null
   * check, so "eventType" may end up null.
   */
  private val nullableKusPubnubMessageEventTypeAdapter:
      JsonAdapter<KusPubnubMessageEventType?> = moshi.adapter(KusPubnubMessageEventType::class.java,
      emptySet(), "eventType")

  override fun fromJson(reader: JsonReader): KusPubnubMessageEvent {
    var name: KusPubnubMessageEventType? = null
    var eventType: KusPubnubMessageEventType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "name" and 1 is "eventType", following the order in options.
      when (reader.selectName(options)) {
        0 -> {
          name = kusPubnubMessageEventTypeAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          eventType = nullableKusPubnubMessageEventTypeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing "name" throws here; eventType stays null when its key was absent.
    var result = KusPubnubMessageEvent(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        eventType = eventType
    )
    return result
  }

  override fun toJson(writer: JsonWriter, event: KusPubnubMessageEvent?) {
    if (event == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    kusPubnubMessageEventTypeAdapter.toJson(writer, event.name)
    writer.name("eventType")
    nullableKusPubnubMessageEventTypeAdapter.toJson(writer, event.eventType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusPubnubMessageEvent)"
}
