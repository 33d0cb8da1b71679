package com.dravirel.module.auth

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.domain.model.response.Config
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows

/** The sign-in screens hosted by the launcher activity, driven through their own buttons as a user taps them. */
@RunWith(AppRunner::class)
class SignInScreensTest {
    private lateinit var activity: FragmentActivity
    private lateinit var host: NavHostFragment
    private val at get() = host.navController.currentDestination?.id
    private fun text(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)
    private fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    @Before
    fun openLogin() {
        MarketBackend.use()
        Utilities.setJWTToken(null)
        storage.PreferenceManager.clear()
        activity = AppStart.launch().get() as FragmentActivity
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val splash = host.childFragmentManager.fragments.filterIsInstance<SplashFragment>().first()
        assertTrue("splash never ready", AppStart.runUntil({ splash.viewModel.uiState.value.ready }, 20_000))
        // The market's sign-in settings: phone by code on the app's own screens, e-mail by the app's own link screen
        ServicesModel.instance().config!!.authentication.apply {
            loginWithOtpEnabled = Config(value = true)
            loginWithEmail = Config(value = true, data = hashMapOf("CUSTOM_EMAIL_LINK_LOGIN" to true, "DYNAMIC_EMAIL_LINK" to "market.example.com"))
        }
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tap(R.id.loginButton)
        assertTrue(AppStart.runUntil({ at == R.id.loginFragment }, 20_000))
    }

    @Test
    fun phoneAndCodeSignInSignsTheUserInAndMovesOn() {
        tap(R.id.phoneBtn)
        assertTrue(AppStart.runUntil({ at == R.id.phoneAuthFragment }, 10_000))
        text(R.id.phone_tie, "4155550133")
        tap(R.id.verifyPhoneBtn)
        assertTrue("at $at: ${AppStart.visibleTexts(activity.window.decorView)}", AppStart.runUntil({ at == R.id.phoneOtpFragment }, 10_000))

        listOf(R.id.square1, R.id.square2, R.id.square3, R.id.square4, R.id.square5, R.id.square6).forEachIndexed { i, id -> text(id, "${i + 1}") }

        val next = AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
            || at == R.id.businessInformationFragment || at == R.id.userDetailsSheet }, 20_000)
        assertTrue("at $at: ${AppStart.visibleTexts(activity.window.decorView)}", next)
        assertTrue(Utilities.isLoggedIn())
        assertEquals("+14155550133", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.PHONE.key))
    }

    @Test
    fun anInvalidPhoneNumberIsRefusedOnThePhoneScreen() {
        tap(R.id.phoneBtn)
        assertTrue(AppStart.runUntil({ at == R.id.phoneAuthFragment }, 10_000))
        text(R.id.phone_tie, "12")
        tap(R.id.verifyPhoneBtn)
        AppStart.runUntil({ false }, 1_000)
        assertEquals(R.id.phoneAuthFragment, at)
        assertTrue(activity.findViewById<View>(R.id.verifyPhoneBtn).isEnabled)
    }

    @Test
    fun emailLinkIsSentFromTheEmailScreenAndAnInvalidAddressRefused() {
        tap(R.id.emailBtn)
        assertTrue(AppStart.runUntil({ at == R.id.emailFragment }, 10_000))
        text(R.id.emial_tie, "ana@")
        tap(R.id.sendEmailBtn)
        AppStart.runUntil({ false }, 500)
        assertEquals(R.id.emailFragment, at)
        assertFalse(activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.email_til).error.isNullOrEmpty())

        text(R.id.emial_tie, "ana@example.com")
        tap(R.id.sendEmailBtn)
        assertTrue("at $at", AppStart.runUntil({ at == R.id.emailSuccessFragment }, 10_000))
    }
}
