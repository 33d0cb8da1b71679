/*
 * Converts KusReadNetworkPostBody to and from a JSON object with a single boolean "read" key using
 * Moshi. fromJson walks the object and records which properties were present in a bit mask. It
 * then builds the instance through the Kotlin defaults constructor, which is looked up by
 * reflection once and cached. toJson always writes the read key.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusReadNetworkPostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusReadNetworkPostBody>() {
    /**
     * selectName returns 0 for "read" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("read")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "read")

    @Volatile
    private var constructorRef: Constructor<KusReadNetworkPostBody>? = null

    override fun fromJson(reader: JsonReader): KusReadNetworkPostBody {
        var read: Boolean? = false
        // A cleared bit marks a property read from the JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    read = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("read", "read", reader)
                    // Clearing bit 0 turns the mask from -1 into -2, so the constructor keeps the
                    // parsed value. If the key never appears, the mask stays -1 and the class
                    // default applies. A repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<KusReadNetworkPostBody> = this.constructorRef
            ?: KusReadNetworkPostBody::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(read, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: KusReadNetworkPostBody?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusReadNetworkPostBody)"
}
