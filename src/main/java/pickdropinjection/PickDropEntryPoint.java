package pickdropinjection;

/** Injects the pick-up and drop-off screen from the fragment component. */
public interface PickDropEntryPoint {
    void injectPickDrop();
}
