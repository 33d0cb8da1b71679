package settingdi;

/** Injects the settings screen from the fragment component. */
public interface SettingsFragment_GeneratedInjector {
    void inject();
}
