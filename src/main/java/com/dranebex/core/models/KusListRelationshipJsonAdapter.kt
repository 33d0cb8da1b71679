/*
 * Reads and writes KusListRelationship as a JSON object with links and data keys. links may be
 * absent or null, while data must be present and non-null. Each list element is parsed by the
 * adapter Moshi resolves for KusRelationshipData, and unknown keys are skipped.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusListRelationshipJsonAdapter(moshi: Moshi) : JsonAdapter<KusListRelationship>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")

    private val nullableKusLinksAdapter = moshi.adapter<KusLinks?>(KusLinks::class.java, emptySet(), "links")

    /**
     * The parameterized List<KusRelationshipData> type lets Moshi supply a collection adapter that
     * hands each element to the element adapter; an empty array gives an empty list.
     */
    private val listOfKusRelationshipDataAdapter = moshi.adapter<List<KusRelationshipData>>(Types.newParameterizedType(List::class.java, KusRelationshipData::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): KusListRelationship {
        var links: KusLinks? = null
        var data: List<KusRelationshipData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> links = nullableKusLinksAdapter.fromJson(reader)

                // Example: "data": null throws unexpectedNull here, while a missing data key
                // passes the loop and throws missingProperty at construction.
                1 -> data = listOfKusRelationshipDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data", "data", reader)

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusListRelationship(
                links = links,
                data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusListRelationship?) {
        // A null value throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        nullableKusLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        listOfKusRelationshipDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(KusListRelationship)"
    }
}
