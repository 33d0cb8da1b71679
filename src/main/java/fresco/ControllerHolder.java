/*
 * Keeps one mutable HolderListener reference as a ListenerOwner implementation.
 */
package fresco;

import imaging.ListenerOwner;

public final class ControllerHolder implements ListenerOwner {
    public HolderListener listener;
}
