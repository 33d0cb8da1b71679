/*
 * Moshi adapter for KusSuggestedReason where both "displayText" and "value" are optional strings,
 * so a missing key or a JSON null ends up as null and never raises an error.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class KusSuggestedReasonJsonAdapter(moshi: Moshi) : JsonAdapter<KusSuggestedReason>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayText", "value")

  /**
   * A single nullable String adapter is shared by both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayText")

  override fun fromJson(reader: JsonReader): KusSuggestedReason {
    reader.beginObject()
    var displayText: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayText = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = KusSuggestedReason(
        displayText = displayText,
        value = value
    )
    return result
  }

  /**
   * Both names are always written; whether a null field appears as JSON null or is dropped depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, reason: KusSuggestedReason?) {
    if (reason == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayText")
    nullableStringAdapter.toJson(writer, reason.displayText)
    writer.name("value")
    nullableStringAdapter.toJson(writer, reason.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusSuggestedReason)"
}
