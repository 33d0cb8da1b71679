/*
 * Builds KusMllSelection from a JSON object with "fullPath" and "displayName" and writes both
 * back. Both constructor parameters have defaults, so fromJson records which keys appeared in a
 * bit mask. It then calls Kotlin's default-arguments constructor through reflection, which lets
 * absent keys take their declared defaults. That constructor handle is looked up once and cached.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusMllSelectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMllSelection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fullPath", "displayName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullPath")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; if two threads race,
   * each simply repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KusMllSelection>? = null

  public override fun fromJson(reader: JsonReader): KusMllSelection {
    var fullPath: String? = null
    var displayName: String? = null
    // Bit 0 stands for fullPath and bit 1 for displayName. A bit still set tells the constructor
    // to use that parameter's default, and starting at -1 means every bit is set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fullPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullPath",
              "fullPath", reader)
          // This clears bit 0. For example, with only fullPath present the mask goes from -1 to
          // -2, so only displayName falls back to its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<KusMllSelection> = this.constructorRef ?:
        KusMllSelection::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter. A field left null here is replaced by its
    // default because its bit is still set.
    return localConstructor.newInstance(
        fullPath,
        displayName,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: KusMllSelection?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullPath")
    stringAdapter.toJson(writer, value.fullPath)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "KusMllSelection" + ")"
}
