/*
 * Converts KusAssistantInitTemplate to and from a JSON object whose only known key is template,
 * passing the nested object to the adapter Moshi supplies for KusAssistantInitTemplateType.
 * fromJson skips unknown keys, rejects a JSON null template at once, and rejects a missing one
 * only after the object ends; toJson refuses a null value and writes the single key.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KusAssistantInitTemplateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KusAssistantInitTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template")

  private val kusAssistantInitTemplateTypeAdapter:
      JsonAdapter<KusAssistantInitTemplateType> =
      moshi.adapter(KusAssistantInitTemplateType::class.java, emptySet(), "template")

  override fun fromJson(reader: JsonReader): KusAssistantInitTemplate {
    var template: KusAssistantInitTemplateType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> template = kusAssistantInitTemplateTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("template", "template", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Util.missingProperty builds a JsonDataException that includes the reader's current path.
    return KusAssistantInitTemplate(
        template = template ?: throw Util.missingProperty("template", "template", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KusAssistantInitTemplate?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template")
    kusAssistantInitTemplateTypeAdapter.toJson(writer, value.template)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusAssistantInitTemplate)"
}
