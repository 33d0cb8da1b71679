/*
 * Moshi adapter for KusCsatQuestion. fromJson matches keys against options by index and skips
 * unknown keys. It rejects an explicit null as soon as it is read and an absent key once the
 * object closes. With no defaulted parameters, it calls the constructor directly, with no
 * reflection or bitmask. toJson writes the three keys in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusCsatQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusCsatQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "prompt")

    /**
     * One non-null String adapter serves all three fields, because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("KusCsatQuestion").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): KusCsatQuestion {
        var id: String? = null
        var type: String? = null
        var prompt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the three keys throws unexpectedNull right away,
                    // naming the offending key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in the order id, type, prompt, so only the first missing one is
        // reported.
        return KusCsatQuestion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusCsatQuestion?) {
        // Null input is rejected, so writing a nullable value requires the nullSafe() wrapper.
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.endObject()
    }
}
