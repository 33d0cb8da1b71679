package addresslist;

/** The injection entry point of the address-list screen; the fragment component implements it. */
public interface AddressListComponent {
    void injectMyAddressesFragment();
}
