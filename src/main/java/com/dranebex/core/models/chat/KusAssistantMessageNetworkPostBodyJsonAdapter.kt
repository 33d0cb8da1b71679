/*
 * Converts KusAssistantMessageNetworkPostBody to and from JSON objects whose nine keys match its
 * properties. Reading collects each value into a local and clears one mask bit for each optional
 * property found. It checks the required session and body only after the whole object is consumed.
 * The instance is then built through a reflectively found constructor that receives the mask, so
 * optional properties absent from the JSON take their declared null defaults. Writing emits all
 * nine keys in declaration order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KusAssistantMessageNetworkPostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusAssistantMessageNetworkPostBody>() {

    /**
     * Positions here are the indices matched in fromJson, so reordering the keys requires
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assistant",
        "dialog",
        "node",
        "initialMessages",
        "session",
        "body",
        "lastDeflection",
        "payload",
        "attachments"
    )

    /**
     * Shared by assistant, dialog, node and payload; the name argument only labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "assistant"
    )

    /**
     * Elements are read without a fixed type, so JSON objects, arrays and numbers arrive as maps,
     * lists and doubles.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(),
        "initialMessages"
    )

    /**
     * Used for session and body, whose null values fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "session"
    )

    private val nullableKusKbLastDeflectionDataAdapter: JsonAdapter<KusKbLastDeflectionData?> =
        moshi.adapter(
            KusKbLastDeflectionData::class.java,
            emptySet(),
            "lastDeflection"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "attachments"
    )

    /**
     * Looked up on the first decode and then reused; volatile so the cached constructor is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<KusAssistantMessageNetworkPostBody>? = null

    override fun fromJson(reader: JsonReader): KusAssistantMessageNetworkPostBody {
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; set bits use the constructor default
        var mask0 = -1
        var assistant: String? = null
        var dialog: String? = null
        var node: String? = null
        var initialMessages: List<Any>? = null
        var session: String? = null
        var body: String? = null
        var lastDeflection: KusKbLastDeflectionData? = null
        var payload: String? = null
        var attachments: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assistant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    dialog = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    node = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    initialMessages = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // session and body clear no bit because they have no defaults; an explicit null
                // fails here at the key, while an absent key is caught only after endObject.
                4 -> session = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session", "session", reader)
                5 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                6 -> {
                    lastDeflection = nullableKusKbLastDeflectionDataAdapter.fromJson(reader)
                    // Bit 6 matches this property's constructor position, after session and body
                    // at positions 4 and 5.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    payload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    attachments = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed together with any nested value and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<KusAssistantMessageNetworkPostBody> = this.constructorRef
            ?: KusAssistantMessageNetworkPostBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                KusKbLastDeflectionData::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required values are checked here, so a missing session or body throws missingProperty
        // only after the whole object has been read; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            assistant,
            dialog,
            node,
            initialMessages,
            session ?: throw Util.missingProperty("session", "session", reader),
            body ?: throw Util.missingProperty("body", "body", reader),
            lastDeflection,
            payload,
            attachments,
            mask0,
            null
        )
    }

    /**
     * Every key is written, including null optional ones; the writer's serializeNulls setting
     * decides whether those nulls show in the output.
     */
    override fun toJson(
        writer: JsonWriter,
        value: KusAssistantMessageNetworkPostBody?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("assistant")
        nullableStringAdapter.toJson(writer, value.assistant)
        writer.name("dialog")
        nullableStringAdapter.toJson(writer, value.dialog)
        writer.name("node")
        nullableStringAdapter.toJson(writer, value.node)
        writer.name("initialMessages")
        nullableListOfAnyAdapter.toJson(writer, value.initialMessages)
        writer.name("session")
        stringAdapter.toJson(writer, value.session)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("lastDeflection")
        nullableKusKbLastDeflectionDataAdapter.toJson(writer, value.lastDeflection)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value.payload)
        writer.name("attachments")
        nullableListOfStringAdapter.toJson(writer, value.attachments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusAssistantMessageNetworkPostBody)"
    }
}
