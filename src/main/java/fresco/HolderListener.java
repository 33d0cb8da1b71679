package fresco;

/**
 * The listener a ControllerHolder keeps for its owner.
 */
public interface HolderListener {
}
