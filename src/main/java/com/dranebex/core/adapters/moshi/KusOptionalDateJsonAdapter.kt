package com.dranebex.core.adapters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.util.Date

/**
 * Date adapter for converting ISO date strings to milliseconds-since-epoch longs. This supports using
 * a Long or a Long?.
 */
internal class KusOptionalDateJsonAdapter {
    @FromJson
    @KusOptionalDate
    fun fromJson(dateString: String): Long? {
        return ISO8601Utils.parse(dateString, ParsePosition(0)).time
    }

    @ToJson
    fun toJson(
        @KusOptionalDate timestamp: Long?
    ): String {
        // A null timestamp is written as the epoch-zero date, not as JSON null.
        return ISO8601Utils.format(Date(timestamp ?: 0))
    }
}
