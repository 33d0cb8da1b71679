package app.home;

/** Injects the providers list from the fragment component. */
public interface ProvidersFragmentComponent {
    void injectProvidersFragment();
}
