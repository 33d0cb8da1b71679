/*
 * Abstract type with no body that groups an application injector interface with Hilt service and
 * activity-retained component builder entry points.
 */
package app.base;

public abstract class BaseBottomSheet
        implements com.dravirel.module.MarketplaceApplication_GeneratedInjector,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
