/*
 * Converts between ISO 8601 strings and epoch-millisecond Long values for properties marked with
 * the KusDate qualifier. A string that fails to parse makes fromJson throw rather than return a
 * default.
 */
package com.dranebex.core.adapters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Date

/**
 * Date adapter for converting ISO date strings to milliseconds-since-epoch longs.
 */
internal class KusDateJsonAdapter {
    @FromJson
    @KusDate
    fun fromJson(dateString: String): Long {
        return ISO8601Utils.parse(dateString, ParsePosition(0)).time
    }

    @ToJson
    fun toJson(
        @KusDate timestamp: Long
    ): String {
        return ISO8601Utils.format(Date(timestamp))
    }
}
