package app.base;

/** Base of the activity component: the interfaces it serves, gathered in BaseActivity. */
public abstract class ActivityComponentBase extends BaseActivity
        implements dagger.hilt.android.components.ActivityComponent {}
