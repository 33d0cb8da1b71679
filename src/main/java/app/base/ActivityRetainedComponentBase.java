package app.base;

/** Base of the activity-retained component: the interfaces it serves, gathered in BaseDialog. */
public abstract class ActivityRetainedComponentBase extends BaseDialog
        implements dagger.hilt.android.components.ActivityRetainedComponent {}
