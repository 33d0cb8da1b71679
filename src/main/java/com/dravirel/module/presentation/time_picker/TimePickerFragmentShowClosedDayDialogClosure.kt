/*
 * Shows a titled toast explaining why a day takes no orders. A blank, missing or "VALID" server
 * message is replaced with localized text naming the day's weekday. Any other message is shown as
 * sent.
 */
package com.dravirel.module.presentation.time_picker

import com.ixvarel.R
import com.dravirel.module.api.Market
import timepicker.ShowTitledToastRunnable
import com.applandeo.materialcalendarview.EventDay
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class TimePickerFragmentShowClosedDayDialogClosure(private val fragment: TimePickerFragment, private val eventDay: EventDay) : Lambda<Unit>(1),
	Function1<Market.OrderCountResponse?, Unit> {
	override fun invoke(bean: Market.OrderCountResponse?) {
		val title = fragment.getString(R.string.popup_title)
		val message: String = if (bean?.message.isNullOrBlank()) {
			// This uses the long weekday name in the default locale, for example "Monday".
			String.format(fragment.getString(R.string.label_no_order_accepted_on), eventDay.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()))
		}
		else if (Locale.getDefault().let { locale -> "VALID" == bean?.message?.uppercase(locale) }) {
			String.format(fragment.getString(R.string.label_no_order_accepted_on), eventDay.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()))
		}
		else bean?.message.toString()
		fragment.requireActivity().runOnUiThread(ShowTitledToastRunnable(title, message))
	}
}
