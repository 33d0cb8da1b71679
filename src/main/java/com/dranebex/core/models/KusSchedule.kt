/*
 * Decides whether the present moment falls within a schedule's business hours. Any enabled holiday
 * covering the current time makes the answer false. Otherwise the current weekday is looked up in
 * hours, and minutes since midnight are checked against that day's ranges.
 */
package com.dranebex.core.models

import com.dranebex.core.adapters.moshi.KusDate
import com.dranebex.core.utils.helpers.DateUtil
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class KusSchedule(
    var id: String?,
    var rawJson: Any?,
    val name: String,
    val hours: Map<Int, List<List<Int>>>,
    val timezone: String,
    @Json(name = "default") val enabled: Boolean,
    var holidays: List<KusHoliday>?
) {

    companion object {
        var requiredProperties = listOf("hours", "timezone")
    }

    @JsonClass(generateAdapter = true)
    data class KusHoliday(
        val name: String,
        @KusDate
        val startDate: Long = 0L,
        @KusDate
        val endDate: Long = 0L,
        val enabled: Boolean
    )

    fun isActiveBusinessHours(): Boolean {
        val timeZone = TimeZone.getTimeZone(timezone)
        val calendar = DateUtil.getCalendar(timeZone)
        val currentTime = DateUtil.getAdjustedTime(calendar.timeInMillis, TimeZone.getDefault().id, timezone)

        holidays?.forEach { holiday ->
            if (holiday.enabled &&
                (currentTime >= holiday.startDate) &&
                (currentTime <= holiday.endDate)) {
                KusLog.kusLogDebug("Current time is within Holiday")
                return false
            }
        }

        /**
         * Calendar.DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 gives keys 0
         * (Sunday) through 6 (Saturday).
         */
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        // Minutes since midnight
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        /**
         * Ranges are inclusive at both ends, so [540, 1020] accepts 9:00 through 17:00. Entries
         * without exactly two elements are skipped. A weekday absent from hours returns false
         * without logging.
         */
        hours[dayOfWeek]?.let { dayHours ->
            dayHours.forEach { times ->
                if (times.size == 2 && times[0] <= currentHour && times[1] >= currentHour) {
                    // This non-local return from forEach exits isActiveBusinessHours at the first
                    // matching range.
                    return true
                }
            }
            KusLog.kusLogDebug("Current time is outside Business Hours")
        }
        return false
    }
}
