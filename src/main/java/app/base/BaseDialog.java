/*
 * Abstract type with no body that joins Hilt activity builder and activity-retained lifecycle
 * entry points into one component type.
 */
package app.base;

public abstract class BaseDialog
        implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
