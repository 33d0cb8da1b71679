/*
 * Builds a seven-day delivery time picker for one service, shown either as a day-then-slot list or
 * as a month calendar. When the view is created, the service's weekly schedule is turned into one
 * day item per date. Each day item holds time-range slots cut at the service's interval, and
 * config maps can shift the start day, override intervals and trim today's slots. In calendar
 * mode, weekdays with no schedule entry and no-reservation dates are collected, and the server is
 * asked for the closed days of the page shown. A tapped day is matched to a day item by weekday,
 * then checked against the daily order limit. A chosen slot or the ASAP option is posted back as a
 * fragment result under the time selection key, and the fragment then pops itself.
 */
package com.dravirel.module.presentation.time_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.applandeo.materialcalendarview.EventDay
import com.ixvarel.R
import com.dravirel.module.activities.ClickHandler
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentTimePickerBinding
import com.dravirel.module.pojos.ClosedDaysParam
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.gson.internal.LinkedTreeMap
import app.ui.listeners.ViewClickListener
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timepicker.DismissClickListener
import timepicker.TimeSlot
import timepicker.TimeSlotAdapter
import timepicker.TimeSlotCallback
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class TimePickerFragment : HiltTimePickerFragment(FragmentTypes.TIME_SELECTION) {

    // ── Constants & static data ───────────────────────────────────────────────
    companion object {
        /**
         * These formatters are built once, when the class first loads, so the locale they use is
         * the default locale at that moment; a later change to the default locale does not reach
         * them.
         */
        private val dateTimeFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d").withLocale(ServicesModel.instance().defaultLocale)
        private val monthDateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("MMM d").withLocale(ServicesModel.instance().defaultLocale)
        private val localizedIsoDateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(ServicesModel.instance().defaultLocale)
        private val englishDateTimeFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d").withLocale(Locale.ENGLISH)
        private val englishMonthDateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("MMM d").withLocale(Locale.ENGLISH)
        @JvmField
        val isoDateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH)

        /**
         * Puts the ASAP entry in front of every time slot of the given day. If the day has no slot
         * list, nothing is added, so closed days never get ASAP.
         */
        fun addAsapOption(fragment: TimePickerFragment, list: TimeSlot) {
            val asap = TimeSlot().apply {
                label = fragment.resources.getString(R.string.key_asap)
                open = true
            }
            list.slots?.add(0, asap)
        }
    }

    init {
        setBottomNavigationVisible(false)
        setStatusBarColor(-1)
    }

    /**
     * Turns java.util.Calendar day numbers, where Sunday is 1, into Joda numbers, where Monday is
     * 1 and Sunday is 7; for example Calendar 2 (Monday) becomes 1.
     */
    val dayOfWeekMapping = mapOf(2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to 5, 7 to 6, 1 to 7)

    // ── Binding & navigation ──────────────────────────────────────────────────
    lateinit var binding: FragmentTimePickerBinding
    /**
     * Only set when the service has a schedule; it receives a copy of dayItems, so changes to the
     * adapter's list do not change dayItems.
     */
    lateinit var adapter: TimeSlotAdapter

    // ── Service / route args ──────────────────────────────────────────────────
    lateinit var serviceSlug: String

    // ── Service / route state ─────────────────────────────────────────────────
    var selectedService: ServiceObject? = null
    /**
     * The full list of day items, kept so the root list can be put back after a day's slots have
     * been shown.
     */
    var dayItems = mutableListOf<TimeSlot>()

    // ── Time slot selection state ─────────────────────────────────────────────
    @JvmField
    var selectedTimeSlot: TimeSlot? = null
    @JvmField
    var selectedDeliveryTime: String? = null

    // ── View mode (calendar vs list) ──────────────────────────────────────────
    var isAtRootDayList = true

    // ── Calendar disabled dates ───────────────────────────────────────────────
    val disabledDates = ArrayList<Calendar>()

    val requestCode = -121


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is missing, the safe-call plus toString yields the text "null" instead
        // of throwing.
        serviceSlug = arguments?.getString("activeService").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.time_picker_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedService = servicesModel.findProviderByName(serviceSlug)
        // Without a matching service nothing below runs: no list, no adapter and no header setup.
        val service = selectedService ?: return

        val schedule = service.schedule
        // Without a schedule no day items are built and the adapter stays unassigned.
        if (schedule != null) {
            // In calendar mode the list is hidden, but the day items are still built below,
            // because day taps look them up.
            if (resources.getBoolean(R.bool.showCalendarView)) {
                binding.calendarView.visibility = View.VISIBLE
                binding.list.visibility = View.GONE
                binding.calendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener { override fun onChange() = refreshTimeSlots() })
                binding.calendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener { override fun onChange() = refreshTimeSlots() })
                binding.calendarView.setOnDayClickListener(object : OnDayClickListener { override fun onDayClick(eventDay: EventDay) = onCalendarDayClickImpl(eventDay) })
                binding.deliveryTime.setOnClickListener(ClickHandler(this, 8))
                getClosedDaysFromApiAndRefreshTheCalendar()
            }

            val calendar = Calendar.getInstance(servicesModel.defaultLocale)
            // A fixed offset taken at the current instant, used for all slot times built below.
            val zone = DateTimeZone.forOffsetMillis(calendar.timeZone.getOffset(calendar.timeInMillis))
            val now = Instant().toDateTime(zone)
            var date = LocalDate()

            // Moves the first listed day forward when the current time falls inside a configured cutoff window.
            try {
                val sameDayLastSlotEnabled =
                    servicesModel.config?.timePickerScreen?.enableSameDaySchedulingLastSlot?.value == true
                if (sameDayLastSlotEnabled) {
                    val data = servicesModel.config?.timePickerScreen?.enableSameDaySchedulingLastSlot?.data
                    if (data != null) {
                        val cutoffSchedules = data["CUTOFF_SCHEDULES"] as LinkedTreeMap<Any, Any>
                        // Indexing English short weekdays by Calendar.DAY_OF_WEEK gives keys such
                        // as "Mon" for today.
                        val todaySchedules = cutoffSchedules[
                            DateFormatSymbols(Locale.ENGLISH).shortWeekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)]
                        ] as ArrayList<LinkedTreeMap<Any, Any>>
                        for (cutoff in todaySchedules) {
                            // Times are compared as hour.minute numbers, e.g. 14:30 is 14.30. Each
                            // matching window adds its DAYS, so two matching windows of 1 day each
                            // move the start by 2 days.
                            if (getCurrentHourMinute() >= cutoff["START_TIME"] as Double &&
                                getCurrentHourMinute() <= cutoff["END_TIME"] as Double
                            ) {
                                date = date.plusDays((cutoff["DAYS"] as Double).roundToInt())
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                println(e.message)
            }

            // Always exactly seven dates, starting from the possibly shifted date.
            val endDate = date.plusDays(7)
            while (date.isBefore(endDate)) {
                val dayItem = TimeSlot()
                // Today is judged against the real current date. If the start was shifted, no item
                // gets the "today" label, no ASAP option is added, and no past slots are skipped.
                val isToday = LocalDate() == LocalDate(date)
                if (isToday) {
                    dayItem.label = getString(R.string.today)
                } else {
                    dayItem.label = date.toString(
                        DateTimeFormat.forPattern("EEEE d").withLocale(servicesModel.defaultLocale)
                    )
                }
                dayItem.date = date
                val dayOfWeek = date.dayOfWeek
                // Only the first schedule entry for this weekday counts, because of the break
                // below. A weekday with no entry leaves the day without slots, and it is later
                // marked closed.
                for (bean in schedule) {
                    if (bean.dayOfWeek != dayOfWeek) {
                        continue
                    }
                    if (bean.isActive) {
                        dayItem.open = true
                        dayItem.slots = ArrayList()
                        val openTime = LocalTime.parse(bean.openingTime)
                        val closeTime = LocalTime.parse(bean.closingTime)
                        // The interval is in hours, because it is multiplied by 60 to get minutes.
                        var deliveryTimeInterval = selectedService!!.deliveryTimeInterval
                        // A per-weekday interval from the config overrides the service's one.
                        try {
                            val sameDayLastSlotEnabled =
                                servicesModel.config?.timePickerScreen?.enableSameDaySchedulingLastSlot?.value == true
                            if (sameDayLastSlotEnabled) {
                                val data = servicesModel.config?.timePickerScreen?.enableSameDaySchedulingLastSlot?.data
                                if (data != null) {
                                    val timeSlotsConfig = data["DELIVERY_TIME_SLOTS"] as LinkedTreeMap<Any, Any>
                                    val dayConfig = timeSlotsConfig[
                                        DateFormatSymbols(Locale.ENGLISH).shortWeekdays[bean.dayOfWeek % 7 + 1]
                                    ] as LinkedTreeMap<Any, Any>
                                    if (dayConfig["IS_ACTIVE"] as Boolean) {
                                        deliveryTimeInterval =
                                            (dayConfig["DELIVERY_TIME_INTERVAL"] as Double).roundToInt()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            println(e.message)
                        }
                        // Slot times are built on today's date for every day; only their clock
                        // text goes into labels, and the real date is stored separately on each
                        // slot.
                        var slotStart = openTime.toDateTimeToday(zone)
                        var closing = closeTime.toDateTimeToday(zone)
                        // Opening hours that run past midnight close on the next day.
                        if (closeTime.isBefore(openTime)) {
                            closing = closing.plusDays(1)
                        }
                        // With open 09:00, close 17:00 and an interval of 3, this produces
                        // 09:00-12:00, 12:00-15:00 and 15:00-17:00, with the last end clamped to
                        // closing. An interval that is not positive produces no slots.
                        while (deliveryTimeInterval > 0 && slotStart.isBefore(closing)) {
                            val startText = slotStart.toString(Utilities.timeFormatter)
                            // In list mode only, today's slots that start before now are skipped.
                            // At 13:00, with slots from 09:00 every 3 hours, both 09:00 and 12:00
                            // are skipped and the first slot kept is 15:00.
                            if (isToday && slotStart.isBefore(now) && !resources.getBoolean(R.bool.showCalendarView)) {
                                slotStart = slotStart.plusMinutes(deliveryTimeInterval * 60)
                                continue
                            }
                            val intervalMinutes = deliveryTimeInterval * 60
                            val slotEnd = slotStart.plusMinutes(intervalMinutes)
                            var endText = slotEnd.toString(Utilities.timeFormatter)
                            if (slotEnd.isAfter(closing)) {
                                endText = closing.toString(Utilities.timeFormatter)
                            }
                            val slot = TimeSlot()
                            slot.slots = ArrayList()
                            slot.label = "$startText - $endText"
                            slot.open = true
                            slot.date = date
                            dayItem.slots!!.add(slot)
                            slotStart = slotStart.plusMinutes(intervalMinutes)
                        }
                    } else {
                        // A closed weekday gets no slot list, only the schedule's message.
                        dayItem.message = bean.message
                    }
                    break
                }
                if (isToday) {
                    // ASAP is offered today only when the service is not closed and either a
                    // promise time is calculated and positive, or a default ETA is set.
                    if (!selectedService!!.isClosed1()) {
                        if (selectedService!!.calculatePromiseTime && servicesModel.promiseTime > 0) {
                            addAsapOption(this, dayItem)
                        } else if (selectedService!!.defaultEtaMins > 0) {
                            addAsapOption(this, dayItem)
                        }
                    }
                }
                // A day whose slots ended up empty or missing is shown as closed, even when its
                // schedule entry was active.
                if (dayItem.slots.isNullOrEmpty()) {
                    dayItem.open = false
                }
                dayItems.add(dayItem)
                date = date.plusDays(1)
            }

            // Today is dropped only when the flag is explicitly false; a missing config keeps it.
            val hideToday = servicesModel.config?.timePickerScreen?.showTodayDataForSchedule?.value == false
            if (hideToday) {
                // Matches on the label, so only the item labelled with the today string is
                // removed.
                dayItems = dayItems.filter { it.label != getString(R.string.today) }.toMutableList()
            } else {
                // Keeps only the last configured number of today's slots.
                try {
                    val data = servicesModel.config?.timePickerScreen?.showTodayDataForSchedule?.data
                    if (data != null) {
                        val cutoffSchedules = data["CUTOFF_SCHEDULES"] as LinkedTreeMap<Any, Any>
                        val todaySchedule = cutoffSchedules[
                            DateFormatSymbols(Locale.ENGLISH).shortWeekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)]
                        ] as LinkedTreeMap<Any, Any>
                        for (dayItem in dayItems) {
                            if (dayItem.label.equals(getString(R.string.today), false)) {
                                val slotCount = dayItem.slots?.size
                                val lastIndex = (todaySchedule["LAST_INDEX"] as Double).roundToInt()
                                // With 5 slots and LAST_INDEX 2, slots 0 to 2 are cleared and the
                                // last 2 are kept; an ASAP entry at the front is cleared too. A
                                // today item without a slot list throws here, and the catch below
                                // absorbs it.
                                if (lastIndex > 0 && lastIndex < slotCount!!) {
                                    dayItem.slots?.subList(0, slotCount - lastIndex)?.clear()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            }

            adapter = TimeSlotAdapter(requireActivity(), ArrayList(dayItems), TimeSlotCallback(this))
            binding.list.adapter = adapter
            binding.list.divider = null
        }

        if (resources.getBoolean(R.bool.showCustomHeaderInTimePickerActivity)) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 10))
            // Mirrors the back arrow for the right-to-left Arabic layout.
            if (servicesModel.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }


    // ── Back press handling ───────────────────────────────────────────────────
    override fun onBackPressed(): Boolean {
        // In calendar mode a chosen time triggers a dialog: OK just closes it, and Cancel closes
        // it and runs the normal back action.
        if (resources.getBoolean(R.bool.showCalendarView)) {
            if (selectedDeliveryTime != null) {
                AlertDialog.Builder(requireActivity()).apply {
                    setTitle(resources.getString(R.string.popup_title))
                    setMessage(getString(R.string.title_select_time))
                    setPositiveButton(getString(R.string.label_ok), DismissClickListener.instance)
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                        super@TimePickerFragment.onBackPressed()
                    }
                    show()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            // In list mode, a back press while a day's slots are shown puts the full day list back
            // instead of leaving the screen.
            if (!isAtRootDayList) {
                isAtRootDayList = true
                adapter.items.clear()
                adapter.items.addAll(dayItems)
                adapter.notifyDataSetChanged()
                showTitle(getString(R.string.choose_date))
                return false
            }
            super.onBackPressed()
        }
        // Every path returns false.
        return false
    }

    /**
     * Encodes the time as hour.minute, e.g. 9:05 becomes "9.05" and then 9.05, so it compares with
     * the cutoff START_TIME and END_TIME values.
     */
    fun getCurrentHourMinute(): Float {
        val cal = Calendar.getInstance()
        return "${cal.get(Calendar.HOUR_OF_DAY)}.${cal.get(Calendar.MINUTE).toString().padStart(2, '0')}".toFloat()
    }

    /** Builds the daily order count params for the tapped calendar day. */
    fun buildOrderCountParams(eventDay: EventDay): Market.OrderCountParams {
        // Uses the English locale, like the formatter used for closed days.
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            .format(eventDay.calendar.time)
        return Market.OrderCountParams(
            selectedService!!.id,
            dateStr
        )
    }

    /**
     * Finds the [TimeSlot] whose weekday matches the tapped calendar day,
     * and re-stamps it and its slots with the exact LocalDate.
     */
    fun findDayItemForDate(eventDay: EventDay): TimeSlot? {
        // Matches by weekday only, so any tapped date with the same weekday as an open day item
        // reuses that item. The item and its slots are re-dated in place, and those objects are
        // shared with the adapter's list.
        var match: TimeSlot? = null
        for (slot in dayItems) {
            // Open items always have a non-empty slot list, which the !! below relies on.
            if (!slot.open) continue
            val tappedDate = LocalDate(eventDay.calendar.time)
            val slotDate = slot.date
            if (slotDate != null && tappedDate.dayOfWeek == slotDate.dayOfWeek) {
                slot.date = tappedDate
                slot.slots!!.forEach { t ->
                    t.date = tappedDate
                }
                match = slot
            }
        }
        return match
    }

    /**
     * Each call makes a new Calendar, so the comparisons in onCalendarDayClickImpl never share or
     * change one instance.
     */
    fun getTodayStartCalendar(): Calendar =
        Calendar.getInstance().apply {
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    fun clearDeliveryTime() {
        selectedDeliveryTime = null
        // Also clears the state that makes back press show its confirmation dialog.
        binding.deliveryTimeWrapper.visibility = View.GONE
    }

    fun sendDateSelectionResult(
        selectedDay: TimeSlot,
        isTimeSlot: Boolean
    ) {
        val args = Bundle()
        // The English value, e.g. "Mar 5, " followed by the slot label, is what gets sent on; the
        // ASAP case carries the ASAP text instead.
        val dateValue: String = if (isTimeSlot) {
            "${selectedDay.date?.toString(DateTimeFormat.forPattern("MMM d").withLocale(Locale.ENGLISH))}, ${selectedDay.label}"
        } else {
            resources.getString(R.string.key_asap)
        }
        val displayDate: String = if (isTimeSlot) {
            // For Arabic the label comes before the date, following that language's reading order.
            if (servicesModel.defaultLocale.language == "ar") {
                "${selectedDay.label}, ${selectedDay.date?.toString(DateTimeFormat.forPattern("MMM d").withLocale(ServicesModel.instance().defaultLocale))}"
            } else {
                "${selectedDay.date?.toString(DateTimeFormat.forPattern("MMM d").withLocale(ServicesModel.instance().defaultLocale))}, ${selectedDay.label}"
            }
        } else {
            resources.getString(R.string.key_asap)
        }
        if (isTimeSlot) {
            args.putString("selectedDate", dateValue)
            args.putString("selectedDateForDisplay", displayDate)
            args.putString("ordersLimitDate", selectedDay.date?.toString(isoDateFormatter))
        } else {
            val today = if (servicesModel.promiseTime > 0) {
                servicesModel.promiseTimeText()
            } else {
                ""
            }
            args.putString("selectedDate", dateValue)
            args.putString("selectedDateForDisplay", displayDate)
            // For ASAP the limit date is the word Today followed by the promise time text, or by
            // nothing when there is no promise time.
            args.putString("ordersLimitDate", "Today, $today ")
        }

        setFragmentResult(
            FragmentTypes.TIME_SELECTION.name,
            args
        )
        // The result must be set before popping, so the receiving screen gets it when it comes
        // back to the front.
        navController.popBackStack()
    }

    fun getClosedDaysFromApiAndRefreshTheCalendar() {
        disabledDates.clear()
        val startCal = binding.calendarView.currentPageDate
        // Keys 0 to 6 stand for Joda weekdays 1 to 7 minus one. Every weekday that has a schedule
        // entry, active or not, is removed. Those left have no entry at all.
        val initialDays = mapOf(0 to 0, 1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6)
        val closedDays = LinkedHashMap<Int, Int>(initialDays)
        selectedService?.schedule?.forEach { item ->
            closedDays.remove(item.dayOfWeek - 1)
        }
        for ((_, calendarDay) in closedDays) {
            // Six week offsets cover every week row a month page can show.
            for (weekOffset in 0 until 6) {
                val cal = startCal.clone() as Calendar
                cal.add(Calendar.WEEK_OF_MONTH, weekOffset)
                // Key plus 2 gives the Calendar weekday; for example, a missing Tuesday entry
                // leaves key 1, which is set as DAY_OF_WEEK 3, Calendar.TUESDAY.
                cal.set(Calendar.DAY_OF_WEEK, calendarDay + 2)
                disabledDates.add(cal)
            }
        }
        disabledDates.addAll(servicesModel.noReservationsList)

        val startTime = binding.calendarView.currentPageDate
        val startDate: Date = startTime.time
        // The range sent runs from the start of the page's date to one month later.
        startTime.add(Calendar.MONTH, 1)
        val endDate: Date = startTime.time

        // The trailing Z is literal text, and the time is written in the formatter's default time
        // zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val params = ClosedDaysParam(
            servicesModel.cartService!!.id,
            sdf.format(startDate),
            sdf.format(endDate),
            servicesModel.deliveryDravirel!!.lat,
            servicesModel.deliveryDravirel!!.lon
        )
        // The closure receives the fragment so it can apply the server's closed days to the
        // calendar.
        Api.getInstance().getClosedDays(
            requireActivity(),
            params,
            TimePickerFragmentGetClosedDaysFromApiAndRefreshTheCalendarClosure(this@TimePickerFragment)
        )
    }

    fun showTitle(title: String) {
            // Uses the same flag as the header setup in onViewCreated, so the title goes to
            // whichever of the two views is visible.
            if (resources.getBoolean(R.bool.showCustomHeaderInTimePickerActivity)) {
                binding.toolbar.title = title
            } else {
                binding.titleLabel.text = title
            }
    }

    fun onCalendarDayClickImpl(eventDay: EventDay) {
        val selectedDay = findDayItemForDate(eventDay)
        // A day is enabled only when it matches an open day item, is after the start of today, is
        // not in disabledDates (checked with Calendar equality), and lies in the month shown.
        val isDayEnabled = selectedDay != null &&
                selectedDay.open &&
                !eventDay.calendar.before(getTodayStartCalendar()) &&
                eventDay.calendar.after(getTodayStartCalendar()) &&
                !disabledDates.contains(eventDay.calendar) &&
                eventDay.calendar.get(Calendar.MONTH) == binding.calendarView.currentPageDate.get(
                    Calendar.MONTH
                )
        // Both branches ask for the daily order limit and differ only in the closure that handles
        // the answer. An enabled day also shows a progress indicator, while a disabled one clears
        // any chosen time.
        if (isDayEnabled) {
            Utilities.showProgress()
            Api.getInstance().getOrdersDailyCountLimit(
                buildOrderCountParams(eventDay),
                TimePickerFragmentCheckDailyOrdersLimitClosure(this@TimePickerFragment, eventDay)
            )
        } else {
            Api.getInstance().getOrdersDailyCountLimit(
                buildOrderCountParams(eventDay),
                TimePickerFragmentShowClosedDayDialogClosure(this@TimePickerFragment, eventDay)
            )
            clearDeliveryTime()
        }
    }

    override fun getScreenName(): String = "Time Picker"

    /** The closed days of the month shown are asked again. */
    fun refreshTimeSlots() = getClosedDaysFromApiAndRefreshTheCalendar()

    fun loadClosedDaysAndRefreshCalendar() = getClosedDaysFromApiAndRefreshTheCalendar()

    /** The day limit of a schedule entry that names none. */
    val defaultDailyOrderLimit = -1
}
