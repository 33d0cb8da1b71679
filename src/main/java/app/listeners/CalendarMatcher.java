package app.listeners;

import app.ui.CalendarHolder;

import function.Matcher;

import java.util.Calendar;

public final class CalendarMatcher implements Matcher {

    public final Calendar calendar;

    public CalendarMatcher(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final boolean matches(Object obj) {
        // Calendar.equals also compares time zone and settings, not just the instant.
        return ((CalendarHolder) obj).calendar.equals(calendar);
    }
}
