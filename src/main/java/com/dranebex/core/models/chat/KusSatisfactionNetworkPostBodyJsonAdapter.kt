/*
 * Converts KusSatisfactionNetworkPostBody to and from a JSON object with the nullable keys
 * answers, rating and submittedAt. fromJson matches each key through the options table and hands
 * its value to a per-field Moshi adapter. It also clears one mask bit for each key it sees, then
 * calls the class's default-applying synthetic constructor, which it looks up once by reflection
 * and caches. toJson writes the same three keys in a fixed order through the same adapters.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.adapters.moshi.KusOptionalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KusSatisfactionNetworkPostBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusSatisfactionNetworkPostBody>() {
    /**
     * The when branches in fromJson rely on this index order: 0 is answers, 1 is rating, 2 is
     * submittedAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "rating", "submittedAt")

    private val nullableListOfKusCsatAnswerAdapter: JsonAdapter<List<KusCsatAnswer>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, KusCsatAnswer::class.java), emptySet(), "answers")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")

    /**
     * The qualifier sits on this field so that getFieldJsonQualifierAnnotations can read it back
     * by the field-name string below. Renaming the field breaks that lookup, and the Long would
     * lose its KusOptionalDate handling.
     */
    @field:KusOptionalDate
    private val nullableLongAtKusOptionalDateAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            Types.getFieldJsonQualifierAnnotations(
                KusSatisfactionNetworkPostBodyJsonAdapter::class.java,
                "nullableLongAtKusOptionalDateAdapter"
            ),
            "submittedAt"
        )

    /**
     * Volatile so that a constructor found on one thread is seen by the others. Two threads racing
     * may each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<KusSatisfactionNetworkPostBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(KusSatisfactionNetworkPostBody)"

    override fun fromJson(reader: JsonReader): KusSatisfactionNetworkPostBody {
        reader.beginObject()
        var answers: List<KusCsatAnswer>? = null
        var rating: Int? = null
        var submittedAt: Long? = null
        // All bits start set, meaning "apply the default". Bit n belongs to constructor parameter
        // n.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answers = nullableListOfKusCsatAnswerAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so that explicit null
                    // is passed instead of the default. Example: with only rating present, mask0
                    // ends as 0xFFFFFFFD, so answers and submittedAt take their defaults.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    submittedAt = nullableLongAtKusOptionalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Synthetic constructor that applies defaults for the bits still set in mask0
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: KusSatisfactionNetworkPostBody::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { ctor -> constructorRef = ctor as Constructor<KusSatisfactionNetworkPostBody> }
        val args = arrayOfNulls<Any>(5)
        args[0] = answers
        args[1] = rating
        args[2] = submittedAt
        args[3] = mask0
        args[4] = null
        return localConstructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: KusSatisfactionNetworkPostBody?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        nullableListOfKusCsatAnswerAdapter.toJson(writer, value_.answers)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("submittedAt")
        // When serializeNulls is off, Moshi's JsonWriter drops a name whose value is null, so null
        // fields vanish from the output.
        nullableLongAtKusOptionalDateAdapter.toJson(writer, value_.submittedAt)
        writer.endObject()
    }
}
