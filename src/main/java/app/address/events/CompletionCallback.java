/*
 * Single-method callback whose implementer injects a CreateDravirelFragment when asked.
 */
package app.address.events;

public interface CompletionCallback {
    void injectCreateDravirelFragment();
}
