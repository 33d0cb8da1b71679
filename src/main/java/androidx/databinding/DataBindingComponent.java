package androidx.databinding;

import adapters.AdapterBindingComponent;

/**
 * The component that data binding hands to each binding (the build tools generate it per app):
 * one getter per class whose binding adapters need an instance.
 */
public interface DataBindingComponent {
    AdapterBindingComponent getAdapterBindingComponent();
}
