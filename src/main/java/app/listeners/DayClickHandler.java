/*
 * Handles taps on calendar grid cells. The tapped item becomes a Calendar, and the day-click
 * listener is notified with an EventDay before any selection changes. Selection and cell styling
 * are then updated by the calendar type in the shared properties: 0 replaces the selection, 1
 * moves a single selection, 2 toggles a day and 3 builds a range. Selection state lives in both
 * the properties' selected-day list and the page adapter.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ui.CalendarHolder;
import app.ui.CalendarUtils;

import com.applandeo.materialcalendarview.adapters.CalendarPageAdapter;
import com.applandeo.materialcalendarview.utils.DateUtils;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.applandeo.materialcalendarview.utils.SelectedDay;
import com.applandeo.materialcalendarview.EventDay;
import calendar.day.DayItem;
import calendar.day.DayStyler;

import com.ixvarel.R;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;

import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import com.annimon.stream.Stream;

public final class DayClickHandler implements AdapterView.OnItemClickListener {

    public CalendarPageAdapter adapter;
    public CalendarProperties calendarModel;
    /**
     * Compared against Calendar.MONTH in isInCurrentMonth, so it acts as a zero-based month
     * number; negative constructor values become 11.
     */
    public int firstDayOfWeek;

    public DayClickHandler(CalendarPageAdapter adapter, CalendarProperties calendarModel, int firstDayOfWeek) {
        this.adapter = adapter;
        this.calendarModel = calendarModel;
        this.firstDayOfWeek = firstDayOfWeek >= 0 ? firstDayOfWeek : 11;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are Dates; each is copied into a GregorianCalendar, keeping its time
        // of day for the later equality checks.
        Object item = parent.getItemAtPosition(position);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime((Date) item);
        if (calendarModel.getOnDayClickListener() != null) {
            List<EventDay> calendars = calendarModel.getEventDays();
            if (calendars != null) {
                // Reusing an existing EventDay with an equal calendar hands the listener that
                // stored instance instead of a fresh one; Calendar equality also compares time and
                // calendar settings.
                Predicate matcher = new CalendarMatcher(calendar);

                Object match = Stream
                        .of(calendars)
                        .filter(matcher)
                        .findFirst()
                        .orElse(null);

                if (match != null) {
                    handleSelection((EventDay) match); //if this equals an existing holder
                } else {
                    handleSelection(new EventDay(calendar)); //else, this is a new holder
                }
            } else {
                handleSelection(new EventDay(calendar));

            }
        }

        switch (calendarModel.getCalendarType()) {
            case 0:
                // Clears the list, then registers the tapped day with the whole cell view, without
                // checking disabled days or bounds.
                CalendarProperties settings = calendarModel;
                settings.getSelectedDays().clear();
                adapter.setSelectedDay(new SelectedDay(calendar, view));
                break;
            case 1:
                SelectedDay selectedDay = adapter.getSelectedDay();
                TextView currentCell = view.findViewById(R.id.dayLabel);
                // Selection moves only when one already exists, the tapped date differs from it,
                // and the date passes the month, range and disabled checks; the new cell is
                // painted and the old one restored.
                boolean canBeSelected = selectedDay != null &&
                        !calendar.equals(selectedDay.getCalendar()) &&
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
                    SelectedDay day = new SelectedDay(calendar, cell);
                    // An unselected day is painted as selected and a selected one is restored;
                    // setSelectedDay is called either way, and contains relies on SelectedDay
                    // equality.
                    boolean contains = calendarModel.getSelectedDays().contains(day);
                    if(!contains) {
                        DayStyler.applySelectedStyle(cell, calendarModel);
                    }else{
                        restyleDay(day);
                    }
                    adapter.setSelectedDay(day);
                }
                break;
            case 3:
                TextView calendarCell = view.findViewById(R.id.dayLabel);
                if (isInCurrentMonth(calendar) && isNotDisabled(calendar)) {
                    List selectedDays = calendarModel.getSelectedDays();
                    //if multiple days are being selected
                    if (selectedDays.size() > 1) {
                        //reset calendar by cleaning all views that have been marked
                                // as selected (starting or ending date cells)
                        Stream selectedStream = Stream.of(calendarModel.getSelectedDays());
                        // With a range already chosen, every selected cell is restored and the
                        // tapped day becomes the new single start.
                        CallbackDispatcher restyler = new CallbackDispatcher(this, 0);

                        while (selectedStream.iterator().hasNext()) {
                            restyler.restyleDay(selectedStream.iterator().next());
                        }
                        selectSingle(calendarCell, calendar);
                    }

                    //if the first date is being selected
                    if (selectedDays.size() == 1) {
                        SelectedDay firstDayItem = adapter.getSelectedDay();
                        // Kind 0 of RatingChangeListener is the disabled-day filter, so only
                        // enabled dates between start and tap are marked.
                        Predicate notDisabled = new RatingChangeListener(this, 0);
                        Stream datesBetween = Stream
                                .of(CalendarUtils.getCalendarsBetween(firstDayItem.getCalendar(), calendar))
                                .filter(notDisabled);

                        while (datesBetween.iterator().hasNext()) {
                            Calendar calendar2 = (Calendar) datesBetween.iterator().next();
                            adapter.setSelectedDay(new SelectedDay(calendar2));
                        }

                        //paint the cell if it won't exceed the max days constraint
                        List<Calendar> cellList = CalendarUtils.getCalendarsBetween(firstDayItem.getCalendar(), calendar);
                        // Example: with a maximum of 5, three calendars between gives 4 and paints
                        // the cell, while four gives 5 and does not. A maximum of 0 means no
                        // limit. The dates between are already marked whatever the outcome.
                        int willSelectDays = cellList.size() + 1;
                        int maxDays = calendarModel.getMaximumDaysRange();
                        boolean rangeExceeded = maxDays != 0 && willSelectDays >= maxDays;
                        if (!rangeExceeded) {
                            DayStyler.applySelectedStyle(calendarCell, calendarModel);
                            adapter.setSelectedDay(new SelectedDay(calendar, calendarCell));
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The size checks are separate ifs, so this one reads the list after the
                    // blocks above may have cleared it.
                    if (selectedDays.isEmpty()) {
                        selectSingle(calendarCell, calendar);
                    }
                }
                break;
        }
    }

    /**
     * Marks the day enabled only when it is not disabled and within bounds, then notifies the
     * listener; callers must make sure the listener is set, or the call throws
     * NullPointerException.
     */
    public final void handleSelection(EventDay calendarHolder) {
        boolean enabled = isNotDisabled(calendarHolder.getCalendar()) && isInRange(calendarHolder.getCalendar());
        calendarHolder.setEnabled(enabled);
        calendarModel.getOnDayClickListener().onDayClick(calendarHolder);
    }

    public final boolean isNotDisabled(Calendar calendar) {
        // Uses List.contains, so a day counts as disabled only if an equal Calendar, with the same
        // instant and settings, is in the list.
        return !calendarModel.getDisabledDays().contains(calendar);
    }

    /**
     * Dates equal to a bound count as in range, since only strictly earlier or later dates are
     * rejected; a null bound is ignored.
     */
    public final boolean isInRange(Calendar calendar) {
        if (calendarModel.getMinimumDate() != null
                && calendar.before(calendarModel.getMinimumDate())) {

            return false;
        }
        if (calendarModel.getMaximumDate() != null
                && calendar.after(calendarModel.getMaximumDate())) {
            return false;
        }
        return true;
    }

    public final void restyleDay(SelectedDay dayItem) {
        // Reapplies the normal day style, measured against today's midnight, to the view stored in
        // the SelectedDay; that view must be a TextView.
        Calendar calendar = dayItem.getCalendar();
        TextView textView = (TextView) dayItem.getView();
        DayStyler.applyDayStyle(calendar, DateUtils.getMidnightCalendar(), textView, calendarModel);
    }

    public final void selectSingle(TextView dayLabel, Calendar calendar) {
        DayStyler.applySelectedStyle(dayLabel, calendarModel);
        CalendarProperties settings = calendarModel;
        settings.getSelectedDays().clear();
        adapter.setSelectedDay(new SelectedDay(calendar, dayLabel));
    }

    public final boolean isInCurrentMonth(Calendar calendar) {
        // Example: with the default 11, only December dates within the min/max bounds pass.
        return calendar.get(Calendar.MONTH) == firstDayOfWeek && isInRange(calendar);
    }
}
