/*
 * Declares one no-argument, no-result injection hook for implementors.
 */
package callbacks2;

public interface FiltersFragmentComponent {
    public void injectFiltersFragment();
}
