/*
 * Converts KusConversationCreateNetworkPostBody to and from JSON, with a non-null String adapter
 * for title and a nullable one shared by assistant and brand. fromJson first gathers the fields
 * into local nullables and then builds the object, so title is checked both while reading and
 * after the object closes.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KusConversationCreateNetworkPostBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusConversationCreateNetworkPostBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "assistant", "brand")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assistant")

  public override fun toString(): String = "GeneratedJsonAdapter(KusConversationCreateNetworkPostBody)"

  public override fun fromJson(reader: JsonReader): KusConversationCreateNetworkPostBody {
    var title: String? = null
    var assistant: String? = null
    var brand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title fails here with unexpectedNull, before the object is
        // finished.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> assistant = nullableStringAdapter.fromJson(reader)
        2 -> brand = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusConversationCreateNetworkPostBody(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        assistant = assistant,
        brand = brand
    )
  }

  /**
   * title is always written, while assistant and brand go through the nullable adapter, so their
   * nulls follow the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value: KusConversationCreateNetworkPostBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("assistant")
    nullableStringAdapter.toJson(writer, value.assistant)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.endObject()
  }
}
