/*
 * Reads and writes KusChatAttachment as JSON, using Moshi's String and Long adapters plus a
 * KusDate-qualified Long adapter for both timestamps. fromJson gathers each key into a nullable
 * local and records in an Int bitmask which defaulted properties were present. It then builds the
 * object through Kotlin's default-arguments constructor, which it finds by reflection and caches.
 * toJson writes every property except link, in a fixed order.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusChatAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusChatAttachment>() {
    /**
     * Positions in this list are the indices selectName returns. link has no entry, so it is never
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "rawJson",
        "name",
        "createdAt",
        "updatedAt",
        "contentType",
        "contentLength"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter has the same String type as stringAdapter; it differs only in that its null
     * results are kept rather than thrown.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rawJson")

    @field:KusDate
    private val longAtKusDateAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            Types.getFieldJsonQualifierAnnotations(
                KusChatAttachmentJsonAdapter::class.java,
                "longAtKusDateAdapter"
            ),
            "createdAt"
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "contentLength")

    @Volatile
    private var constructorRef: Constructor<KusChatAttachment>? = null

    override fun fromJson(reader: JsonReader): KusChatAttachment {
        // A set bit means the constructor uses that parameter's default. Starting from -1, every
        // bit is set. Bits 0 (id) and 1 (rawJson) are cleared when those keys appear.
        var i = -1

        var id: String? = null
        var rawJson: String? = null
        var name: String? = null
        var createdAt: Long? = null
        var updatedAt: Long? = null
        var contentType: String? = null
        var contentLength: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // For example, with both keys present, -1 becomes 0xfffffffe here and
                    // 0xfffffffc after rawJson, so both read values are used.
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    // Unlike the other keys, a JSON null here is kept and still clears bit 1.
                    rawJson = nullableStringAdapter.fromJson(reader)
                    i = i and 0xfffffffd.toInt()
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                3 -> createdAt = longAtKusDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader
                )
                4 -> updatedAt = longAtKusDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedAt",
                    "updatedAt",
                    reader
                )
                5 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentType",
                    "contentType",
                    reader
                )
                6 -> contentLength = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentLength",
                    "contentLength",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // The constructor takes the eight properties, then the Int mask and a marker slot.
            // createdAt, updatedAt and contentLength are primitive longs.
            constructor = KusChatAttachment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // The null passed for link is ignored because bit 7 stays set, so link takes its declared
        // default. An absent id falls back the same way. Required properties throw missingProperty
        // only here.
        return constructor.newInstance(
            id,
            rawJson,
            name ?: throw Util.missingProperty("name", "name", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            contentLength ?: throw Util.missingProperty("contentLength", "contentLength", reader),
            null,
            i,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChatAttachment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        // rawJson may be null; Moshi's writer then emits or drops the pair according to its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.rawJson)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("createdAt")
        longAtKusDateAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        longAtKusDateAdapter.toJson(writer, value.updatedAt)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("contentLength")
        longAdapter.toJson(writer, value.contentLength)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("KusChatAttachment").append(')')
        }
    }
}
