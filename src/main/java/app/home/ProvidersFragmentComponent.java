package app.home;

/**
 * Injector of the store group screen (its screen's component implements it).
 */
public interface ProvidersFragmentComponent {
    void injectProvidersFragment();
}
