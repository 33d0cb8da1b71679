/*
 * Converts KusPendingAssistant to and from a JSON object with assistant, startDialog and
 * isProactive keys. Every property is nullable, so fromJson never fails because a key is missing
 * or null. Anything not read stays null, and unknown keys are skipped. toJson writes all three
 * keys in declaration order.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KusPendingAssistantJsonAdapter(moshi: Moshi) : JsonAdapter<KusPendingAssistant>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("assistant", "startDialog", "isProactive")
    /**
     * The name argument is used only for error reporting, so one string adapter can serve both
     * assistant and startDialog.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "assistant")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isProactive")

    override fun fromJson(reader: JsonReader): KusPendingAssistant {
        var assistant: String? = null
        var startDialog: String? = null
        var isProactive: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> assistant = this.nullableStringAdapter.fromJson(reader)
                1 -> startDialog = this.nullableStringAdapter.fromJson(reader)
                2 -> isProactive = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"assistant":"a1"} yields assistant a1, with startDialog and isProactive
        // left null.
        return KusPendingAssistant(assistant, startDialog, isProactive)
    }

    override fun toJson(writer: JsonWriter, value: KusPendingAssistant?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assistant")
        this.nullableStringAdapter.toJson(writer, value.assistant)
        writer.name("startDialog")
        this.nullableStringAdapter.toJson(writer, value.startDialog)
        writer.name("isProactive")
        this.nullableBooleanAdapter.toJson(writer, value.isProactive)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusPendingAssistant)"
}
