/*
 * Converts KusChatMessage to and from JSON for Moshi, with one delegate adapter per property type,
 * each built once in the constructor. fromJson reads the object key by key and records in the bit
 * mask mask0 which defaulted properties were present. It then hands the values and the mask to the
 * data class's synthetic default-arguments constructor, which it finds once through reflection and
 * caches. toJson writes the twelve JSON properties in a fixed order, and @Transient properties are
 * skipped in both directions.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusDate
import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Objects

class KusChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusChatMessage>() {
    /**
     * Key order here fixes the index that selectName returns, so reordering these strings must be
     * matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "trackingId",
        "body", "direction", "directionType", "createdAt", "truncated", "importedAt",
        "attachmentIds", "rawJson", "template", "lang")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingId")

    /**
     * Direction is non-null in the model, so a JSON null for it is rejected when fromJson unwraps
     * this adapter's result.
     */
    private val kusChatMessageDirectionAdapter: JsonAdapter<KusChatMessageDirection> =
        moshi.adapter(KusChatMessageDirection::class.java, emptySet(), "direction")

    // The qualifier annotation on this field is looked up by name through reflection
    @field:KusDate
    private val longAtKusDateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java,
            Types.getFieldJsonQualifierAnnotations(KusChatMessageJsonAdapter::class.java, "longAtKusDateAdapter"),
            "createdAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "truncated")

    // The qualifier annotation on this field is looked up by name through reflection
    @field:KusOptionalDate
    private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType,
            Types.getFieldJsonQualifierAnnotations(KusChatMessageJsonAdapter::class.java, "nullableLongAtKusOptionalDateAdapter"),
            "importedAt")

    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "attachmentIds")

    /**
     * Accepts any JSON value for rawJson and keeps it in the general form that Moshi's object
     * adapter produces.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "rawJson")

    private val nullableKusMessageTemplateAdapter: JsonAdapter<KusMessageTemplate?> =
        moshi.adapter(KusMessageTemplate::class.java, emptySet(), "template")

    @Volatile
    private var constructorRef: Constructor<KusChatMessage>? = null

    /**
     * Throws when id, direction or createdAt is null and when direction is absent; any other
     * absent key falls back to its data class default, or to null if it has none.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): KusChatMessage? {
        var id: String? = null
        var trackingId: String? = null
        var body: String? = null
        var direction: KusChatMessageDirection? = null
        var directionType: String? = null
        // Starts at 0 only because the type is primitive; when createdAt is absent, its mask bit
        // stays set and the constructor substitutes the data class default.
        var createdAt: Long = 0L
        var truncated: Boolean? = null
        var importedAt: Long? = null
        var attachmentIds: MutableList<String>? = null
        var rawJson: Any? = null
        var template: KusMessageTemplate? = null
        var lang: String? = null
        // Every bit starts set, meaning "use the default". Each present property that has a
        // default clears bit n, where n is its constructor position, so id clears bit 0 and
        // attachmentIds clears 0x1000, which is bit 12. For {"id":"a","direction":"in"}, mask0
        // ends as 0xFFFFFFFE, so trackingId, createdAt, truncated and importedAt get null, 0,
        // false and 0.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                // body, directionType, template and lang have no default in the data class, so
                // they clear no bit and stay null when absent.
                2 -> body = nullableStringAdapter.fromJson(reader)
                3 -> direction = kusChatMessageDirectionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("direction", "direction", reader)
                4 -> directionType = nullableStringAdapter.fromJson(reader)
                5 -> {
                    // A JSON null is rejected because createdAt is a primitive Long in the model.
                    createdAt = longAtKusDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    truncated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    // An explicit null clears bit 7 and yields null, whereas an absent key leaves
                    // the bit set and yields the default 0.
                    importedAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    attachmentIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                9 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                10 -> {
                    template = nullableKusMessageTemplateAdapter.fromJson(reader)
                }
                11 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Defaults of absent properties are applied by the synthetic default-arguments constructor
        @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: KusChatMessage::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, KusChatMessageDirection::class.java,
            String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, String::class.java,
            KusUser::class.java, String::class.java, MutableList::class.java, MutableList::class.java,
            Any::class.java, Long::class.javaObjectType,
            KusMessageTemplate::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Arguments follow the constructor's parameter order. The nulls sit in the @Transient
        // positions, whose mask bits are never cleared, so their defaults win. The call ends with
        // the mask and a null DefaultConstructorMarker. A missing direction key throws here, since
        // direction has no default.
        val instance = localConstructor.newInstance(
            id,
            trackingId,
            body,
            direction ?: throw Util.missingProperty("direction", "direction", reader),
            directionType,
            createdAt,
            truncated,
            importedAt,
            null,
            null,
            null,
            null,
            attachmentIds,
            null,
            rawJson,
            null,
            template,
            lang,
            mask0,
            null
        )
        return instance
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, message: KusChatMessage?) {
        // A null message fails here, so callers that need null output must wrap this adapter with
        // nullSafe().
        Objects.requireNonNull(message, "value was null! Wrap in .nullSafe() to write nullable values.")

        // Writes the same twelve keys that fromJson reads, in the same order, and none of the
        // @Transient properties.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, message!!.id)
        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, message.trackingId)
        writer.name("body")
        nullableStringAdapter.toJson(writer, message.body)
        writer.name("direction")
        kusChatMessageDirectionAdapter.toJson(writer, message.direction)
        writer.name("directionType")
        nullableStringAdapter.toJson(writer, message.directionType)
        writer.name("createdAt")
        longAtKusDateAdapter.toJson(writer, message.createdAt)
        writer.name("truncated")
        nullableBooleanAdapter.toJson(writer, message.truncated)
        writer.name("importedAt")
        nullableLongAtKusOptionalDateAdapter.toJson(writer, message.importedAt)
        writer.name("attachmentIds")
        nullableListOfStringAdapter.toJson(writer, message.attachmentIds)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, message.rawJson)
        writer.name("template")
        nullableKusMessageTemplateAdapter.toJson(writer, message.template)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, message.lang)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${KusChatMessage::class.java.simpleName})"
    }
}
