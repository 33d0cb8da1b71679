/*
 * Declares a single no-argument callback that an implementer runs to refresh itself.
 */
package clicks;

public interface Refreshable {
    void refresh();
}
