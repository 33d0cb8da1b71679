/*
 * Turns closed-day timestamps into disabled calendar dates. It then marks the service's open
 * weekdays for six weeks from the page on display, stops selection before now, hides the list and
 * hands the accumulated disabled dates to the calendar view.
 */
package com.dravirel.module.presentation.time_picker

import android.view.View
import com.applandeo.materialcalendarview.EventDay
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Lambda

// Callback for getting the closed days
internal class TimePickerFragmentGetClosedDaysFromApiAndRefreshTheCalendarClosure(
	private val fragment: TimePickerFragment,
) : Lambda<Unit>(1), Function1<List<Number>?, Unit> {
	override fun invoke(closedDays: List<Number>?) {
		// Each number is read as epoch milliseconds. A null or empty list adds nothing, and dates
		// already in the list are kept, so repeated calls can add duplicates.
		closedDays?.takeIf { it.isNotEmpty() }?.forEach {
			val cal = Calendar.getInstance()
			cal.time = Date(it.toLong())
			fragment.disabledDates.add(cal)
		}
		val currentCalendar: Calendar = fragment.binding.calendarView.currentPageDate
		val events = ArrayList<EventDay>()

		// mark the open weekdays of the next six weeks from the current page
		for (i in 0 until 6) {
			// Inactive entries are skipped, and so are entries with a limit of 0 or below. A null
			// limit counts as open.
			fragment.selectedService!!.schedule!!.filter { it.isActive && (it.dailyOrderLimit == null || it.dailyOrderLimit!! > 0) }.forEach { schedule ->
				val cal = currentCalendar.clone() as Calendar
				cal.add(Calendar.WEEK_OF_MONTH, i)
				// Adding 1 shifts the schedule's weekday to Calendar numbering. For example, 0
				// becomes 1, Calendar.SUNDAY, within the week already set on the clone.
				cal[Calendar.DAY_OF_WEEK] = schedule.dayOfWeek + 1
				events.add(EventDay(cal))
			}
		}
		fragment.binding.calendarView.setEvents(events)
		// The current moment, so every earlier day becomes unselectable.
		val minimumDate = Calendar.getInstance()
		fragment.binding.calendarView.setMinimumDate(minimumDate)
		fragment.binding.list.visibility = View.GONE
		fragment.binding.calendarView.setDisabledDays(fragment.disabledDates)
	}
}
