package app.base;

/** Base of the view-model component: the interfaces it serves, gathered in BaseNavFragmentFactory. */
public abstract class ViewModelComponentBase extends BaseNavFragmentFactory
        implements dagger.hilt.android.components.ViewModelComponent {}
