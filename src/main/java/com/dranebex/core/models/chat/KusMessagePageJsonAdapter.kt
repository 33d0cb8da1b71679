/*
 * Reads and writes a KusMessagePage as a JSON object with a single "data" key. The list contents
 * go through a Moshi adapter for List<Any> that is built once in the constructor. fromJson walks
 * every key, keeps the last "data" value it sees and skips any other key. toJson writes "data"
 * even when the list is null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KusMessagePageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMessagePage>() {
  /**
   * selectName returns index 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "data")

  public override fun fromJson(reader: JsonReader): KusMessagePage {
    // This stays null when the object has no "data" key or when the list adapter returns null for
    // the value, and the page is still built in both cases.
    var data: List<Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KusMessagePage(
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: KusMessagePage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "KusMessagePage" + ")"
}
