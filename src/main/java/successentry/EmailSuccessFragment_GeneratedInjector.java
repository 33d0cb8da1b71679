package successentry;

/** Injects the e-mail sent screen from the fragment component. */
public interface EmailSuccessFragment_GeneratedInjector {
    void injectEmailSuccessFragment();
}
