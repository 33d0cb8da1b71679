package app.base

import android.app.Application
import com.dravirel.module.MarketplaceApplication_GeneratedInjector
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's Application: before the app's own start runs, it gives the app state its
 * context and reads the backend chosen in the settings. It creates the app's component, which the
 * activities, fragments and view model factories reach through Hilt's component managers.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        ServicesModel.instance(this)
        Utilities.loadEnvironment(this)
        (generatedComponent() as MarketplaceApplication_GeneratedInjector).injectApplication()
    }
}
