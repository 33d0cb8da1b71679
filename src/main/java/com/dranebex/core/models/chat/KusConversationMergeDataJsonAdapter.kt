/*
 * Reads and writes KusConversationMergeData through Moshi, delegating the single "relationships"
 * value to the KusRelationships adapter. Reading skips unrecognised keys. A missing or null
 * "relationships" leaves the property null, so an empty object {} yields
 * KusConversationMergeData(null). Writing always emits the "relationships" name; whether a null
 * value appears depends on the writer's serializeNulls setting.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.models.KusRelationships
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class KusConversationMergeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusConversationMergeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("relationships")

    private val nullableKusRelationshipsAdapter: JsonAdapter<KusRelationships?> =
        moshi.adapter(KusRelationships::class.java, emptySet(), "relationships")

    override fun fromJson(reader: JsonReader): KusConversationMergeData {
        var relationships: KusRelationships? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> relationships = nullableKusRelationshipsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return KusConversationMergeData(
            relationships = relationships
        )
    }

    override fun toJson(writer: JsonWriter, value_: KusConversationMergeData?) {
        // Writing a null value needs nullSafe() around this adapter.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relationships")
        nullableKusRelationshipsAdapter.toJson(writer, value_.relationships)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusConversationMergeData)"
    }
}
