/*
 * Converts KusCreatedBy to and from a JSON object with "type" and "data" string fields. fromJson
 * matches names against the options table, records in a bitmask whether "type" was present, and
 * builds the object through a constructor that takes that mask, found by reflection once and then
 * cached. toJson writes both fields every time, nulls included.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusCreatedByJsonAdapter(moshi: Moshi) : JsonAdapter<KusCreatedBy>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches in
   * fromJson: 0 is type and 1 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KusCreatedBy>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("KusCreatedBy").append(')') }

  override fun fromJson(reader: JsonReader): KusCreatedBy {
    var type: String? = null
    var data: String? = null
    // Every bit starts set, meaning "use the parameter default"; a bit is cleared only for a field
    // found in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Example: {"type":null} clears bit 0, giving -2, so an explicit null is passed instead
          // of the default; with no "type" key the mask stays -1.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> data = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<KusCreatedBy> = this.constructorRef ?:
        KusCreatedBy::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter that this constructor requires.
    return localConstructor.newInstance(
      type,
      data,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: KusCreatedBy?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
