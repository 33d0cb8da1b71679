/*
 * Mutable holder wrapping one Calendar reference that callers may reassign.
 */
package app.ui;

import java.util.Calendar;

public final class CalendarHolder {
    public Calendar calendar;

    public CalendarHolder(Calendar calendar) {
        this.calendar = calendar;
    }
}
