package adapters;

/**
 * Holder of the binding adapters that need an instance; the binding component hands it to
 * bindings that ask for it (oos_sheet checks it is present before filling its list).
 */
public class AdapterBindingComponent {
}
