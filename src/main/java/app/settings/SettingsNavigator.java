/*
 * Declares one no-argument callback, onNavigate, for implementers to fulfil.
 */
package app.settings;

public interface SettingsNavigator {
    void onNavigate();
}
