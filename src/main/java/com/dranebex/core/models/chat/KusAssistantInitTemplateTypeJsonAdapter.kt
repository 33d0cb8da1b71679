/*
 * Maps KusAssistantInitTemplateType to and from a JSON object with keys id, templateType, body and
 * actions. Every key is optional and nullable: fromJson starts each value at null, overwrites it
 * when the key appears, skips unknown keys and never throws for absence. The three strings share
 * one nullable String adapter, while actions goes through Moshi's adapter for Any, which yields
 * the maps, lists, strings, numbers or booleans the JSON holds. toJson emits all four keys in one
 * order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class KusAssistantInitTemplateTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusAssistantInitTemplateType>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "templateType", "body", "actions")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Numbers inside actions come back as Double from this adapter, so 3 reads as 3.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "actions")

  override fun fromJson(reader: JsonReader): KusAssistantInitTemplateType {
    var id: String? = null
    var templateType: String? = null
    var body: String? = null
    var actions: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value, since each branch simply reassigns.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> templateType = nullableStringAdapter.fromJson(reader)
        2 -> body = nullableStringAdapter.fromJson(reader)
        3 -> actions = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusAssistantInitTemplateType(
        id = id,
        templateType = templateType,
        body = body,
        actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value: KusAssistantInitTemplateType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("templateType")
    nullableStringAdapter.toJson(writer, value.templateType)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("actions")
    nullableAnyAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusAssistantInitTemplateType)"
}
