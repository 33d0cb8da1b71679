/*
 * Declares one method, injectSplashFragment, for implementers that inject the splash fragment.
 */
package splash;

public interface SplashFragmentEntryPoint {
    void injectSplashFragment();
}
