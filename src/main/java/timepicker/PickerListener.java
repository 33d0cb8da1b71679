/*
 * Single-method callback telling a listener that the picker has closed.
 */
package timepicker;

public interface PickerListener {

    void onPickerClosed();
}
