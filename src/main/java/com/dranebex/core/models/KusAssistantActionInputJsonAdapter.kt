/*
 * Converts KusAssistantActionInput to and from a JSON object with a single pendingAssistant key.
 * The nested object is left to whatever adapter Moshi resolves for KusPendingAssistant.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "ClassName", "TYPE_ALIAS")
class KusAssistantActionInputJsonAdapter(moshi: Moshi) : JsonAdapter<KusAssistantActionInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pendingAssistant")

    private val nullableKusPendingAssistantAdapter: JsonAdapter<KusPendingAssistant?> =
        moshi.adapter(KusPendingAssistant::class.java, emptySet(), "pendingAssistant")

    override fun fromJson(reader: JsonReader): KusAssistantActionInput {
        var pendingAssistant: KusPendingAssistant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is pendingAssistant. An index of -1 marks an unknown key, whose name and
            // value are both skipped, so extra fields in the payload are tolerated. If the key
            // never appears, the result holds null.
            val indexSelection = reader.selectName(options)
            when (indexSelection) {
                0 -> pendingAssistant = nullableKusPendingAssistantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusAssistantActionInput(pendingAssistant)
    }

    override fun toJson(writer: JsonWriter, input: KusAssistantActionInput?) {
        // A null input throws before anything is written, so the writer is not left with a partial
        // object.
        if (input == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("pendingAssistant")
        nullableKusPendingAssistantAdapter.toJson(writer, input.pendingAssistant)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusAssistantActionInput)"
    }
}
