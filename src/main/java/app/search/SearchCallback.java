/*
 * Single-method callback signalled with no arguments when work finishes.
 */
package app.search;

public interface SearchCallback {
    void onFinished();
}
