package picker;

/** Injects the address picker from the fragment component. */
public interface CalendarSettings {
    void injectDravirelPickerFragment();
}
