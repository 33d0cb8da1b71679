/*
 * Moshi adapter for KusHoliday. It reads the four known keys by index, sending both dates through
 * the KusDate-qualified Long adapter. Every field is written back in a fixed order. Unknown keys
 * are ignored, and name and enabled are mandatory.
 */
package com.dranebex.core.models

import com.dranebex.core.adapters.moshi.KusDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KusSchedule_KusHolidayJsonAdapter(moshi: Moshi): JsonAdapter<KusSchedule.KusHoliday>() {
    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns to the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "startDate", "endDate", "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "name")

    @field:KusDate
    private val longAtKusDateAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            Types.getFieldJsonQualifierAnnotations(KusSchedule_KusHolidayJsonAdapter::class.java, "longAtKusDateAdapter"),
            "startDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun toString(): String = "GeneratedJsonAdapter(KusSchedule.KusHoliday)"

    override fun fromJson(reader: JsonReader): KusSchedule.KusHoliday {
        var _name: String? = null
        var _startDate: Long? = null
        var _endDate: Long? = null
        var _enabled: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> _startDate = longAtKusDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                2 -> _endDate = longAtKusDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                3 -> _enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // selectName returns -1 for an unmatched key without consuming it, so both the
                    // name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An explicit JSON null already threw inside the loop. Here, a key that never appeared
        // throws missingProperty.
        val name = _name ?: throw Util.missingProperty("name", "name", reader)
        // Missing dates fall back to 0L, matching the constructor defaults.
        val startDate = _startDate ?: 0L
        val endDate = _endDate ?: 0L
        val enabled = _enabled ?: throw Util.missingProperty("enabled", "enabled", reader)

        return KusSchedule.KusHoliday(name, startDate, endDate, enabled)
    }

    override fun toJson(writer: JsonWriter, value: KusSchedule.KusHoliday?) {
        // Nullable values must go through nullSafe(); this adapter itself accepts only non-null
        // holidays.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("startDate")
        longAtKusDateAdapter.toJson(writer, value.startDate)

        writer.name("endDate")
        longAtKusDateAdapter.toJson(writer, value.endDate)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
