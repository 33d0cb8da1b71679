/*
 * Converts KusMessageTemplateMeta to and from a JSON object with one required "template" key. The
 * nested value is handed to whatever adapter Moshi resolves for the sealed KusMessageTemplate
 * type, so that adapter decides which subtype is built. Other keys are skipped, and a null or
 * missing template makes reading fail.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusMessageTemplateMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMessageTemplateMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template")

  private val kusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate> =
      moshi.adapter(KusMessageTemplate::class.java, emptySet(), "template")

  public override fun fromJson(reader: JsonReader): KusMessageTemplateMeta {
    var template: KusMessageTemplate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws here, before the check for a missing key at the end.
        0 -> template = kusMessageTemplateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("template", "template", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusMessageTemplateMeta(
        template = template ?: throw Util.missingProperty("template", "template", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: KusMessageTemplateMeta?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template")
    kusMessageTemplateAdapter.toJson(writer, value.template)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "KusMessageTemplateMeta" + ")"
}
