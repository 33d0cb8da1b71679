/*
 * Converts KusMLLChild to and from JSON objects with the keys id, displayName and children,
 * recursing into children through a List adapter obtained from Moshi. fromJson collects the fields
 * it finds, records which defaulted parameters were supplied in a bit mask, then builds the object
 * through the synthetic defaults constructor found by reflection. Unknown keys are skipped, and an
 * explicit JSON null for id or displayName throws. toJson writes all three keys every time,
 * including a null children value.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KusMLLChildJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMLLChild>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "displayName",
      "children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfKusMLLChildAdapter: JsonAdapter<List<KusMLLChild>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KusMLLChild::class.java),
      emptySet(), "children")

  /**
   * Looked up lazily on first decode and cached; concurrent first calls may each do the lookup,
   * but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<KusMLLChild>? = null

  override fun fromJson(reader: JsonReader): KusMLLChild {
    // Starts as -1 with all bits set, meaning every defaulted parameter should use its default;
    // each field that is found clears its bit.
    var mask0 = -1
    var id: String? = null
    var displayName: String? = null
    var children: List<KusMLLChild>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0 for id. Example: if only id is present, the mask goes from -1 to -2, so
          // the constructor keeps id and defaults displayName to an empty string.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayName", "displayName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable with no default, so a JSON null or an absent key both pass null and no mask
          // bit is touched.
          children = nullableListOfKusMLLChildAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic constructor so that defaults apply to absent parameters
    val localConstructor: Constructor<KusMLLChild> = this.constructorRef ?:
        KusMLLChild::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and absent id or displayName arrive as null
    // here but are replaced by their defaults because their mask bits are still set.
    return localConstructor.newInstance(
        id,
        displayName,
        children,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: KusMLLChild?) {
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("children")
    nullableListOfKusMLLChildAdapter.toJson(writer, value.children)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KusMLLChild").append(')') }
}
