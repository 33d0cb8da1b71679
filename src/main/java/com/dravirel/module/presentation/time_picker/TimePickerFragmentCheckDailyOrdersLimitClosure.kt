/*
 * Handles the order count returned for a tapped calendar day. It picks the fragment's time slot
 * for that day, then scans the selected service's schedule for the matching weekday to get its
 * daily limit and its opening-hours text. If the limit is a real cap and the count has reached it,
 * the day is disabled and a dialog is posted to the UI thread. Otherwise the delivery time is set
 * for the day.
 */
package com.dravirel.module.presentation.time_picker

import com.ixvarel.R
import com.dravirel.module.api.Market
import com.dravirel.module.pojos.services.ServiceScheduleBean
import timepicker.SetDeliveryTimeRunnable
import timepicker.ShowTimeDialogRunnable
import com.applandeo.materialcalendarview.EventDay
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda

internal class TimePickerFragmentCheckDailyOrdersLimitClosure(
	private val fragment: TimePickerFragment,
	private val eventDay: EventDay,
) : Lambda<Unit>(1), Function1<Market.OrderCountResponse?, Unit> {
	override fun invoke(response: Market.OrderCountResponse?) {
		fragment.selectedTimeSlot = fragment.findDayItemForDate(eventDay)
		// If no schedule entry matches the weekday, this stays 0, so the day counts as full
		// whenever the default limit is not 0.
		var dailyOrderLimit = 0
		fragment.selectedService!!.schedule!!.forEach { schedule: ServiceScheduleBean ->
			val dayOfWeek: Int? = fragment.dayOfWeekMapping[eventDay.calendar[Calendar.DAY_OF_WEEK]]
			// If several entries share the weekday, the last one wins, both for the limit and for
			// the displayed hours.
			if (dayOfWeek == schedule.dayOfWeek) {
				// A null limit takes the default, which the check below treats as uncapped.
				dailyOrderLimit = schedule.dailyOrderLimit ?: fragment.defaultDailyOrderLimit
				fragment.selectedDeliveryTime = "%s - %s".format(schedule.timeOpenString, schedule.timeClosedString)
			}
		}
		// A null response or a null count counts as 0 orders.
		val orderCount = response?.ordersCount ?: 0
		// a limit equal to the default one means the day has no order cap
		if (dailyOrderLimit != fragment.defaultDailyOrderLimit && orderCount >= dailyOrderLimit) {
			fragment.disabledDates.add(eventDay.calendar)
			fragment.sessionState.noReservationsList.add(eventDay.calendar)
			val title = fragment.getString(R.string.popup_title)
			val message: String? = when {
				// A "VALID" message, in any letter case, becomes the localized full-day text with
				// the response date as dd/MM/yyyy, or today's date if the response has none. Any
				// other message is shown unchanged and may be null.
				response?.message.equals("VALID", ignoreCase = true) -> String.format(fragment.getString(R.string.label_reservations_are_full), SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(response?.date ?: Date()))
				else -> response?.message
			}
			fragment.requireActivity().runOnUiThread(ShowTimeDialogRunnable(fragment, title, message))
		}
		else {
			fragment.requireActivity().runOnUiThread(SetDeliveryTimeRunnable(fragment, eventDay))
		}
	}
}
