/*
 * Converts KusMLLMessageTemplate to and from a JSON object with a body string and an actions
 * object, delegating actions to the KusMLLTree adapter. fromJson skips unknown keys and requires
 * both fields. An explicit null throws unexpectedNull as soon as it is read, while a missing key
 * throws missingProperty after the object closes. Because neither field has a default, the plain
 * constructor is called directly and no mask is needed.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusMLLMessageTemplateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMLLMessageTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body",
      "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

  private val kusMLLTreeAdapter: JsonAdapter<KusMLLTree> = moshi.adapter(KusMLLTree::class.java,
      emptySet(), "actions")

  override fun fromJson(reader: JsonReader): KusMLLMessageTemplate {
    var body: String? = null
    var actions: KusMLLTree? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> body = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("body", "body", reader)
        // Decoding actions runs the KusMLLTree adapter, which recurses down through every
        // KusMLLChild below it.
        1 -> actions = kusMLLTreeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actions", "actions", reader)
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing field is reported once the whole object
    // has been read.
    return KusMLLMessageTemplate(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KusMLLMessageTemplate?) {
    // Writing a null template throws; wrapping the adapter with nullSafe lets a null be written as
    // JSON null.
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("actions")
    kusMLLTreeAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("KusMLLMessageTemplate").append(')') }
}
