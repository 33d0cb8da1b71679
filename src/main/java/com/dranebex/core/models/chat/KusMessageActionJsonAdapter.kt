/*
 * Converts KusMessageAction to and from a JSON object with the string keys displayText, value and
 * valueType. All three fields are decoded through one shared String adapter. displayText and value
 * are required, while valueType may be absent and then falls back to its default through the
 * reflective synthetic constructor, whose mask records which defaults apply. A JSON null in any
 * field throws.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KusMessageActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KusMessageAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayText",
      "value",
      "valueType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayText")

  @Volatile
  private var constructorRef: Constructor<KusMessageAction>? = null

  override fun fromJson(reader: JsonReader): KusMessageAction {
    // Only valueType has a default, so only bit 2 of this mask is ever cleared.
    var mask0 = -1
    var displayText: String? = null
    var value: String? = null
    var valueType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          displayText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayText", "displayText", reader)
        }
        1 -> {
          value = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value_", "value", reader)
        }
        2 -> {
          valueType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("valueType", "valueType", reader)
          // 0xfffffffb clears bit 2. Example: when valueType is present the mask goes from -1 to
          // -5, and the constructor keeps the given value instead of the default "text".
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic constructor so that defaults apply to absent parameters
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<KusMessageAction> = this.constructorRef ?:
        KusMessageAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Presence checks for displayText and value run here before reflection, while a null valueType
    // passes through and is replaced by its default because its mask bit is still set.
    return localConstructor.newInstance(
        displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
        value ?: throw Util.missingProperty("value_", "value", reader),
        valueType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: KusMessageAction?) {
    value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("displayText")
    stringAdapter.toJson(writer, value.displayText)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("valueType")
    stringAdapter.toJson(writer, value.valueType)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("KusMessageAction").append(')') }
}
