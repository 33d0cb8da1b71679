/*
 * Reads and writes KusQuickReplyMessageTemplate as a JSON object with a required "body" string and
 * a required "actions" list. A List adapter built once in the constructor hands each action to
 * Moshi's adapter for KusMessageAction. Only these two fields go into the JSON. The inherited
 * templateType and id are neither read nor written, so id keeps its constructor default after
 * reading.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusQuickReplyMessageTemplateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusQuickReplyMessageTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  private val listOfKusMessageActionAdapter: JsonAdapter<List<KusMessageAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KusMessageAction::class.java),
      emptySet(), "actions")

  public override fun fromJson(reader: JsonReader): KusQuickReplyMessageTemplate {
    var body: String? = null
    var actions: List<KusMessageAction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in either field throws here. A key that never appears throws later, in the
        // constructor call below.
        0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        1 -> actions = listOfKusMessageActionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actions", "actions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject and in argument order, so an empty object {} reports "body"
    // as missing first.
    return KusQuickReplyMessageTemplate(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  /**
   * The output always writes body and then actions, whatever order the keys had in the input.
   */
  public override fun toJson(writer: JsonWriter, value: KusQuickReplyMessageTemplate?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("actions")
    listOfKusMessageActionAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "KusQuickReplyMessageTemplate" + ")"
}
