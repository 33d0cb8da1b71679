/*
 * Converts KusCsatAnswer to and from JSON. fromJson requires "id" and "prompt", rejecting both an
 * explicit null and a missing key, and treats "answer" and "selections" as optional. The presence
 * of the optional keys goes into a bitmask that the reflected constructor uses to choose between
 * parsed values and parameter defaults. toJson writes all four keys, even when the optional ones
 * are null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusCsatAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<KusCsatAnswer>() {
  /**
   * The order must match the indices 0–3 used in fromJson's when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "prompt", "answer", "selections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "answer")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "selections")

  /**
   * Filled on the first fromJson call and reused afterwards; volatile makes the cached value
   * visible to all threads.
   */
  @Volatile
  private var constructorRef: Constructor<KusCsatAnswer>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("KusCsatAnswer").append(')') }

  override fun fromJson(reader: JsonReader): KusCsatAnswer {
    var id: String? = null
    var prompt: String? = null
    var answer: String? = null
    var selections: List<String>? = null
    // Bit 2 stands for answer and bit 3 for selections, matching their constructor positions; bits
    // left set make the constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for id fails here with unexpectedNull; a missing id is caught
          // only after the loop, by missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          prompt = stringAdapter.fromJson(reader)
          if (prompt == null) {
            throw Util.unexpectedNull("prompt", "prompt", reader)
          }
        }
        2 -> {
          answer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          selections = nullableListOfStringAdapter.fromJson(reader)
          // Example: with both optional keys present the mask becomes -1 & ~4 & ~8 = -13; with
          // only "answer" it is -5.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<KusCsatAnswer> = this.constructorRef ?:
        KusCsatAnswer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required checks run after the whole object has been read, so the error names the missing
    // property rather than a position inside the object.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
      answer,
      selections,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: KusCsatAnswer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("answer")
    nullableStringAdapter.toJson(writer, value.answer)
    writer.name("selections")
    nullableListOfStringAdapter.toJson(writer, value.selections)
    writer.endObject()
  }
}
