package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Reads and writes KusVolumeControlSetting with its single nullable field.
 */
internal class KusVolumeControlSettingJsonAdapter(moshi: Moshi) : JsonAdapter<KusVolumeControlSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customWaitMessage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customWaitMessage")

    override fun fromJson(reader: JsonReader): KusVolumeControlSetting {
        reader.b()
        var customWaitMessage: String? = null
        while (reader.m()) {
            when (reader.e0(options)) {
                -1 -> {
                    // Unknown names are skipped with their value, so extra fields never fail the
                    // read.
                    reader.h0()
                    reader.j0()
                }
                0 -> {
                    customWaitMessage = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.d()
        // A missing or null customWaitMessage becomes null, so an empty object still parses.
        return KusVolumeControlSetting(customWaitMessage)
    }

    /**
     * Null values throw here; callers must wrap this adapter in nullSafe to write null.
     */
    override fun toJson(writer: nm.k_2, value: KusVolumeControlSetting?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("customWaitMessage")
        nullableStringAdapter.toJson(writer, value.customWaitMessage)
        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusVolumeControlSetting)"
}
