/*
 * Moshi JSON adapter for KusCsatResponse in which every field is optional, so a missing key never
 * throws. Keys map to branch indices through the Options table. Delegate adapters are resolved
 * once at construction. scheduledFor goes through an adapter chosen by the KusOptionalDate
 * qualifier, so its JSON form is whatever the adapter registered for that annotation produces.
 * toJson writes all four fields in a fixed order.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class KusCsatResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusCsatResponse>() {
    /**
     * The positions in this list, from 0 for status to 3 for scheduledFor, are the values
     * selectName returns, and they are matched by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "answers", "rating", "scheduledFor"
    )

    private val nullableKusCsatStatusAdapter: JsonAdapter<KusCsatStatus?> =
        moshi.adapter(KusCsatStatus::class.java, emptySet(), "status")

    private val nullableListOfKusCsatAnswerAdapter: JsonAdapter<List<KusCsatAnswer>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, KusCsatAnswer::class.java
        ), emptySet(), "answers"
    )

    /**
     * The boxed Integer type lets a JSON null for rating become null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "rating"
    )

    // The qualifier annotation is looked up on this field by its name.
    @field:KusOptionalDate
    private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        Types.getFieldJsonQualifierAnnotations(KusCsatResponseJsonAdapter::class.java, "nullableLongAtKusOptionalDateAdapter"),
        "scheduledFor"
    )

    override fun toString(): String = "GeneratedJsonAdapter(KusCsatResponse)"

    override fun fromJson(reader: JsonReader): KusCsatResponse {
        var status: KusCsatStatus? = null
        var answers: List<KusCsatAnswer>? = null
        var rating: Int? = null
        // scheduledFor starts at 0L, the same as the constructor default, so a missing key gives
        // 0, while a value the qualified adapter decodes as null replaces it with null.
        var scheduledFor: Long? = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the JSON are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = nullableKusCsatStatusAdapter.fromJson(reader)
                1 -> answers = nullableListOfKusCsatAnswerAdapter.fromJson(reader)
                2 -> rating = nullableIntAdapter.fromJson(reader)
                3 -> scheduledFor = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All four values are passed explicitly, so the constructor defaults never apply here, and
        // the 0 for an absent scheduledFor comes from the local set above.
        return KusCsatResponse(
            status = status,
            answers = answers,
            rating = rating,
            scheduledFor = scheduledFor
        )
    }

    override fun toJson(writer: JsonWriter, value: KusCsatResponse?) {
        // The adapter does not accept a null value itself, so callers that may pass null must use
        // the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableKusCsatStatusAdapter.toJson(writer, value.status)
        writer.name("answers")
        nullableListOfKusCsatAnswerAdapter.toJson(writer, value.answers)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value.rating)
        writer.name("scheduledFor")
        // Writing uses the same qualified adapter as reading, so scheduledFor keeps one JSON form
        // in both directions.
        nullableLongAtKusOptionalDateAdapter.toJson(writer, value.scheduledFor)
        writer.endObject()
    }
}
