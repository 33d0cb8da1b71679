/*
 * Converts KusCsatForm to and from JSON for Moshi. fromJson reads each known key into a local and
 * records in a bitmask which defaulted parameters (id and rawJson) appeared. It then builds the
 * object through Kotlin's synthetic defaults constructor, found once by reflection and cached.
 * name, enabled, scale, introduction and ratingPrompt are required: an explicit JSON null throws
 * at once, and an absent key throws after the object ends. toJson writes all eight keys in a fixed
 * order.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KusCsatFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusCsatForm>() {
    /**
     * selectName returns the index of the key in this list, and that index picks the branch in
     * fromJson. Adding or reordering a key means updating both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "rawJson", "name", "enabled", "scale", "introduction", "ratingPrompt",
            "questions")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Because the target type is Any, rawJson takes whatever JSON value arrives, as Moshi's
     * generic maps, lists, strings, numbers or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(), "rawJson")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")

    private val kusCsatScaleAdapter: JsonAdapter<KusCsatScale> =
        moshi.adapter<KusCsatScale>(KusCsatScale::class.java, emptySet(), "scale")

    private val nullableListOfKusCsatQuestionTemplateAdapter: JsonAdapter<List<KusCsatQuestionTemplate>?> =
        moshi.adapter<List<KusCsatQuestionTemplate>?>(Types.newParameterizedType(List::class.java,
            KusCsatQuestionTemplate::class.java), emptySet(), "questions")

    /**
     * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
     * threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KusCsatForm>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("KusCsatForm").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): KusCsatForm {
        var id: String? = null
        var rawJson: Any? = null
        var name: String? = null
        var enabled: Boolean? = null
        var scale: KusCsatScale? = null
        var introduction: String? = null
        var ratingPrompt: String? = null
        var questions: List<KusCsatQuestionTemplate>? = null
        // Each set bit tells the defaults constructor to use the default value of that parameter
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rawJson = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null fails here. An absent key is only detected after endObject,
                    // by missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                4 -> {
                    scale = kusCsatScaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                }
                5 -> {
                    introduction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introduction",
                        "introduction", reader)
                }
                6 -> {
                    ratingPrompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingPrompt",
                        "ratingPrompt", reader)
                }
                7 -> {
                    // questions has no default and so no mask bit. A null value and an absent key
                    // both leave it null.
                    questions = nullableListOfKusCsatQuestionTemplateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The parameter list is the eight properties, plus the Int mask, plus the
        // DefaultConstructorMarker. That matches the constructor Kotlin emits for parameters with
        // defaults.
        val localConstructor: Constructor<KusCsatForm> = this.constructorRef
            ?: KusCsatForm::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, KusCsatScale::class.java,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required fields are checked only here, after the whole object is consumed. The first
        // absent one in parameter order is the one reported.
        return localConstructor.newInstance(
            id,
            rawJson,
            name ?: throw Util.missingProperty("name", "name", reader),
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            scale ?: throw Util.missingProperty("scale", "scale", reader),
            introduction ?: throw Util.missingProperty("introduction", "introduction", reader),
            ratingPrompt ?: throw Util.missingProperty("ratingPrompt", "ratingPrompt", reader),
            questions,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: KusCsatForm?) {
        // Only non-null values are accepted. Callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always named, even when id, rawJson or questions is null. Whether null
        // entries actually appear in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("rawJson")
        nullableAnyAdapter.toJson(writer, value.rawJson)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("scale")
        kusCsatScaleAdapter.toJson(writer, value.scale)
        writer.name("introduction")
        stringAdapter.toJson(writer, value.introduction)
        writer.name("ratingPrompt")
        stringAdapter.toJson(writer, value.ratingPrompt)
        writer.name("questions")
        nullableListOfKusCsatQuestionTemplateAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
