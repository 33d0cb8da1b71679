/*
 * Reads and writes KusCsatTextTemplate as a JSON object with the keys id, prompt, isRequired and
 * type. fromJson gathers the keys in any order into nullable locals, skips unknown ones, and
 * constructs the template once the object ends. id, prompt and isRequired must be present and
 * non-null, while type may be absent or null. toJson always writes all four keys, so a null type
 * appears as an explicit JSON null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusCsatTextTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<KusCsatTextTemplate>() {
    private val options = JsonReader.Options.of(
        "id",
        "prompt",
        "isRequired",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isRequired"
    )

    /**
     * Kept separate from stringAdapter so that a JSON null for type is accepted and stored rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * A missing id, prompt or isRequired throws missingProperty after the loop. For example,
     * {"id":"q1","prompt":"Why?"} fails on isRequired, whereas
     * {"id":"q1","prompt":"Why?","isRequired":true} yields a template with type null.
     */
    override fun fromJson(reader: JsonReader): KusCsatTextTemplate {
        reader.beginObject()

        var id: String? = null
        var prompt: String? = null
        var isRequired: Boolean? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> prompt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prompt", "prompt", reader)
                // A JSON null here throws unexpectedNull instead of defaulting to false.
                2 -> isRequired = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRequired", "isRequired", reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return KusCsatTextTemplate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: KusCsatTextTemplate?) {
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusCsatTextTemplate)"
    }
}
