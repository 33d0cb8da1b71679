package app.ui.callback

import android.view.View
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment

/** The splash's "restart" action once an update is downloaded: Play installs it and restarts the app. */
class SplashUpdateRestartListener(private val fragment: SplashFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.appUpdateManager.completeUpdate()
    }
}
