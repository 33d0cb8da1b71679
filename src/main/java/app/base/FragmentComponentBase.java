package app.base;

/** Base of the fragment component: the injectors it serves, gathered in BaseFragment2. */
public abstract class FragmentComponentBase extends BaseFragment2
        implements dagger.hilt.android.components.FragmentComponent {}
