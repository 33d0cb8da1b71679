package com.dravirel.module.start

import android.Manifest
import android.app.Activity
import android.content.Context
import chat.ChatServer
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import storage.PreferenceManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The app's start from its manifest: the launcher activity runs its splash on to sign-in, or to home for a guest or a signed-in user. */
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
        browseToHome()
    }

    @Test
    fun aGuestsLoginOnHomeOpensTheSignIn() {
        val main = browseToHome()
        main.findViewById<View>(R.id.loginButton).also { assertTrue(it.isShown) }.performClick()
        assertEquals(AuthActivity::class.java.name, Shadows.shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun signedInBusinessUserGoesStraightToHome() {
        signedInHome("user-start", "+15550100")
    }

    companion object {
        /**
         * The values a collector of the flow sees: every value it takes when unconfined, or, resumed through the main
         * looper as the screens' collectors may be, what the flow holds each time it runs.
         */
        fun <T> record(flow: Flow<T>, on: CoroutineDispatcher = Dispatchers.Unconfined): List<T> {
            val seen = mutableListOf<T>()
            flow.onEach { seen.add(it) }.launchIn(CoroutineScope(on))
            return seen
        }

        /** The chat stand-in of the last signed-in start. */
        lateinit var chat: ChatServer

        /** The address of [chat]. */
        lateinit var chatUrl: String

        /** A signed-in business user's start: a session kept from an earlier sign-in, on to home; with [sameChat], on the last start's chat stand-in. */
        fun signedInHome(user: String, phone: String, sameChat: Boolean = false): MainActivity {
            MarketBackend.use()
            // A fresh start has loaded no marketplace yet (the app state outlives the tests' applications).
            ServicesModel.instance().servicesInitialized = false
            // A session kept from an earlier sign-in, as the activation stores it.
            val token = MarketBackend.signIn(user, phone)
            val business = URL(MarketBackend.server.url() + "api/market/app/businessInfo").openConnection() as HttpURLConnection
            business.requestMethod = "POST"
            business.doOutput = true
            business.setRequestProperty("Authorization", "Bearer $token")
            business.outputStream.use { it.write("""{"businessId":"B-1","businessName":"Start Foods"}""".toByteArray()) }
            assertEquals(200, business.responseCode)
            PreferenceManager.put(null, UserKeys.LOGIN.key, true)
            // The support chat starts with the session; its backend is the chat stand-in.
            if (!sameChat) chat = ChatServer("stubs/server/chat/chat-data.json").also { chatUrl = "http://127.0.0.1:${it.start(0)}" }
            RuntimeEnvironment.getApplication().getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).edit()
                .putString(AuthActivity.CHAT_URL, chatUrl).commit()
            val activity = AppStart.launch().get()
            AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity() != null }, 20000)
            return assertHome(activity)
        }

        /** The guest's way in: the splash's Browse button, then the home screen of MainActivity. */
        fun browseToHome(): MainActivity {
            MarketBackend.use()
            // A guest: no session kept from an earlier sign-in.
            PreferenceManager.put(null, UserKeys.LOGIN.key, false)
            // A fresh start has no store open and no marketplace loaded yet (the app state outlives the tests' applications).
            ServicesModel.instance().activeService = null
            ServicesModel.instance().servicesInitialized = false
            val activity = AppStart.launch().get() as FragmentActivity
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val splash = host.childFragmentManager.fragments.filterIsInstance<SplashFragment>().first()
            assertTrue("splash never ready", AppStart.runUntil({ splash.viewModel.uiState.value.ready }, 20000))
            Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            activity.findViewById<View>(R.id.browseButton).performClick()
            AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity() != null }, 20000)
            return assertHome(activity)
        }

        fun assertHome(activity: Activity): MainActivity {
            val intent = Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent?.component?.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val mainHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val home = AppStart.runUntil({ mainHost.navController.currentDestination?.id == R.id.homeFragment && main.findViewById<View>(R.id.nav_host_fragment).isShown }, 20000)
            val texts = AppStart.visibleTexts(main.window.decorView)
            println("home: $texts")
            AppStart.screenshot(main, File("target/start/home.png"))
            assertTrue("at ${mainHost.navController.currentDestination?.id}: $texts", home)
            assertFalse("the main screen closed itself", main.isFinishing)
            return main
        }
    }
}
