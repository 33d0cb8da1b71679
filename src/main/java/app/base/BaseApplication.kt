package app.base

import android.app.Application
import com.dravirel.module.MarketplaceApplication_GeneratedInjector
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's Application: it creates the app's component (AppComponent) for Hilt's component
 * managers, through which activities, fragments and view models get their dependencies; before the
 * app's own start runs, it gives the app state its context and reads the backend chosen in the
 * settings.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as MarketplaceApplication_GeneratedInjector).injectApplication()
        super.onCreate()
        ServicesModel.instance(this)
        Utilities.loadEnvironment(this)
    }
}
