/*
 * Converts the chat message body to and from JSON with Moshi. fromJson matches the five known
 * names through options and hands each value to a per-type adapter. It skips unknown names and
 * records in a bitmask which defaulted fields appeared. It then builds the object through Kotlin's
 * default-arguments constructor, which is looked up reflectively once and cached in
 * constructorRef. toJson writes all five names in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * internal data class KusChatMessageNetworkPostBody(
 *     val session: String,
 *     val body: String?,
 *     val payload: String?,
 *     val lastDeflection: KusKbLastDeflectionData? = null,
 *     val attachments: List<String>? = null
 * )
 * ```
 */
internal class KusChatMessageNetworkPostBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KusChatMessageNetworkPostBody>() {
  /**
   * The order of names fixes the indexes returned by selectName, so it must match the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session", "body", "payload",
      "lastDeflection", "attachments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "session")

  /**
   * Shared by body and payload, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  private val nullableKusKbLastDeflectionDataAdapter:
      JsonAdapter<KusKbLastDeflectionData?> = moshi.adapter(KusKbLastDeflectionData::class.java,
      emptySet(), "lastDeflection")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "attachments")

  /**
   * Volatile so other threads see the cached constructor; if two threads race, the lookup just
   * runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<KusChatMessageNetworkPostBody>? = null

  override fun fromJson(reader: JsonReader): KusChatMessageNetworkPostBody {
    var session: String? = null
    var body: String? = null
    var payload: String? = null
    var lastDeflection: KusKbLastDeflectionData? = null
    var attachments: List<String>? = null
    // Bits cleared here mark defaulted parameters that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // session is non-nullable, so an explicit JSON null fails here rather than being stored.
        0 -> session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
        1 -> body = nullableStringAdapter.fromJson(reader)
        2 -> payload = nullableStringAdapter.fromJson(reader)
        3 -> {
          lastDeflection = nullableKusKbLastDeflectionDataAdapter.fromJson(reader)
          // Clearing bit 3 (value 8, the parameter index of lastDeflection) makes the constructor
          // use the parsed value, even null, instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          attachments = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 4 (value 16); with both fields present the mask goes from -1 to 0xffffffe7,
          // and absent fields keep their bit set so their default applies.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameters are the five fields, then the Int mask and the default-constructor marker,
    // matching the arguments passed below.
    val localConstructor: Constructor<KusChatMessageNetworkPostBody> = this.constructorRef ?:
        KusChatMessageNetworkPostBody::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, KusKbLastDeflectionData::class.java,
        List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // If session never appeared, this throws a missing-property error; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        session ?: throw Util.missingProperty("session", "session", reader),
        body,
        payload,
        lastDeflection,
        attachments,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KusChatMessageNetworkPostBody?) {
    // Callers that need to write null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    stringAdapter.toJson(writer, value_.session)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("payload")
    nullableStringAdapter.toJson(writer, value_.payload)
    writer.name("lastDeflection")
    nullableKusKbLastDeflectionDataAdapter.toJson(writer, value_.lastDeflection)
    writer.name("attachments")
    nullableListOfStringAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KusChatMessageNetworkPostBody)"
}
