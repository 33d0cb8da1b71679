package timepicker;

import java.util.ArrayList;

import org.joda.time.LocalDate;

/**
 * Data structure holding the permitted times of day
 * that an order can be delivered.
 */
public final class TimeSlot {
    /**
     * Text shown for the slot; after a time is picked it is replaced with that delivery time.
     */
    public String label;
    public boolean open;
    public String message;

    /**
     * Nested slots for a day; filled into the picker list when this entry is chosen.
     */
    public ArrayList<TimeSlot> slots;

    public LocalDate date;

}
