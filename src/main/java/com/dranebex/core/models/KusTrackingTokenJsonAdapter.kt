/*
 * Reads and writes KusTrackingToken as a JSON object with nine named keys, using Moshi. Reading
 * walks the object once. It matches each key against a fixed options table, hands the value to a
 * string, any-value or boolean adapter, and clears one bit in a mask for each parameter it read.
 * The values and the mask then go to a constructor found by reflection, which applies defaults
 * wherever a bit is still set. That constructor is looked up once and cached, and writing emits
 * the same nine keys in the same order.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class KusTrackingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<KusTrackingToken>() {
    /**
     * Key order fixes the index selectName returns (id is 0, externalId is 8) and the mask bit
     * each key clears in fromJson, so reordering keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rawJson", "customerId", "trackingId", "token", "verified", "isSharedPref", "email", "externalId")

    /**
     * Shared by every nullable string key, not only id; the name argument only labels error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(), "rawJson")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "verified")

    /**
     * Filled on the first decode and reused after that; volatile so other threads see the stored
     * constructor, and a racing first use just looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<KusTrackingToken>? = null

    override fun fromJson(reader: JsonReader): KusTrackingToken {
        reader.beginObject()
        var id: String? = null
        var rawJson: Any? = null
        var customerId: String? = null
        var trackingId: String? = null
        var token: String? = null
        // False only fills the primitive slot when the key is absent; its mask bit then stays set,
        // so the constructor applies its own default instead.
        var verified: Boolean? = false
        var isSharedPref: Boolean? = false
        var email: String? = null
        var externalId: String? = null
        // Each cleared bit marks a parameter that was read; set bits fall back to the constructor defaults
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra payload
            // fields are ignored; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Example: reading only id and verified takes the mask from 0xffffffff to
                    // 0xfffffffe, then to 0xffffffde once bit 5 is cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Token clears no mask bit: a JSON null throws here, and an absent key throws
                    // missingProperty when the object is built.
                    token = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
                }
                5 -> {
                    verified = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("verified", "verified", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isSharedPref = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSharedPref", "isSharedPref", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup matches the synthetic defaults constructor: the nine properties, then the Int
        // mask, then the marker parameter, which is passed as null below.
        val localConstructor: Constructor<KusTrackingToken> = this.constructorRef
                ?: KusTrackingToken::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, rawJson, customerId, trackingId,
                token ?: throw Util.missingProperty("token", "token", reader),
                verified,
                isSharedPref, email, externalId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: KusTrackingToken?) {
        // Null values are refused; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value.rawJson)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, value.trackingId)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("isSharedPref")
        booleanAdapter.toJson(writer, value.isSharedPref)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusTrackingToken)"
}
