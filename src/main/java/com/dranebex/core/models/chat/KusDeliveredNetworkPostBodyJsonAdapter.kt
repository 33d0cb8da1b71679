/*
 * Converts KusDeliveredNetworkPostBody to and from a JSON object with a single boolean key,
 * delivered. fromJson reads that key and records in a bit mask whether it was present. It then
 * builds the instance through a default-argument constructor that it finds by reflection and
 * caches. toJson writes the one field back.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusDeliveredNetworkPostBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KusDeliveredNetworkPostBody>() {
    private val options: JsonReader.Options =

        JsonReader.Options.of(
            "delivered",
        )

    /**
     * Reads and writes the delivered value. A JSON null comes back as null from this adapter, and
     * fromJson rejects it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "delivered",
        )

    @Volatile
    private var constructorRef: Constructor<KusDeliveredNetworkPostBody>? = null

    override fun fromJson(reader: JsonReader): KusDeliveredNetworkPostBody {
        var delivered: Boolean = false

        // A cleared bit marks a parameter that was read, so the constructor does not apply its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    delivered =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "delivered",
                            "delivered",
                            reader,
                        )
                    // delivered is constructor parameter 0, so this clears bit 0: -1 and
                    // 0xfffffffe gives 0xfffffffe. If the key never appears, the mask stays -1 and
                    // the constructor uses its own default instead of the false passed below.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<KusDeliveredNetworkPostBody> =
            constructorRef ?: KusDeliveredNetworkPostBody::class.java.getDeclaredConstructor(
                Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            delivered,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        body: KusDeliveredNetworkPostBody?,
    ) {
        if (body == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivered")
        booleanAdapter.toJson(
            writer,
            body.delivered,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusDeliveredNetworkPostBody)"
}
