/*
 * Converts KusAssistant objects to and from JSON objects with the keys id, rawJson, name,
 * publicName, avatarUrl and messages. Reading walks the object key by key and keeps each value in
 * a local. It records in a bit mask which of those properties came from the JSON. It then builds
 * the instance through a reflectively found constructor that also takes the mask. Writing emits
 * the six keys in a fixed order through the same per-type adapters.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KusAssistantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusAssistant>() {

    /**
     * Key positions here are the indices that selectName returns in fromJson, so reordering the
     * keys means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "rawJson",
        "name",
        "publicName",
        "avatarUrl",
        "messages"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Reused for rawJson, name, publicName and avatarUrl; the name argument only labels lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rawJson"
    )

    private val listOfKusChatMessageAdapter: JsonAdapter<List<KusChatMessage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, KusChatMessage::class.java),
        emptySet(),
        "messages"
    )

    /**
     * Filled on the first fromJson call and reused afterwards; volatile so other threads see the
     * cached constructor, and concurrent first calls only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KusAssistant>? = null

    override fun fromJson(reader: JsonReader): KusAssistant {
        reader.beginObject()

        // Each cleared bit marks a property read from JSON; set bits use the constructor default
        var mask0 = -1
        var id: String? = null
        var rawJson: String? = null
        var name: String? = null
        var publicName: String? = null
        var avatarUrl: String? = null
        var messages: List<KusChatMessage>? = null

        while (reader.hasNext()) {
            // Gives the key's position in options, or -1 for an unlisted key, in which case the
            // name has not been consumed.
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    // An explicit JSON null for id fails here at the key, while an absent id only
                    // leaves its mask bit set.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rawJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> publicName = nullableStringAdapter.fromJson(reader)
                4 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                5 -> {
                    messages = listOfKusChatMessageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messages", "messages", reader)
                    // Clears bit 7, the position of messages among the constructor's value
                    // parameters; e.g. JSON holding only id and messages ends with mask0 =
                    // 0xffffff7e.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Consuming both name and value lets unknown keys, with any nested content,
                    // pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<KusAssistant> = this.constructorRef
            ?: KusAssistant::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The sixth and seventh arguments are always null and their mask bits are never cleared,
        // so those properties are never filled from JSON; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            id,
            rawJson,
            name,
            publicName,
            avatarUrl,
            null,
            null,
            messages,
            mask0,
            null
        )
    }

    /**
     * Every key is written even when its value is null; whether null entries appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: KusAssistant?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        nullableStringAdapter.toJson(writer, value.rawJson)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("publicName")
        nullableStringAdapter.toJson(writer, value.publicName)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("messages")
        listOfKusChatMessageAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusAssistant)" 
    }
}
