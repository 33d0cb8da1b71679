/*
 * Reads and writes KusSocial as a JSON object with two required keys, username and type. fromJson
 * walks the keys through the options table, skips unknown ones and collects both values. It then
 * builds the object directly, since neither property has a default. toJson writes both keys in
 * order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class KusSocialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusSocial>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val kusSocialTypeAdapter: JsonAdapter<KusSocialType> = moshi.adapter(KusSocialType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(KusSocial)"

    override fun fromJson(reader: JsonReader): KusSocial {
        reader.beginObject()
        var username: String? = null
        var type: KusSocialType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    // An explicit null fails here with the JSON path. A missing key fails later,
                    // after endObject, through missingProperty. A repeated key keeps its last
                    // value.
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                1 -> {
                    type = kusSocialTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()

        username ?: throw Util.missingProperty("username", "username", reader)
        type ?: throw Util.missingProperty("type", "type", reader)

        return KusSocial(username, type)
    }

    override fun toJson(writer: JsonWriter, value_: KusSocial?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("type")
        kusSocialTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
