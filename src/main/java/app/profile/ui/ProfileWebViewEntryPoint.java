package app.profile.ui;

/**
 * The injection entry the component offers for the profile web view.
 */
public interface ProfileWebViewEntryPoint {
    void injectWebView();
}
