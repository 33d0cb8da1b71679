/*
 * Lists the calendar days lying strictly between two dates, given in either order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class CalendarUtils {
    public static ArrayList<Calendar> getCalendarsBetweenDates(Date startDate, Date endDate) {
        ArrayList<Calendar> arrayList = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        // Adding each calendar's zone and DST offsets compares local wall-clock times, and toDays
        // truncates partial days: 1 Jan 00:00 to 4 Jan 00:00 gives 3.
        long days = TimeUnit.MILLISECONDS.toDays(
                (end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET))
                        - (start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET)));
        // Starting at 1 and stopping below days excludes both ends: days = 3 yields 2 and 3 Jan,
        // each keeping start's time of day; fewer than 2 whole days yields an empty list.
        for (int i = 1; i < days; i++) {
            Calendar calendar = (Calendar) start.clone();
            arrayList.add(calendar);
            // The list holds the same object that is shifted here, so it sees the moved date;
            // field 5 is Calendar.DATE.
            calendar.add(5, i);
        }
        return arrayList;
    }

    public static ArrayList<Calendar> getCalendarsBetween(Calendar first, Calendar second) {
        // Reversed arguments are swapped, since a negative day count would give an empty list.
        if (second.before(first)) {
            return getCalendarsBetweenDates(second.getTime(), first.getTime());
        }
        return getCalendarsBetweenDates(first.getTime(), second.getTime());
    }
}
