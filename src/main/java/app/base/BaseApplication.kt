package app.base

import android.app.Application
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities

/**
 * Base of the app's Application: before the app's own start runs, it gives the app state its
 * context and reads the backend chosen in the settings.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ServicesModel.instance(this)
        Utilities.loadEnvironment(this)
    }
}
