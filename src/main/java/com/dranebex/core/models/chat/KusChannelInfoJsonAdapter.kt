/*
 * Converts KusChannelInfo to and from a JSON object with a single key, data, whose value is passed
 * to Moshi's adapter for KusChannelDetails. fromJson reads the whole object before it checks that
 * data arrived, and toJson refuses a null value.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusChannelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusChannelInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val kusChannelDetailsAdapter: JsonAdapter<KusChannelDetails> =
        moshi.adapter(KusChannelDetails::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): KusChannelInfo {
        var data: KusChannelDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "data" and -1 for any other key. A repeated data key
            // overwrites the earlier value, and a JSON null there throws at once.
            when (reader.selectName(options)) {
                0 -> data = kusChannelDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data",
                    "data",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value lets unknown keys pass without failing
                    // the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key is reported only here, after endObject has consumed the rest of the
        // object.
        return KusChannelInfo(
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusChannelInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        kusChannelDetailsAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("KusChannelInfo").append(')')
        }
    }
}
