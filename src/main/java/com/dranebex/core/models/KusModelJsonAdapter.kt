/*
 * Converts a KusModel to and from a JSON object with the keys type, id, attributes, relationships
 * and links. Each value goes to an adapter obtained from the Moshi instance at construction.
 * fromJson reads keys in any order into local variables and skips unknown keys. Only after the
 * object closes does it check that type, id and attributes were present, and then it builds the
 * model. toJson writes the same five keys in a fixed order, and the adapter keeps no per-call
 * state in its fields.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusModelJsonAdapter(moshi: Moshi) : JsonAdapter<KusModel>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "id", "attributes", "relationships", "links")
    private val kusModelTypeAdapter: JsonAdapter<KusModelType> =
            moshi.adapter(KusModelType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * attributes is read with Moshi's untyped adapter, so its value comes back as maps, lists,
     * strings, booleans or Double numbers rather than as a model class.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "attributes")
    private val nullableKusRelationshipsAdapter: JsonAdapter<KusRelationships?> =
            moshi.adapter(KusRelationships::class.java, emptySet(), "relationships")
    private val nullableKusLinksAdapter: JsonAdapter<KusLinks?> =
            moshi.adapter(KusLinks::class.java, emptySet(), "links")

    override fun fromJson(reader: JsonReader): KusModel {
        var type: KusModelType? = null
        var id: String? = null
        var attributes: Any? = null
        var relationships: KusRelationships? = null
        var links: KusLinks? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. An explicit JSON null for
            // type, id or attributes fails at once. A null relationships or links is kept as null.
            when (reader.selectName(this.options)) {
                0 -> type = this.kusModelTypeAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                2 -> attributes = this.anyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("attributes", "attributes", reader)
                3 -> relationships = this.nullableKusRelationshipsAdapter.fromJson(reader)
                4 -> links = this.nullableKusLinksAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localType = type ?: throw Util.missingProperty("type", "type", reader)
        val localId = id ?: throw Util.missingProperty("id", "id", reader)
        val localAttribute = attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader)
        return KusModel(localType, localId, localAttribute, relationships, links)
    }

    override fun toJson(writer: JsonWriter, value: KusModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.kusModelTypeAdapter.toJson(writer, value.type)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        this.anyAdapter.toJson(writer, value.attributes)
        writer.name("relationships")
        this.nullableKusRelationshipsAdapter.toJson(writer, value.relationships)
        writer.name("links")
        this.nullableKusLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusModel)"
}
