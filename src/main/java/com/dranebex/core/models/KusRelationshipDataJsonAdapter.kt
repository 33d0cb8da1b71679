/*
 * Converts KusRelationshipData to and from a JSON object with type and id keys, both required
 * strings. fromJson reads keys in any order and skips unknown ones. It fails at once on a JSON
 * null for either key, and fails after the object closes if either is absent. toJson writes type
 * and then id.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusRelationshipDataJsonAdapter(moshi: Moshi) : JsonAdapter<KusRelationshipData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")
    /**
     * A single string adapter serves both type and id, since both are plain required strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): KusRelationshipData {
        var type: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unlike KusModel's type, this type is a free string, so any value is accepted,
                // including names not listed in KusModelType.
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localType = type ?: throw Util.missingProperty("type", "type", reader)
        val localId = id ?: throw Util.missingProperty("id", "id", reader)

        return KusRelationshipData(localType, localId)
    }

    override fun toJson(writer: JsonWriter, value: KusRelationshipData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusRelationshipData)"
}
