package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.util.Objects
import nm.k_2
import pm.c_2.g
import pm.c_2.n

/**
 * Moshi adapter for KusCsatTextTemplate: id, prompt and isRequired are required and non-null,
 * while type is optional.
 */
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

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): KusCsatTextTemplate {
        reader.b()

        var id: String? = null
        var prompt: String? = null
        var isRequired: Boolean? = null
        var type: String? = null

        while (reader.m()) {
            when (reader.e0(options)) {
                -1 -> {
                    // Unknown keys are skipped with both name and value, so unlisted fields do not
                    // break parsing.
                    reader.h0()
                    reader.j0()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw n("id", "id", reader)
                1 -> prompt = stringAdapter.fromJson(reader)
                    ?: throw n("prompt", "prompt", reader)
                2 -> isRequired = booleanAdapter.fromJson(reader)
                    ?: throw n("isRequired", "isRequired", reader)
                // A null or missing type leaves it null with no error, unlike the other three
                // fields.
                3 -> type = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.d()

        // A required field whose key never appeared throws here instead of taking a default.
        return KusCsatTextTemplate(
            id = id ?: throw g("id", "id", reader),
            prompt = prompt ?: throw g("prompt", "prompt", reader),
            isRequired = isRequired ?: throw g("isRequired", "isRequired", reader),
            type = type
        )
    }

    override fun toJson(writer: k_2, value: KusCsatTextTemplate?) {
        // A null value is rejected; nullable positions need the nullSafe wrapper.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")

        writer.b()
        writer.o("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.o("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.o("isRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        // type is always written, as JSON null when it is absent.
        writer.o("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.k()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusCsatTextTemplate)"
    }
}
