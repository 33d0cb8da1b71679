/*
 * Reads and writes KusAssistantInitialMessage as a JSON object with six known keys, passing each
 * value to an adapter taken from the Moshi instance. meta and direction are required: a JSON null
 * for either throws inside the loop, and an absent key throws after endObject. The other four stay
 * null when absent. importedAt alone uses an adapter chosen by its KusOptionalDate qualifier,
 * which is read reflectively from the annotated field through the name string, so that string must
 * match the field's name. toJson writes all six keys in declaration order.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusAssistantInitialMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KusAssistantInitialMessage>() {
  /**
   * The order here fixes the indices 0 to 5 that the when branches in fromJson test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "direction",
      "directionType", "importedAt", "lang", "trackingId")

  private val kusAssistantInitTemplateAdapter: JsonAdapter<KusAssistantInitTemplate> =
      moshi.adapter(KusAssistantInitTemplate::class.java, emptySet(), "meta")

  private val kusChatMessageDirectionAdapter: JsonAdapter<KusChatMessageDirection> =
      moshi.adapter(KusChatMessageDirection::class.java, emptySet(), "direction")

  /**
   * Shared by directionType, lang and trackingId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "directionType")

  // The qualifier annotations are read back from this field by its name.
  @field:KusOptionalDate
  private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType,
          Types.getFieldJsonQualifierAnnotations(KusAssistantInitialMessageJsonAdapter::class.java,
          "nullableLongAtKusOptionalDateAdapter"),
          "importedAt")

  override fun fromJson(reader: JsonReader): KusAssistantInitialMessage {
    var meta: KusAssistantInitTemplate? = null
    var direction: KusChatMessageDirection? = null
    var directionType: String? = null
    var importedAt: Long? = null
    var lang: String? = null
    var trackingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = kusAssistantInitTemplateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("meta", "meta", reader)
        1 -> direction = kusChatMessageDirectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("direction", "direction", reader)
        2 -> directionType = nullableStringAdapter.fromJson(reader)
        // The accepted JSON form of importedAt, number or otherwise, is whatever the adapter
        // registered for KusOptionalDate reads.
        3 -> importedAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
        4 -> lang = nullableStringAdapter.fromJson(reader)
        5 -> trackingId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only after endObject, so an absent meta or direction is reported
    // once the whole object is consumed; meta is checked first, so if both are missing the error
    // names meta.
    return KusAssistantInitialMessage(
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
        directionType = directionType,
        importedAt = importedAt,
        lang = lang,
        trackingId = trackingId
    )
  }

  override fun toJson(writer: JsonWriter, value: KusAssistantInitialMessage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    kusAssistantInitTemplateAdapter.toJson(writer, value.meta)
    writer.name("direction")
    kusChatMessageDirectionAdapter.toJson(writer, value.direction)
    writer.name("directionType")
    nullableStringAdapter.toJson(writer, value.directionType)
    writer.name("importedAt")
    // Writes through the same qualified adapter used for reading, so the output form matches what
    // fromJson accepts.
    nullableLongAtKusOptionalDateAdapter.toJson(writer, value.importedAt)
    writer.name("lang")
    nullableStringAdapter.toJson(writer, value.lang)
    writer.name("trackingId")
    nullableStringAdapter.toJson(writer, value.trackingId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusAssistantInitialMessage)"
}
