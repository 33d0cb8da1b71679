/*
 * Injection hook reached through the generated component; called once on first attach.
 */
package app.profile.ui;

public interface InjectableSheet {
    void inject();
}
