/*
 * Reads and writes KusVolumeControlSetting as a JSON object with one key, customWaitMessage,
 * through Moshi's nullable string adapter. The value goes straight to the one-argument
 * constructor, with no defaults mask and no reflection.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class KusVolumeControlSettingJsonAdapter(moshi: Moshi) : JsonAdapter<KusVolumeControlSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customWaitMessage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customWaitMessage")

    override fun fromJson(reader: JsonReader): KusVolumeControlSetting {
        reader.beginObject()
        var customWaitMessage: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null and a missing key both leave the message null.
                    customWaitMessage = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return KusVolumeControlSetting(customWaitMessage)
    }

    override fun toJson(writer: JsonWriter, value: KusVolumeControlSetting?) {
        // Null is refused; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customWaitMessage")
        nullableStringAdapter.toJson(writer, value.customWaitMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusVolumeControlSetting)"
}
