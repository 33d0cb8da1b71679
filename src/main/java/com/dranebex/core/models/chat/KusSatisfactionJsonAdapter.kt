/*
 * Generated Moshi adapter for KusSatisfaction that reads and writes only id and rawJson. fromJson
 * gathers both keys, skips the rest, and builds the object with its constructor, so timetoken
 * stays 0 and response, form and conversationId stay null.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusSatisfactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusSatisfaction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rawJson")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * With Any as the type, rawJson decodes into Moshi's standard values such as maps, lists,
     * strings, doubles and booleans, and may be null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "rawJson")

    override fun fromJson(reader: JsonReader): KusSatisfaction {
        var id: String? = null
        var rawJson: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> rawJson = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id key throws here, while an explicit null id already threw during the loop.
        return KusSatisfaction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            rawJson = rawJson
        )
    }

    override fun toJson(writer: JsonWriter, value: KusSatisfaction?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value.rawJson)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusSatisfaction)"
}
