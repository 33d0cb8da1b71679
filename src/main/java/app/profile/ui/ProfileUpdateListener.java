/*
 * Callback interface with a single update method taking no arguments.
 */
package app.profile.ui;

public interface ProfileUpdateListener {
    void update();
}
