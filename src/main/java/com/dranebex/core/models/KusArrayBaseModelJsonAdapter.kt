/*
 * Reads and writes KusArrayBaseModel as a JSON object with the keys data and included. Each list
 * is delegated to a KusModel list adapter that is resolved from Moshi once, at construction.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "ClassName")
class KusArrayBaseModelJsonAdapter(moshi: Moshi) : JsonAdapter<KusArrayBaseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "included")
    private val nullableListOfKusModelAdapter: JsonAdapter<List<KusModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, KusModel::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): KusArrayBaseModel {
        // Anything other than a JSON object, including a top-level null, makes beginObject throw.
        reader.beginObject()
        var data: List<KusModel>? = null
        var included: List<KusModel>? = null

        while (reader.hasNext()) {
            // selectName returns 0 for data, 1 for included and -1 for any other key, which is
            // then skipped along with its value. An absent key leaves its list null, and a
            // repeated key keeps its last value.
            val indexSelection = reader.selectName(options)
            when (indexSelection) {
                0 -> data = nullableListOfKusModelAdapter.fromJson(reader)
                1 -> included = nullableListOfKusModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KusArrayBaseModel(
            data,
            included
        )
    }

    override fun toJson(writer: JsonWriter, model: KusArrayBaseModel?) {
        if (model == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        // Both names are always written; a null list is handed to the list adapter here rather
        // than omitted.
        writer.beginObject()
        writer.name("data")
        nullableListOfKusModelAdapter.toJson(writer, model.data)
        writer.name("included")
        nullableListOfKusModelAdapter.toJson(writer, model.included)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusArrayBaseModel)"
    }
}
