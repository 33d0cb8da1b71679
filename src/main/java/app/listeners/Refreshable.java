/*
 * Callback with one action; both implementing listeners use it to reload a time picker's slots.
 */
package app.listeners;

public interface Refreshable {
    void refresh();
}
