/*
 * Component interface that InjectableFragment calls to inject a fragment.
 */
package app.injection;

public interface FragmentInjector {
    void injectFragment();
}
