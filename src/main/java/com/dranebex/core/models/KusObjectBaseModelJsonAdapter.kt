/*
 * Converts KusObjectBaseModel to and from a JSON object with data and included keys, each passed
 * to a KusModel adapter from Moshi. Because included has a default, fromJson records in a bit mask
 * which arguments were actually read. It then builds the object through the class's defaults-aware
 * constructor, which is found by reflection once and cached. toJson always writes both keys, data
 * first.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusObjectBaseModelJsonAdapter(moshi: Moshi) : JsonAdapter<KusObjectBaseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "included")
    private val nullableKusModelAdapter: JsonAdapter<KusModel?> =
            moshi.adapter(KusModel::class.java, emptySet(), "data")
    private val nullableListOfKusModelAdapter: JsonAdapter<List<KusModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, KusModel::class.java),
                    emptySet(), "included")

    /**
     * Cached on the first parse. Two threads may both look it up at once, which only repeats the
     * same reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KusObjectBaseModel>? = null

    override fun fromJson(reader: JsonReader): KusObjectBaseModel {
        var data: KusModel? = null
        var included: List<KusModel>? = null
        // Every bit starts set, meaning use the default. Reading included turns -1 into -3,
        // clearing bit 1. A missing included leaves bit 1 set, so the constructor's default null
        // is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> data = this.nullableKusModelAdapter.fromJson(reader)
                1 -> {
                    included = this.nullableListOfKusModelAdapter.fromJson(reader)
                    // Clear bit 1 so the constructor keeps the read value instead of the default
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<KusObjectBaseModel> = this.constructorRef ?:
                KusObjectBaseModel::class.java.getDeclaredConstructor(KusModel::class.java,
                        MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter that tells this constructor apart from the
        // public one.
        return localConstructor.newInstance(data, included, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: KusObjectBaseModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableKusModelAdapter.toJson(writer, value.data)
        writer.name("included")
        this.nullableListOfKusModelAdapter.toJson(writer, value.included)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusObjectBaseModel)"
}
