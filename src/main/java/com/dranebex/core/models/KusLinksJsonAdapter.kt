/*
 * Maps a JSON object with optional self and related keys onto KusLinks and back. fromJson leaves
 * absent keys null and skips unknown ones, so any object, even {}, parses. toJson always names
 * both keys.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class KusLinksJsonAdapter(moshi: Moshi) : JsonAdapter<KusLinks>() {
    private val options = JsonReader.Options.of("self",
            "related")

    /**
     * Shared by both keys; a JSON null and an absent key both end up as null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "self")

    override fun fromJson(reader: JsonReader): KusLinks {
        var self: String? = null
        var related: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one read wins.
                0 -> self = nullableStringAdapter.fromJson(reader)
                1 -> related = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusLinks(
                self = self,
                related = related
        )
    }

    override fun toJson(writer: JsonWriter, value: KusLinks?) {
        // A null value throws; nullable use needs nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values are emitted as JSON null only when the writer serializes nulls.
        writer.beginObject()
        writer.name("self")
        nullableStringAdapter.toJson(writer, value.self)
        writer.name("related")
        nullableStringAdapter.toJson(writer, value.related)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(KusLinks)"
    }
}
