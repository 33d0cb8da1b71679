/*
 * Converts KusCsatRadioTemplate to and from a JSON object with Moshi. Keys are matched against a
 * prebuilt Options table, and each key's index in that table picks the branch in fromJson. A
 * delegate adapter for each field type is fetched once from the Moshi instance when the adapter is
 * built. fromJson gathers values into nullable locals and then builds the object, throwing if a
 * required field is absent or explicitly null. toJson writes all five fields in a fixed order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusCsatRadioTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusCsatRadioTemplate>() {
    /**
     * selectName returns the position of the key in this list, from 0 for id to 4 for enumeration,
     * so reordering these names means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "prompt", "isRequired", "type", "enumeration"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isRequired"
    )

    /**
     * Same String type as stringAdapter, but held as nullable so that a JSON null for type is
     * accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "enumeration"
    )

    override fun toString(): String = "GeneratedJsonAdapter(KusCsatRadioTemplate)"

    override fun fromJson(reader: JsonReader): KusCsatRadioTemplate {
        var id: String? = null
        var prompt: String? = null
        var isRequired: Boolean? = null
        var type: String? = null
        var enumeration: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields in
                    // the JSON do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt", reader)
                2 -> isRequired = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRequired", "isRequired", reader)
                // Both a JSON null and a missing type key leave type as null without an error.
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> enumeration = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enumeration", "enumeration", reader)
            }
        }
        reader.endObject()
        // For example, {"id":"a","prompt":"p","isRequired":true,"enumeration":[]} builds with type
        // null, while leaving out enumeration throws missingProperty.
        return KusCsatRadioTemplate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
            type = type,
            enumeration = enumeration ?: throw Util.missingProperty("enumeration", "enumeration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusCsatRadioTemplate?) {
        // The adapter does not accept a null value itself, so callers that may pass null must use
        // the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("type")
        // type goes through the nullable adapter, so a null value is passed on to the writer
        // instead of raising an error.
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("enumeration")
        listOfStringAdapter.toJson(writer, value.enumeration)
        writer.endObject()
    }
}
