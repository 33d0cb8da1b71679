/*
 * Predicate for stream filtering that accepts an event day only when its calendar equals the one
 * given to the constructor.
 */
package app.listeners;

import com.annimon.stream.function.Predicate;
import com.applandeo.materialcalendarview.EventDay;

import java.util.Calendar;

public final class CalendarMatcher implements Predicate {

    public final Calendar calendar;

    public CalendarMatcher(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final boolean test(Object obj) {
        return ((EventDay) obj).getCalendar().equals(calendar);
    }
}
