package imaging;

/**
 * Marks a holder that owns a controller listener (fresco.ControllerHolder).
 */
public interface ListenerOwner {
}
