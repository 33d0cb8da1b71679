package addresslist;

/** Injects the address list from the fragment component. */
public interface AddressListComponent {
    void injectMyAddressesFragment();
}
