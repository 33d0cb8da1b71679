/*
 * Reads and writes KusCriteria as a JSON object with four keys: "and" and "or" hold raw lists of
 * string-keyed maps, and "andCriteria" and "orCriteria" hold KusCriterion lists. Two delegate
 * adapters, built once from the Moshi instance, do the element work. fromJson gathers the four
 * values and a bit mask, then builds the object through a cached synthetic constructor. toJson
 * writes all four keys back in a fixed order.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusCriteriaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KusCriteria>() {
    @Volatile
    private var constructorRef: Constructor<KusCriteria>? = null

    /**
     * selectName returns a name's index in this list, so the order must match the when branches in
     * fromJson: "and" is 0 and "orCriteria" is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "and",
            "or",
            "andCriteria",
            "orCriteria",
        )

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            ),
            emptySet(),
            "andCriteriaRawMap",
        )

    /**
     * One adapter serves both the "andCriteria" and the "orCriteria" lists.
     */
    private val nullableMutableListOfKusCriterionAdapter: JsonAdapter<MutableList<KusCriterion>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                KusCriterion::class.java,
            ),
            emptySet(),
            "andCriteria",
        )

    override fun fromJson(reader: JsonReader): KusCriteria {
        var andCriteriaRawMap: List<Map<String, Any>>? = null
        var orCriteriaRawMap: List<Map<String, Any>>? = null
        var andCriteria: MutableList<KusCriterion>? = null
        var orCriteria: MutableList<KusCriterion>? = null
        // A cleared bit tells the synthetic constructor that the value was read and its default is not used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> andCriteriaRawMap = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                1 -> orCriteriaRawMap = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                2 -> {
                    andCriteria = nullableMutableListOfKusCriterionAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), which marks the third constructor parameter as
                    // supplied; reading both lists clears bits 2 and 3, leaving -13.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    orCriteria = nullableMutableListOfKusCriterionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Names that are not in options give -1 and are dropped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin emits this form of constructor for a class with default parameters: the four
        // values, the Int mask, then Moshi's marker type.
        val localConstructor: Constructor<KusCriteria> =
            this.constructorRef
                ?: KusCriteria::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            andCriteriaRawMap,
            orCriteriaRawMap,
            andCriteria,
            orCriteria,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KusCriteria?,
    ) {
        // This adapter never writes JSON null for the object itself.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its list is null, and that null is passed on to the
        // delegate adapter.
        writer.beginObject()
        writer.name("and")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.andCriteriaRawMap)
        writer.name("or")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.orCriteriaRawMap)
        writer.name("andCriteria")
        nullableMutableListOfKusCriterionAdapter.toJson(writer, value_.andCriteria)
        writer.name("orCriteria")
        nullableMutableListOfKusCriterionAdapter.toJson(writer, value_.orCriteria)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KusCriteria)"
}
