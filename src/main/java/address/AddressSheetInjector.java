package address;

/**
 * The interface for injecting dependencies into the
 * {@link AddressSheet}.
 */
public interface AddressSheetInjector {

    /**
     * Called once per sheet, from the first onAttach.
     */
    void inject();
}
