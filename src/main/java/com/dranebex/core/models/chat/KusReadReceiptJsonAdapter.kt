/*
 * Converts KusReadReceipt to and from a JSON object with one string "eventType" key through Moshi.
 * fromJson collects the field and a presence mask, then calls the Kotlin defaults constructor.
 * That constructor is found by reflection on first use and kept in constructorRef, so an absent
 * key falls back to the READ default. toJson always writes eventType.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusReadReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusReadReceipt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventType")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KusReadReceipt>? = null

    override fun fromJson(reader: JsonReader): KusReadReceipt {
        // The null start is never passed on as the value: while bit 0 stays set, the constructor
        // ignores it and uses READ.
        var eventType: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to READ; unknown keys
                    // are skipped below.
                    eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                        "eventType", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<KusReadReceipt> = this.constructorRef
            ?: KusReadReceipt::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(eventType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: KusReadReceipt?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusReadReceipt)"
}
