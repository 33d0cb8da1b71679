package com.dravirel.module.start

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import java.io.File

/** The app's start from its manifest: the launcher activity runs its splash through to the sign-in screen. */
@RunWith(AppRunner::class)
class AppStartTest {
    @Test
    fun firstTimeUserReachesLogin() {
        MarketBackend.use()
        val activity = AppStart.launch().get() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val splash = host.childFragmentManager.fragments.filterIsInstance<SplashFragment>().first()
        assertTrue("splash never ready", AppStart.runUntil({ splash.viewModel.uiState.value.ready }, 20000))
        println("splash: " + AppStart.visibleTexts(activity.window.decorView))
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.findViewById<View>(R.id.loginButton).performClick()
        val reached = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.loginFragment }, 20000)
        val texts = AppStart.visibleTexts(activity.window.decorView)
        println("login: $texts")
        AppStart.screenshot(activity, File("target/start/login.png"))
        assertTrue("at ${host.navController.currentDestination?.id}: $texts", reached)
    }

    @Test
    fun browsingOpensTheHomeScreen() {
        MarketBackend.use()
        val activity = AppStart.launch().get() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val splash = host.childFragmentManager.fragments.filterIsInstance<SplashFragment>().first()
        assertTrue("splash never ready", AppStart.runUntil({ splash.viewModel.uiState.value.ready }, 20000))
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.findViewById<View>(R.id.browseButton).performClick()
        AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity() != null }, 20000)
        val intent = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mainHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = AppStart.runUntil({ mainHost.navController.currentDestination?.id == R.id.homeFragment && main.findViewById<View>(R.id.nav_host_fragment).isShown }, 20000)
        val texts = AppStart.visibleTexts(main.window.decorView)
        println("home: $texts")
        AppStart.screenshot(main, File("target/start/home.png"))
        assertTrue("at ${mainHost.navController.currentDestination?.id}: $texts", home)
    }
}
