package app.base.fragment;

/**
 * Entry point used by {@link BaseHiltFragment} to inject its dependencies.
 */
public interface FragmentInjector {
    /**
     * Called once per fragment instance, guarded by the injected flag.
     */
    void inject3();
}
