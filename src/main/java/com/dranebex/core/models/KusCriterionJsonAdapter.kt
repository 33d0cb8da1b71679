/*
 * Turns any JSON object into a KusCriterion whose properties are all null, and writes every
 * KusCriterion as an empty object, because none of its properties take part in JSON.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KusCriterionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KusCriterion>() {
  /**
   * With no names in options, selectName returns -1 for every key, so each key is skipped.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): KusCriterion {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusCriterion()
  }

  override fun toJson(writer: JsonWriter, criterion: KusCriterion?) {
    if (criterion == null) {
      throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusCriterion)"
}
