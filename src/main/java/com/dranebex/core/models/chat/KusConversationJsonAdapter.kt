/*
 * Converts KusConversation to and from JSON through Moshi, mapping fourteen keys to properties;
 * "pubnub" feeds channelInfo, "deleted" feeds isDeleted and "brand" feeds brandId. Reading matches
 * each key by its index in options and hands the value to a delegate adapter, skipping unknown
 * keys. For each defaulted parameter it receives, it clears that parameter's bit in mask0. It then
 * calls the cached Kotlin default-arguments constructor with the parsed values, placeholders for
 * parameters that have no JSON key, and the mask. Writing emits the same fourteen keys in a fixed
 * order.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusConvoPreview
import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusConversation>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed on those positions. Reordering or inserting a name therefore shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("preview",
            "trackingId",
            "responders",
            "lastMessageAt",
            "createdAt",
            "lockedAt",
            "lockedByCustomer",
            "lockReason",
            "satisfaction",
            "pubnub",
            "rawJson",
            "isInAssistantMode",
            "deleted",
            "brand")

    // The qualifier annotations are read from this field by its name.
    @field:KusConvoPreview
    private val nullableKusConversationPreviewAtKusConvoPreviewAdapter: JsonAdapter<KusConversationPreview?> =
        moshi.adapter<KusConversationPreview?>(KusConversationPreview::class.java,
        Types.getFieldJsonQualifierAnnotations(KusConversationJsonAdapter::class.java,
            "nullableKusConversationPreviewAtKusConvoPreviewAdapter"), "preview")

    /**
     * Shared by trackingId, lockReason, rawJson and brandId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "trackingId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "responders")

    // The qualifier annotations are read from this field by its name.
    @field:KusOptionalDate
    private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            Types.getFieldJsonQualifierAnnotations(KusConversationJsonAdapter::class.java,
                "nullableLongAtKusOptionalDateAdapter"), "lastMessageAt")

    /**
     * Shared by lockedByCustomer and isDeleted; a JSON null reads as null rather than throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "lockedByCustomer")

    private val nullableKusConversationCsatAdapter: JsonAdapter<KusConversationCsat?> =
        moshi.adapter(KusConversationCsat::class.java, emptySet(), "satisfaction")

    /**
     * channelInfo is non-nullable and travels under the JSON key "pubnub", not "channelInfo".
     */
    private val kusChannelInfoAdapter: JsonAdapter<KusChannelInfo> =
        moshi.adapter(KusChannelInfo::class.java, emptySet(), "channelInfo")

    /**
     * This is the primitive boolean adapter, so a JSON null for "isInAssistantMode" ends in an
     * exception instead of a stored value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isInAssistantMode")

    @Volatile
    private var constructorRef: Constructor<KusConversation>? = null

    override fun fromJson(reader: JsonReader): KusConversation {
        var preview: KusConversationPreview? = null
        var trackingId: String? = null
        var responders: List<String>? = null
        var lastMessageAt: Long? = null
        var createdAt: Long? = null
        var lockedAt: Long? = null
        var lockedByCustomer: Boolean? = null
        var lockReason: String? = null
        var satisfaction: KusConversationCsat? = null
        var channelInfo: KusChannelInfo? = null
        var rawJson: String? = null
        // Starts as false, but while bit 0x4000 stays set the constructor replaces it with the
        // property's own default.
        var isInAssistantMode: Boolean? = false
        var isDeleted: Boolean? = null
        var brandId: String? = null
        // Bit i stands for constructor parameter i, counted from zero: preview is parameter 1
        // (0x2), responders 3 (0x8), rawJson 13 (0x2000) and isDeleted 15 (0x8000). For
        // {"preview":null,"deleted":true}, mask0 ends as -1 with bits 1 and 15 cleared. The
        // constructor then takes preview and isDeleted as given and uses defaults for the other
        // defaulted parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The qualifier-annotated adapter reads the preview. Clearing 0x2 marks
                    // parameter 1 as supplied, even when the JSON value is null.
                    preview = nullableKusConversationPreviewAtKusConvoPreviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                1 -> trackingId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    responders = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                3 -> {
                    // The same qualified adapter also decodes createdAt and lockedAt.
                    lastMessageAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                4 -> {
                    createdAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                5 -> lockedAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                6 -> {
                    lockedByCustomer = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                7 -> {
                    lockReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                8 -> satisfaction = nullableKusConversationCsatAdapter.fromJson(reader)
                // A JSON null under "pubnub" throws unexpectedNull, naming both the property
                // channelInfo and the key.
                9 -> channelInfo = kusChannelInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelInfo",
                        "pubnub", reader)
                10 -> {
                    rawJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                11 -> {
                    isInAssistantMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInAssistantMode",
                            "isInAssistantMode", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                12 -> {
                    isDeleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                13 -> brandId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These parameter types must match KusConversation's default-arguments constructor
        // exactly, ending in the int mask and the marker. Changing the class's properties means
        // updating this list, the argument order below and the mask bits together.
        val localConstructor: Constructor<KusConversation> = this.constructorRef ?: KusConversation::class.java.getDeclaredConstructor(String::class.java, KusConversationPreview::class.java, String::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, KusConversationCsat::class.java, Int::class.javaPrimitiveType, Set::class.java, KusChannelInfo::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Positions 0, 10, 11 and 17 have no JSON key and get null, 0, null and null, with their
        // mask bits left set. channelInfo is the one value whose absence throws missingProperty.
        return localConstructor.newInstance(null,
                preview,
                trackingId,
                responders,
                lastMessageAt,
                createdAt,
                lockedAt,
                lockedByCustomer,
                lockReason,
                satisfaction,
                0,
                null,
                channelInfo ?: throw Util.missingProperty("channelInfo", "pubnub", reader),
                rawJson,
                isInAssistantMode,
                isDeleted,
                brandId,
                null,
                mask0,
                null)
    }

    /**
     * A null value throws, so callers that need nulls use nullSafe(). All fourteen names are
     * written, and whether null values appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: KusConversation?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preview")
        nullableKusConversationPreviewAtKusConvoPreviewAdapter.toJson(writer, value_.preview)
        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, value_.trackingId)
        writer.name("responders")
        nullableListOfStringAdapter.toJson(writer, value_.responders)
        writer.name("lastMessageAt")
        nullableLongAtKusOptionalDateAdapter.toJson(writer, value_.lastMessageAt)
        writer.name("createdAt")
        nullableLongAtKusOptionalDateAdapter.toJson(writer, value_.createdAt)
        writer.name("lockedAt")
        nullableLongAtKusOptionalDateAdapter.toJson(writer, value_.lockedAt)
        writer.name("lockedByCustomer")
        nullableBooleanAdapter.toJson(writer, value_.lockedByCustomer)
        writer.name("lockReason")
        nullableStringAdapter.toJson(writer, value_.lockReason)
        writer.name("satisfaction")
        nullableKusConversationCsatAdapter.toJson(writer, value_.satisfaction)
        // Written back under "pubnub" so that the output reads through fromJson's branch 9.
        writer.name("pubnub")
        kusChannelInfoAdapter.toJson(writer, value_.channelInfo)
        writer.name("rawJson")
        nullableStringAdapter.toJson(writer, value_.rawJson)
        writer.name("isInAssistantMode")
        booleanAdapter.toJson(writer, value_.isInAssistantMode)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.isDeleted)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brandId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusConversation)"
    }
}
