package editaddress;

/** The injection entry point of the edit-address screen; the fragment component implements it. */
public interface EditEddressInjector {
    void injectEditDravirelFragment();
}
