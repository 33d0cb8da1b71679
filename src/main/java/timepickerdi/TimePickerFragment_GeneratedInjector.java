package timepickerdi;

/** Injects the time picker from the fragment component. */
public interface TimePickerFragment_GeneratedInjector {
    void inject();
}
