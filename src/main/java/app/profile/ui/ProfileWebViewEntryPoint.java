package app.profile.ui;

/** Injects the profile web view from the fragment component. */
public interface ProfileWebViewEntryPoint {
    void injectWebView();
}
