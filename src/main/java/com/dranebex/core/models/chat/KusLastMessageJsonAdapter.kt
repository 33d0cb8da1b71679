/*
 * Moshi adapter for KusLastMessage that keeps the Kotlin default of type. fromJson records in a
 * bitmask which keys appeared. It then calls the class's synthetic defaults constructor, which
 * applies a default only to parameters whose bit is still set. Both fields accept JSON null, so
 * neither key is required.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusLastMessageJsonAdapter
    constructor(
        moshi: Moshi,
    ) : JsonAdapter<KusLastMessage>() {

    // Reflective constructor, looked up on the first parse and then cached. It is volatile so
    // other threads see it once stored, and a race only repeats the lookup.
    @Volatile
    private var constructorRef: Constructor<KusLastMessage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): KusLastMessage {
        reader.beginObject()
        var type: String? = null
        var data: String? = null
        // Bit 0 stays set while "type" is absent, so the default constructor applies its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears the bit, so {"type":null} gives type null, not
                    // "message".
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // data has no default, so it needs no mask bit and stays null when absent.
                1 -> data = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Signature of the synthetic constructor: the two properties, the int mask, then a marker
        // parameter that tells it apart from the primary constructor.
        val localConstructor: Constructor<KusLastMessage> = this.constructorRef
            ?: KusLastMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With input {} the mask stays -1, so type becomes "message" and data is null.
        return localConstructor.newInstance(type, data, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter,
                        message: KusLastMessage?) {
        if (message == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Nulls are written explicitly rather than omitted, so the output always contains both
        // keys.
        nullableStringAdapter.toJson(writer, message.type)
        writer.name("data")
        nullableStringAdapter.toJson(writer, message.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusLastMessage)"
}
