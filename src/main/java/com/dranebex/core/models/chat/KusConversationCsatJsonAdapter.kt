/*
 * Converts KusConversationCsat to and from JSON. id and status use plain nullable adapters, while
 * submittedAt goes through a Long adapter looked up with the KusOptionalDate qualifier, so its
 * encoding is set by whatever adapter Moshi has for that annotation. Unknown keys are skipped.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class KusConversationCsatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusConversationCsat>() {
  /**
   * selectName returns 0 for id, 1 for status and 2 for submittedAt, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "submittedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableKusCsatStatusAdapter: JsonAdapter<KusCsatStatus?> =
      moshi.adapter(KusCsatStatus::class.java, emptySet(), "status")

  // The qualifier annotation on this field is read back reflectively to select the date adapter.
  @field:KusOptionalDate
  private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType,
      Types.getFieldJsonQualifierAnnotations(javaClass, "nullableLongAtKusOptionalDateAdapter"),
      "submittedAt")

  public override fun toString(): String = "GeneratedJsonAdapter(KusConversationCsat)"

  public override fun fromJson(reader: JsonReader): KusConversationCsat {
    var id: String? = null
    var status: KusCsatStatus? = null
    // Starts at 0 to mirror the constructor default: an object with no submittedAt key yields 0,
    // while a key that is present takes whatever the date adapter returns, which may be null.
    var submittedAt: Long? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableKusCsatStatusAdapter.fromJson(reader)
        2 -> submittedAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusConversationCsat(
        id = id,
        status = status,
        submittedAt = submittedAt
    )
  }

  /**
   * All three keys are written in a fixed order, and submittedAt is encoded by the same qualified
   * adapter that fromJson reads it with.
   */
  public override fun toJson(writer: JsonWriter, value: KusConversationCsat?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("status")
    nullableKusCsatStatusAdapter.toJson(writer, value.status)
    writer.name("submittedAt")
    nullableLongAtKusOptionalDateAdapter.toJson(writer, value.submittedAt)
    writer.endObject()
  }
}
