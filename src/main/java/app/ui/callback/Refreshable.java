/*
 * Declares one refresh method, with no arguments and no result, for implementers to supply.
 */
package app.ui.callback;

public interface Refreshable {
    void refresh();
}
