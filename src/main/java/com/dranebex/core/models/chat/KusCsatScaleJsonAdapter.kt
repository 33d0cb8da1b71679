/*
 * Converts KusCsatScale to and from a JSON object with the keys labelHigh, labelLow, type and
 * options, using Moshi adapters obtained once at construction. fromJson reads the keys in any
 * order into local nullable holders and skips unknown keys. It builds the scale only after the
 * object closes. toJson writes all four keys in a fixed order. The adapter keeps no state between
 * calls beyond its delegate adapters, so one instance can serve many reads and writes.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class KusCsatScaleJsonAdapter(moshi: Moshi) : JsonAdapter<KusCsatScale>() {
    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for labelHigh
     * through 3 for options, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labelHigh", "labelLow", "type", "options")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "labelHigh"
    )
    private val kusSatisfactionScaleTypeAdapter: JsonAdapter<KusSatisfactionScaleType> = moshi.adapter(
        KusSatisfactionScaleType::class.java, emptySet(), "type"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "options"
    )

    /**
     * An explicit JSON null for any key fails at once with unexpectedNull. A key that never
     * appears fails after the loop with missingProperty; for example, an object with labelHigh,
     * labelLow and type but no options key throws missingProperty for options.
     */
    override fun fromJson(reader: JsonReader): KusCsatScale? {
        reader.beginObject()
        var labelHigh: String? = null
        var labelLow: String? = null
        var type: KusSatisfactionScaleType? = null
        var kusCsatScaleOptionsCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> labelHigh = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "labelHigh",
                        "labelHigh",
                        reader
                    )
                1 -> labelLow = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "labelLow",
                        "labelLow",
                        reader
                    )
                2 -> type = kusSatisfactionScaleTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                // The JSON options number is held as a count and later passed to the options
                // parameter of KusCsatScale.
                3 -> kusCsatScaleOptionsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "options_",
                        "options",
                        reader
                    )
            }
        }
        reader.endObject()
        return KusCsatScale(
            labelHigh = labelHigh ?: throw Util.missingProperty(
                "labelHigh",
                "labelHigh",
                reader
            ),
            labelLow = labelLow ?: throw Util.missingProperty(
                "labelLow",
                "labelLow",
                reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            options = kusCsatScaleOptionsCount
                ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KusCsatScale?) {
        // Rejects a null value before anything is written, so a null scale never produces a
        // partial object.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("labelHigh")
        stringAdapter.toJson(writer, value!!.labelHigh)
        writer.name("labelLow")
        stringAdapter.toJson(writer, value.labelLow)
        writer.name("type")
        kusSatisfactionScaleTypeAdapter.toJson(writer, value.type)
        writer.name("options")
        intAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusCsatScale)"
    }
}
