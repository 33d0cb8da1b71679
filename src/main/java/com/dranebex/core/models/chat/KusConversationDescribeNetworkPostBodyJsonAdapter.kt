/*
 * Converts KusConversationDescribeNetworkPostBody to and from JSON, handing the custom object to
 * Moshi's Map<String, Any> adapter, which is built from a parameterized type. The single key
 * custom is required and must not be null; every other key is skipped.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class KusConversationDescribeNetworkPostBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusConversationDescribeNetworkPostBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custom")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "custom")

  public override fun toString(): String = "GeneratedJsonAdapter(KusConversationDescribeNetworkPostBody)"

  public override fun fromJson(reader: JsonReader): KusConversationDescribeNetworkPostBody {
    var custom: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Nested values come back as Moshi's default types, so {"n":1} yields the Double 1.0, not
        // an Int.
        0 -> custom = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom",
            "custom", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing custom, as in the input {}, throws missingProperty; an empty object given as
    // custom is accepted as an empty map.
    return KusConversationDescribeNetworkPostBody(
        custom = custom ?: throw Util.missingProperty("custom", "custom", reader)
    )
  }

  /**
   * Writes the map through the same adapter, so entries come out in the map's iteration order.
   */
  public override fun toJson(writer: JsonWriter, value: KusConversationDescribeNetworkPostBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom")
    mapOfStringAnyAdapter.toJson(writer, value.custom)
    writer.endObject()
  }
}
