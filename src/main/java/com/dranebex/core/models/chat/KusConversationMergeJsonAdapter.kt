/*
 * Reads and writes KusConversationMerge through Moshi, delegating the "data" object to the
 * KusConversationMergeData adapter. Unlike the inner adapter, this one requires "data". A JSON
 * null throws unexpectedNull while the value is read, and an object without the key throws
 * missingProperty after endObject. Both are JsonDataExceptions that carry the reader's path.
 * Unknown keys are skipped by name and value.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusConversationMergeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusConversationMerge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val kusConversationMergeDataAdapter: JsonAdapter<KusConversationMergeData> =
        moshi.adapter(KusConversationMergeData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): KusConversationMerge {
        var data: KusConversationMergeData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = kusConversationMergeDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data", "data", reader)
            }
        }
        reader.endObject()
        // An empty object {} ends here with missingProperty, because data is still null.
        return KusConversationMerge(
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KusConversationMerge?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        kusConversationMergeDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusConversationMerge)"
    }
}
