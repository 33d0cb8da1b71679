/*
 * Reads and writes KusIdentifiedCustomer as a JSON object, sending each known key to a Moshi
 * adapter for its type. fromJson collects values in locals and records in mask0 which defaulted
 * parameters were read. It then calls the class's defaults constructor reflectively, so absent
 * keys keep their declared defaults. The three timestamps are required and use a KusDate-qualified
 * Long adapter.
 */
package com.dranebex.core.models

import com.dranebex.core.adapters.moshi.KusDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class KusIdentifiedCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<KusIdentifiedCustomer>() {
    /**
     * Key order fixes the index selectName returns, so the when branches in fromJson must follow
     * it; unlisted names give -1.
     */
    private val options = JsonReader.Options.of("id", "rawJson", "customerId", "trackingId",
            "email", "externalId", "verified", "verifiedAt", "createdAt", "updatedAt",
            "token")

    /**
     * Shared by id, customerId, trackingId, email, externalId and token.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Untyped, so objects, arrays, numbers and strings come back as Moshi's generic Map, List,
     * Double or String forms.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "rawJson")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "verified")

    /**
     * The KusDate qualifier is read back from this field's own annotation, so Moshi supplies
     * whichever Long adapter is registered for it; all three timestamps share it.
     */
    @field:KusDate
    private val longAtKusDateAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            Types.getFieldJsonQualifierAnnotations(javaClass, "longAtKusDateAdapter"),
            "verifiedAt")

    /**
     * Volatile makes a constructor cached by one thread visible to others; racing first calls just
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KusIdentifiedCustomer>? = null

    override fun fromJson(reader: JsonReader): KusIdentifiedCustomer {
        var id: String? = null
        var rawJson: Any? = null
        var customerId: String? = null
        var trackingId: String? = null
        var email: String? = null
        var externalId: String? = null
        // Starts as false rather than null because newInstance rejects null for the primitive
        // boolean parameter; when the key is absent, bit 6 stays set and the class default
        // replaces this false.
        var verified: Boolean? = false
        var verifiedAt: Long? = null
        var createdAt: Long? = null
        var updatedAt: Long? = null
        var token: String? = null
        // Each cleared bit marks a defaulted constructor parameter whose value was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 for id, so the parsed value, even an explicit null, is used
                    // instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> customerId = nullableStringAdapter.fromJson(reader)

                3 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    verified = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("verified", "verified", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                // Timestamps have no mask bit: an explicit null fails here, and a missing key
                // fails later in missingProperty.
                7 -> verifiedAt = longAtKusDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("verifiedAt", "verifiedAt", reader)

                8 -> createdAt = longAtKusDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)

                9 -> updatedAt = longAtKusDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)

                10 -> token = nullableStringAdapter.fromJson(reader)

                -1 -> { // Unknown name, skip it.
                    // skipValue discards the whole value, nested objects included, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor is looked up once and cached
        val localConstructor: Constructor<KusIdentifiedCustomer> = this.constructorRef
                ?: KusIdentifiedCustomer::class.java.getDeclaredConstructor(String::class.java,
                        Any::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Arguments follow the lookup above: the eleven properties, then mask0, then null for the
        // marker slot. Example: JSON holding only the three timestamps leaves mask0 at -1, so
        // every defaulted parameter takes its default.
        return localConstructor.newInstance(
                id,
                rawJson,
                customerId,
                trackingId,
                email,
                externalId,
                verified,
                verifiedAt ?: throw Util.missingProperty("verifiedAt", "verifiedAt", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                token,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: KusIdentifiedCustomer?) {
        // Wrap in nullSafe() for null values; null properties are emitted as JSON null only when
        // the writer serializes nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value.rawJson)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, value.trackingId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("verifiedAt")
        longAtKusDateAdapter.toJson(writer, value.verifiedAt)
        writer.name("createdAt")
        longAtKusDateAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        longAtKusDateAdapter.toJson(writer, value.updatedAt)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(KusIdentifiedCustomer)"
    }
}
