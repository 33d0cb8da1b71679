/*
 * Pairs a calendar date with an optional view and compares by date alone, so a DayItem equals
 * another DayItem, or a bare Calendar, whose date is equal.
 */
package calendar.day;

import android.view.View;

import java.util.Calendar;

public final class DayItem {
    public Calendar date;
    public View view;

    public DayItem(Calendar date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DayItem) {
            return this.date.equals(((DayItem) other).date);
        }

        // Any other type falls back to identity equality.
        return other instanceof Calendar ? this.date.equals(other) : super.equals(other);
    }

    public DayItem(View view, Calendar date) {
        this.view = view;
        this.date = date;
    }
}
