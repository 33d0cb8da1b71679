/*
 * Converts KusObjectRelationship to and from a JSON object with links and data keys. fromJson
 * reads keys in any order and skips unknown ones. data is required: a JSON null for it fails
 * immediately, and its absence fails once the object is closed. links may be missing or null.
 * toJson writes links and then data.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusObjectRelationshipJsonAdapter(moshi: Moshi) : JsonAdapter<KusObjectRelationship>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links", "data")
    private val nullableKusLinksAdapter: JsonAdapter<KusLinks?> =
            moshi.adapter(KusLinks::class.java, emptySet(), "links")
    private val kusRelationshipDataAdapter: JsonAdapter<KusRelationshipData> =
            moshi.adapter(KusRelationshipData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): KusObjectRelationship {
        var links: KusLinks? = null
        var data: KusRelationshipData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // links keeps whatever the nullable adapter returns, including null for an
                // explicit JSON null.
                0 -> links = this.nullableKusLinksAdapter.fromJson(reader)
                1 -> data = this.kusRelationshipDataAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence can only be judged after the loop, since data may appear after any number of
        // other keys.
        val localData = data ?: throw Util.missingProperty("data", "data", reader)
        return KusObjectRelationship(links, localData)
    }

    override fun toJson(writer: JsonWriter, value: KusObjectRelationship?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when links is null. Whether a null links key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("links")
        this.nullableKusLinksAdapter.toJson(writer, value.links)
        writer.name("data")
        this.kusRelationshipDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusObjectRelationship)"
}
