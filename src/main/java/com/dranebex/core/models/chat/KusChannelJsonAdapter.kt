/*
 * Reads and writes KusChannel as a JSON object with string name and type and a status handled by
 * Moshi's adapter for KusChannelStatus. Keys may arrive in any order. Each one goes into a
 * nullable local as it is matched, and all three are checked for presence only after the object
 * closes. Writing emits the three keys in a fixed order and refuses a null value.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusChannel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "status")

    /**
     * One String adapter serves both name and type. The trailing argument only labels the adapter
     * for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val kusChannelStatusAdapter: JsonAdapter<KusChannelStatus> =
        moshi.adapter(KusChannelStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): KusChannel {
        var name: String? = null
        var type: String? = null
        var status: KusChannelStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options list: 0 is name, 1 is type and 2 is status. A JSON null
            // for any of them throws at once with the key's path, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                // A status string that matches no enum constant fails inside the enum adapter, not
                // here.
                2 -> status = kusChannelStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"a","status":"active"} gets this far and then throws
        // missingProperty for type.
        return KusChannel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChannel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        kusChannelStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("KusChannel").append(')')
        }
    }
}
