package calendar.day;

import java.util.Calendar;
import java.util.List;

public final class EventMarker {
    public static void markEvents(Calendar calendar, d_2 settings) {
        List<k3.g_2> events = settings.B;
        // Returns early only when there are no events and settings.r is false.
        if (events == null && !settings.r) {
            return;
        }

        g3.e_2 stream = g3.e_2.d(events);
        while (stream.a.hasNext()) {
            ((k3.g_2) stream.a.next()).a.equals(calendar);
        }
    }
}
