/*
 * Converts KusCsatCheckboxTemplate to and from JSON. None of the constructor parameters is
 * skipped, so fromJson calls the primary constructor directly, with no bitmask or reflection. id,
 * prompt, isRequired and enumeration must be present and non-null; type may be absent or null.
 * toJson writes all five keys.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusCsatCheckboxTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<KusCsatCheckboxTemplate>() {
  /**
   * The order must match the indices 0–4 handled in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "prompt", "isRequired", "type", "enumeration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Adapts the boxed Boolean so a JSON null can reach the null check in fromJson instead of being
   * coerced.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "enumeration")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("KusCsatCheckboxTemplate").append(')') }

  override fun fromJson(reader: JsonReader): KusCsatCheckboxTemplate {
    var id: String? = null
    var prompt: String? = null
    // Nullable holders let a key that never appeared stay null, which the constructor call then
    // reports as a missing property.
    var isRequired: Boolean? = null
    var type: String? = null
    var enumeration: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          prompt = stringAdapter.fromJson(reader)
          if (prompt == null) {
            throw Util.unexpectedNull("prompt", "prompt", reader)
          }
        }
        2 -> {
          isRequired = booleanAdapter.fromJson(reader)
          // An explicit "isRequired": null is rejected here, before the rest of the object is
          // read.
          if (isRequired == null) {
            throw Util.unexpectedNull("isRequired", "isRequired", reader)
          }
        }
        // No null check, so an explicit null and an absent key both leave type as null.
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> {
          enumeration = listOfStringAdapter.fromJson(reader)
          if (enumeration == null) {
            throw Util.unexpectedNull("enumeration", "enumeration", reader)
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
    // Required values are checked in parameter order, so the first missing property in that order
    // is the one reported.
    return KusCsatCheckboxTemplate(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader), isRequired =
        isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader), type = type,
        enumeration = enumeration ?: throw Util.missingProperty("enumeration", "enumeration",
        reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: KusCsatCheckboxTemplate?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("isRequired")
    booleanAdapter.toJson(writer, value.isRequired)
    writer.name("type")
    // A null type is written as JSON null rather than left out.
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("enumeration")
    listOfStringAdapter.toJson(writer, value.enumeration)
    writer.endObject()
  }
}
