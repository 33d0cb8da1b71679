package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ui.CalendarHolder;
import app.ui.CalendarUtils;

import calendar.adapter.DayAdapter;
import calendar.day.CalendarDates;
import calendar.day.CalendarSettings;
import calendar.day.DayItem;
import calendar.day.DayStyler;

import com.ixvarel.R;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;

import function.Matcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import stream.ItemStream;

/**
 * Reports a tapped day to the click listener, then updates selection and styling according to
 * calendarType.
 */
public final class DayClickHandler implements AdapterView.OnItemClickListener {

    public DayAdapter adapter;
    public CalendarSettings calendarModel;
    public int firstDayOfWeek;

    public DayClickHandler(DayAdapter adapter, CalendarSettings calendarModel, int firstDayOfWeek) {
        this.adapter = adapter;
        this.calendarModel = calendarModel;
        // Negative values fall back to 11. isInCurrentMonth compares this field with
        // Calendar.MONTH.
        this.firstDayOfWeek = firstDayOfWeek >= 0 ? firstDayOfWeek : 11;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        Calendar calendar = new GregorianCalendar();
        // Adapter items are Dates. Each tap builds a fresh calendar in the default time zone.
        calendar.setTime((Date) item);
        // The listener is called before any of the selection changes below.
        if (calendarModel.onDayClickListener != null) {
            List<CalendarHolder> calendars = calendarModel.calendarHolders;
            if (calendars != null) {
                Matcher matcher = new CalendarMatcher(calendar);

                // Holders are matched with Calendar.equals, so the same day with another zone or
                // settings counts as a new holder.
                Object match = ItemStream
                        .of(calendars)
                        .filter(matcher)
                        .findFirst()
                        .value;

                if (match != null) {
                    handleSelection((CalendarHolder) match); //if this equals an existing holder
                } else {
                    handleSelection(new CalendarHolder(calendar)); //else, this is a new holder
                }
            } else {
                handleSelection(new CalendarHolder(calendar));

            }
        }

        // Types 0 and 1 replace the selection with one day, 2 toggles one day's style, and 3
        // builds a range. Other values only notify.
        switch (calendarModel.calendarType) {
            case 0:
                CalendarSettings settings = adapter.settings;
                settings.selectedDays.clear();
                settings.selectedDays.add(new DayItem(view, calendar));
                adapter.refreshSelection();
                break;
            case 1:
                // Needs a non-empty selection, since get(0) throws on an empty list.
                DayItem selectedDay = (DayItem) adapter.settings.selectedDays.get(0);
                TextView currentCell = view.findViewById(R.id.dayLabel);
                // Tapping the day already selected, or a day outside the month, the date bounds or
                // the enabled days, changes nothing.
                boolean canBeSelected = selectedDay != null &&
                        !calendar.equals(selectedDay.date) &&
                        isInCurrentMonth(calendar) &&
                        isNotDisabled(calendar);
                if (canBeSelected) {
                    selectSingle(currentCell, calendar);
                    restyleDay(selectedDay);
                }
                break;
            case 2:
                TextView cell = view.findViewById(R.id.dayLabel);
                if (isInCurrentMonth(calendar) && isNotDisabled(calendar)) {
                    DayItem day = new DayItem(cell, calendar);
                    boolean contains = adapter.settings.selectedDays.contains(day);
                    if(!contains) {
                        DayStyler.applySelectedStyle(cell, calendarModel);
                    }else{
                        // A day that is already selected gets its normal style back.
                        restyleDay(day);
                    }
                    adapter.setSelectedDay(day);
                }
                break;
            case 3:
                TextView calendarCell = view.findViewById(R.id.dayLabel);
                if (isInCurrentMonth(calendar) && isNotDisabled(calendar)) {
                    ArrayList selectedDays = adapter.settings.selectedDays;
                    //if multiple days are being selected
                    if (selectedDays.size() > 1) {
                        //reset calendar by cleaning all views that have been marked
                                // as selected (starting or ending date cells)
                        ItemStream selectedStream = ItemStream.of(adapter.settings.selectedDays);
                        CallbackDispatcher restyler = new CallbackDispatcher(this, 0);

                        while (selectedStream.iterator.hasNext()) {
                            restyler.restyleDay(selectedStream.iterator.next());
                        }
                        selectSingle(calendarCell, calendar);
                    }

                    //if the first date is being selected
                    if (selectedDays.size() == 1) {
                        DayItem firstDayItem = (DayItem) adapter.settings.selectedDays.get(0);
                        Matcher notDisabled = new RatingChangeListener(this, 0);
                        // Every day between the first pick and this one is added, skipping
                        // disabled days.
                        ItemStream datesBetween = ItemStream
                                .of(CalendarUtils.getCalendarsBetween(firstDayItem.date, calendar))
                                .filter(notDisabled);

                        while (datesBetween.iterator.hasNext()) {
                            Calendar calendar2 = (Calendar) datesBetween.iterator.next();
                            adapter.setSelectedDay(new DayItem(calendar2));
                        }

                        //paint the cell if it won't exceed the max days constraint
                        List<Calendar> cellList = CalendarUtils.getCalendarsBetween(firstDayItem.date, calendar);
                        // For example, with maximumDaysRange 7, five days between gives 6 and the
                        // cell is painted, while six gives 7 and it is not. 0 means no limit. The
                        // days between are added either way.
                        int willSelectDays = cellList.size() + 1;
                        int maxDays = calendarModel.maximumDaysRange;
                        boolean rangeExceeded = maxDays != 0 && willSelectDays >= maxDays;
                        if (!rangeExceeded) {
                            DayStyler.applySelectedStyle(calendarCell, calendarModel);
                            adapter.setSelectedDay(new DayItem(calendarCell, calendar));
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (selectedDays.isEmpty()) {
                        selectSingle(calendarCell, calendar);
                    }
                }
                break;
        }
    }

    public final void handleSelection(CalendarHolder calendarHolder) {
        boolean enabled = isNotDisabled(calendarHolder.calendar) && isInRange(calendarHolder.calendar);
        // onDayClickListener must be a TaskDispatcher whose target is a TimePickerFragment, or
        // these casts throw.
        TimePickerFragment.onCalendarDayClick((TimePickerFragment) ((TaskDispatcher) calendarModel.onDayClickListener).target, calendarHolder);
    }

    public final boolean isNotDisabled(Calendar calendar) {
        return !calendarModel.disabledDays.contains(calendar);
    }

    public final boolean isInRange(Calendar calendar) {
        // A null bound leaves that side open. A day equal to a bound is inside, since before and
        // after are strict.
        if (calendarModel.minimumDate != null
                && calendar.before(calendarModel.minimumDate)) {

            return false;
        }
        if (calendarModel.maximumDate != null
                && calendar.after(calendarModel.maximumDate)) {
            return false;
        }
        return true;
    }

    public final void restyleDay(DayItem dayItem) {
        Calendar calendar = dayItem.date;
        TextView textView = (TextView) dayItem.view;
        // The unselected style depends on today's date.
        DayStyler.applyDayStyle(calendar, CalendarDates.today(), textView, calendarModel);
    }

    public final void selectSingle(TextView dayLabel, Calendar calendar) {
        // Clears the earlier selection so that this day becomes the only one.
        DayStyler.applySelectedStyle(dayLabel, calendarModel);
        CalendarSettings settings = adapter.settings;
        settings.selectedDays.clear();
        settings.selectedDays.add(new DayItem(dayLabel, calendar));
        adapter.refreshSelection();
    }

    public final boolean isInCurrentMonth(Calendar calendar) {
        // True only if the month field equals firstDayOfWeek and the day lies within the date
        // bounds.
        return calendar.get(Calendar.MONTH) == firstDayOfWeek && isInRange(calendar);
    }
}
