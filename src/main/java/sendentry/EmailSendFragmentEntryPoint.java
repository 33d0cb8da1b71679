package sendentry;

/** Injects the e-mail sign-in screen from the fragment component. */
public interface EmailSendFragmentEntryPoint {
    void injectEmailFragment();
}
