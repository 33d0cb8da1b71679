package pickdropinjection;

/** The injection entry point of the pick-and-drop screen; the fragment component implements it. */
public interface PickDropEntryPoint {
    void injectPickDrop();
}
