/*
 * Moshi adapter that reads and writes a KusRatingValue as a JSON object with a required "value"
 * field, parsed by the KusRating adapter, and a required "text" string. Both delegate adapters are
 * looked up once in the constructor and reused on every call.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusRatingValueJsonAdapter(moshi: Moshi) : JsonAdapter<KusRatingValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "text")

  private val kusRatingAdapter: JsonAdapter<KusRating> = moshi.adapter(KusRating::class.java,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): KusRatingValue {
    var value_: KusRating? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched key in options (0 for "value", 1 for "text")
      // or -1 for any other key, so the branch numbers must follow the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> {
          value_ = kusRatingAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value_", "value", reader)
          }
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null and raises missingProperty here, while an explicit
    // JSON null was already rejected in the loop with unexpectedNull; a repeated key keeps its
    // last value.
    var result = KusRatingValue(
        value = value_ ?: throw Util.missingProperty("value_", "value", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: KusRatingValue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    kusRatingAdapter.toJson(writer, value.value)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusRatingValue)"
}
