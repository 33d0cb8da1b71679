package troubleentry;

/** Injects the e-mail trouble screen from the fragment component. */
public interface EmailTroubleFragment_GeneratedInjector {
    void injectEmailTroubleFragment();
}
