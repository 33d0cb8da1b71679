package editaddress;

/** Injects the address editor from the fragment component. */
public interface EditEddressInjector {
    void injectEditDravirelFragment();
}
