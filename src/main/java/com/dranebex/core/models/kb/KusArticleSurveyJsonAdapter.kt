/*
 * Converts KusArticleSurvey to and from JSON with Moshi. fromJson walks the object's keys once,
 * matches each against the options table and hands its value to one of four child adapters built
 * at construction. The values collect in local variables until the closing brace; then the two
 * required lists are checked and the survey is built. toJson writes the same eleven keys in the
 * same order through the matching child adapters.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to build the child adapters below and is not kept as a field.
 */
class KusArticleSurveyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KusArticleSurvey>() {

    /**
     * Each key's position in this list is the number selectName returns for it, so the when
     * branches in fromJson depend on this order. Moving a name without renumbering its branch
     * stores values in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "suggestedReasons", "enabled",
        "suggestedReasonsEnabled", "writtenFeedbackEnabled", "ratingTitle", "ratingValues",
        "suggestedReasonsTitle", "writtenFeedbackTitle", "submitButtonText",
        "positiveConfirmationMessage", "negativeConfirmationMessage"
    )

    private val listOfNullableKusSuggestedReasonAdapter: JsonAdapter<List<KusSuggestedReason?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                KusSuggestedReason::class.java
            ), emptySet(), "suggestedReasons"
        )

    /**
     * javaObjectType asks for the boxed Boolean adapter, which reads JSON null as null instead of
     * failing as the primitive one would. The label "enabled" is only the field name passed to the
     * lookup, and this one adapter serves all three Boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Shared by all six String fields; a JSON null value reads as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ratingTitle")

    private val listOfKusRatingValueAdapter: JsonAdapter<List<KusRatingValue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, KusRatingValue::class.java),
        emptySet(),
        "ratingValues"
    )

    override fun fromJson(reader: JsonReader): KusArticleSurvey {
        var suggestedReasons: List<KusSuggestedReason?>? = null
        var enabled: Boolean? = null
        var suggestedReasonsEnabled: Boolean? = null
        var writtenFeedbackEnabled: Boolean? = null
        var ratingTitle: String? = null
        var ratingValues: List<KusRatingValue>? = null
        var suggestedReasonsTitle: String? = null
        var writtenFeedbackTitle: String? = null
        var submitButtonText: String? = null
        var positiveConfirmationMessage: String? = null
        var negativeConfirmationMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"suggestedReasons": [], "ratingValues": [], "extra": 1}, the first two
            // keys hit branches 0 and 5, "extra" hits -1 and is skipped, and the nine nullable
            // fields stay null. A key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    suggestedReasons = listOfNullableKusSuggestedReasonAdapter.fromJson(reader)
                    // A key that is present with the value null fails here at once, at the
                    // reader's path. A missing key fails only after the loop.
                    if (suggestedReasons == null) {
                        throw Util.unexpectedNull(
                            "suggestedReasons",
                            "suggestedReasons", reader
                        )
                    }
                }
                1 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    suggestedReasonsEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    writtenFeedbackEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    ratingTitle = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    ratingValues = listOfKusRatingValueAdapter.fromJson(reader)
                    if (ratingValues == null) {
                        throw Util.unexpectedNull(
                            "ratingValues",
                            "ratingValues", reader
                        )
                    }
                }
                6 -> {
                    suggestedReasonsTitle = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    writtenFeedbackTitle = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    submitButtonText = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    positiveConfirmationMessage = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    negativeConfirmationMessage = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object is read. For example,
        // {"ratingValues": []} alone ends the loop with suggestedReasons still null and throws.
        if (suggestedReasons == null) {
            throw Util.missingProperty(
                "suggestedReasons",
                "suggestedReasons", reader
            )
        }
        if (ratingValues == null) {
            throw Util.missingProperty("ratingValues", "ratingValues", reader)
        }
        return KusArticleSurvey(
            suggestedReasons = suggestedReasons,
            enabled = enabled,
            suggestedReasonsEnabled = suggestedReasonsEnabled,
            writtenFeedbackEnabled = writtenFeedbackEnabled,
            ratingTitle = ratingTitle,
            ratingValues = ratingValues,
            suggestedReasonsTitle = suggestedReasonsTitle,
            writtenFeedbackTitle = writtenFeedbackTitle,
            submitButtonText = submitButtonText,
            positiveConfirmationMessage = positiveConfirmationMessage,
            negativeConfirmationMessage = negativeConfirmationMessage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: KusArticleSurvey?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the order of the options table. For a null field, Moshi's writer
        // drops the name unless serializeNulls is on, in which case it writes JSON null.
        writer.beginObject()
        writer.name("suggestedReasons")
        listOfNullableKusSuggestedReasonAdapter.toJson(writer, value.suggestedReasons)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("suggestedReasonsEnabled")
        nullableBooleanAdapter.toJson(writer, value.suggestedReasonsEnabled)
        writer.name("writtenFeedbackEnabled")
        nullableBooleanAdapter.toJson(writer, value.writtenFeedbackEnabled)
        writer.name("ratingTitle")
        nullableStringAdapter.toJson(writer, value.ratingTitle)
        writer.name("ratingValues")
        listOfKusRatingValueAdapter.toJson(writer, value.ratingValues)
        writer.name("suggestedReasonsTitle")
        nullableStringAdapter.toJson(writer, value.suggestedReasonsTitle)
        writer.name("writtenFeedbackTitle")
        nullableStringAdapter.toJson(writer, value.writtenFeedbackTitle)
        writer.name("submitButtonText")
        nullableStringAdapter.toJson(writer, value.submitButtonText)
        writer.name("positiveConfirmationMessage")
        nullableStringAdapter.toJson(writer, value.positiveConfirmationMessage)
        writer.name("negativeConfirmationMessage")
        nullableStringAdapter.toJson(writer, value.negativeConfirmationMessage)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(KusArticleSurvey)"
    }
}
