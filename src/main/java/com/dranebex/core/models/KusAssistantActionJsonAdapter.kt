/*
 * Converts KusAssistantAction to and from a JSON object with one input key. The nested value goes
 * through the adapter Moshi resolves for KusAssistantActionInput, so reading an action walks input
 * and then pendingAssistant.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "ClassName", "TYPE_ALIAS")
class KusAssistantActionJsonAdapter(moshi: Moshi) : JsonAdapter<KusAssistantAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("input")

    private val nullableKusAssistantActionInputAdapter: JsonAdapter<KusAssistantActionInput?> =
        moshi.adapter(KusAssistantActionInput::class.java, emptySet(), "input")

    override fun fromJson(reader: JsonReader): KusAssistantAction {
        var input: KusAssistantActionInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, name and value alike. If input appears more than once, the
            // last value is kept, and a missing key yields an action whose input is null.
            val indexSelection = reader.selectName(options)
            when (indexSelection) {
                0 -> input = nullableKusAssistantActionInputAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusAssistantAction(input)
    }

    override fun toJson(writer: JsonWriter, action: KusAssistantAction?) {
        if (action == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        // The input name is always emitted, even when the nested value is null.
        writer.name("input")
        nullableKusAssistantActionInputAdapter.toJson(writer, action.input)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusAssistantAction)"
    }
}
