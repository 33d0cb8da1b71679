/*
 * Converts KusChannelDetails to and from JSON objects with the keys channelGroup and channels.
 * Both properties are required and have no defaults. So reading calls the constructor directly
 * after the loop, with no mask or reflection, and writing always emits both keys.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusChannelDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusChannelDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelGroup",
        "channels"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelGroup"
    )

    /**
     * Each list element is read and written by the adapter Moshi resolves for KusChannel.
     */
    private val listOfKusChannelAdapter: JsonAdapter<List<KusChannel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, KusChannel::class.java),
        emptySet(),
        "channels"
    )

    override fun fromJson(reader: JsonReader): KusChannelDetails {
        reader.beginObject()
        var channelGroup: String? = null
        var channels: List<KusChannel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at that key through unexpectedNull, while a
                // key that is absent altogether is caught after the loop.
                0 -> channelGroup = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelGroup", "channelGroup", reader)
                1 -> channels = listOfKusChannelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    // Unlisted keys are skipped with their values, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is thrown only after endObject, so the reader has consumed the whole
        // object before the call fails.
        return KusChannelDetails(
            channelGroup = channelGroup ?: throw Util.missingProperty("channelGroup", "channelGroup", reader),
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    /**
     * A null value is rejected, and both keys are always written with non-null values.
     */
    override fun toJson(writer: JsonWriter, value: KusChannelDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("channelGroup")
        stringAdapter.toJson(writer, value.channelGroup)
        writer.name("channels")
        listOfKusChannelAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusChannelDetails)"
    }
}
