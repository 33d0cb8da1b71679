package picker;

/** The injection entry point of the address-picker screen; the fragment component implements it. */
public interface CalendarSettings {
    void injectDravirelPickerFragment();
}
