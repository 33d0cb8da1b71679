/*
 * Reads the event days from the calendar settings and, when they exist and events are enabled,
 * compares each event's calendar with the given day. DayStyler calls this for every day other than
 * the reference day.
 */
package calendar.day;

import com.annimon.stream.Stream;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;

import java.util.Calendar;
import java.util.List;

public final class EventMarker {
    public static void markEvents(Calendar calendar, CalendarProperties settings) {
        List<EventDay> events = settings.getEventDays();
        // Returns early when there are no events or settings.r is false.
        if (events == null || !settings.getEventsEnabled()) {
            return;
        }

        Stream<EventDay> stream = Stream.of(events);
        while (stream.iterator().hasNext()) {
            stream.iterator().next().getCalendar().equals(calendar);
        }
    }
}
