/*
 * Reads and writes KusAssistantInitNetworkPostBody as a JSON object with keys assistant and
 * dialog. fromJson records in a bit mask whether dialog appeared, then calls the constructor that
 * takes that mask, so the class's own default for dialog applies only when the key is absent.
 * toJson writes both keys in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusAssistantInitNetworkPostBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KusAssistantInitNetworkPostBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assistant", "dialog")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "assistant")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dialog")

  @Volatile
  private var constructorRef: Constructor<KusAssistantInitNetworkPostBody>? = null

  override fun fromJson(reader: JsonReader): KusAssistantInitNetworkPostBody {
    var assistant: String? = null
    var dialog: String? = null
    // Bit set means the parameter was absent and its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> assistant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assistant",
            "assistant", reader)
        1 -> {
          dialog = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 to mark dialog as present even when its value is JSON null: -1 and
          // 0xfffffffd gives -3, so the read value is kept instead of the default.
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
    // The reflective lookup runs only while nothing is cached; @Volatile lets other threads see
    // the stored constructor.
    val localConstructor: Constructor<KusAssistantInitNetworkPostBody> = this.constructorRef ?:
        KusAssistantInitNetworkPostBody::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter; an absent assistant fails here, while a JSON
    // null for it already failed in the loop.
    return localConstructor.newInstance(
        assistant ?: throw Util.missingProperty("assistant", "assistant", reader),
        dialog,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: KusAssistantInitNetworkPostBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assistant")
    stringAdapter.toJson(writer, value.assistant)
    writer.name("dialog")
    nullableStringAdapter.toJson(writer, value.dialog)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusAssistantInitNetworkPostBody)"
}
