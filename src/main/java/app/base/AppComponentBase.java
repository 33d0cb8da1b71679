package app.base;

/** Base of the app-level component: the interfaces it serves, gathered in BaseBottomSheet. */
public abstract class AppComponentBase extends BaseBottomSheet implements dagger.hilt.components.SingletonComponent {}
