/*
 * Converts KusConversationCount to and from a JSON object, using one nullable Double adapter for
 * all four counts. Reading matches keys by their position in options and skips any unknown key
 * with its value, so a key that is absent leaves that count null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class KusConversationCountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusConversationCount>() {
  /**
   * The order here is what selectName returns (0 all, 1 done, 2 open, 3 snoozed), and the when
   * branches in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("all", "done", "open",
      "snoozed")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "all")

  public override fun toString(): String = "GeneratedJsonAdapter(KusConversationCount)"

  public override fun fromJson(reader: JsonReader): KusConversationCount {
    var all: Double? = null
    var done: Double? = null
    var open: Double? = null
    var snoozed: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins; a JSON null is accepted for any count.
      when (reader.selectName(options)) {
        0 -> all = nullableDoubleAdapter.fromJson(reader)
        1 -> done = nullableDoubleAdapter.fromJson(reader)
        2 -> open = nullableDoubleAdapter.fromJson(reader)
        3 -> snoozed = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusConversationCount(
        all = all,
        done = done,
        open = open,
        snoozed = snoozed
    )
  }

  /**
   * All four names are written, but whether null counts show up depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: KusConversationCount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("all")
    nullableDoubleAdapter.toJson(writer, value.all)
    writer.name("done")
    nullableDoubleAdapter.toJson(writer, value.done)
    writer.name("open")
    nullableDoubleAdapter.toJson(writer, value.open)
    writer.name("snoozed")
    nullableDoubleAdapter.toJson(writer, value.snoozed)
    writer.endObject()
  }
}
