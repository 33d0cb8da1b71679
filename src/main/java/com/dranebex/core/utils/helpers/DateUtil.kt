package com.dranebex.core.utils.helpers

import java.util.Calendar
import java.util.TimeZone

internal object DateUtil {
    fun getCalendar(timeZone: TimeZone): Calendar = Calendar.getInstance(timeZone)

    /** Shifts [time] from the wall clock of [fromTimeZoneId] to that of [toTimeZoneId]. */
    fun getAdjustedTime(time: Long, fromTimeZoneId: String, toTimeZoneId: String): Long =
        time + TimeZone.getTimeZone(toTimeZoneId).getOffset(time) - TimeZone.getTimeZone(fromTimeZoneId).getOffset(time)
}
