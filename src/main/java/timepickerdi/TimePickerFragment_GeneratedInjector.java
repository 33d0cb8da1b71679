package timepickerdi;

/**
 * Injector of the delivery time picker (its screen's component implements it).
 */
public interface TimePickerFragment_GeneratedInjector {
    void inject();
}
