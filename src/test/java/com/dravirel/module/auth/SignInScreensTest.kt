/*
 * Drives the sign-in screens under Robolectric as a first-time user would, from the launcher's
 * splash through login, phone, code, e-mail and business screens, then checks the navigation
 * destination, the saved preferences and the activities started. openLogin resets the event bus,
 * the market backend, the token and the stored preferences before it launches, so each test begins
 * signed out on the login screen. The nav host's destination is read live through `at`, and waits
 * go through AppStart.runUntil with a condition and a time limit. FirebaseUI screens are reached
 * by taking the started-for-result request, building its activity by hand and handing its result
 * back. The companion's helpers take the activity as an argument, so the checkout tests reach the
 * same screens through them.
 */
package com.dravirel.module.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.domain.model.response.Config
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.components.LabelledImageButton
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.firebase.ui.auth.AuthUI
import localization.LocaleHelper
import preferences.AppPreferences
import com.ixvarel.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/** The sign-in screens hosted by the launcher activity, with the market's served sign-in settings, driven through their own buttons as a user taps them. */
@RunWith(AppRunner::class)
class SignInScreensTest {
    /**
     * Kept past setup so a later intent, the e-mail link, can be delivered to the same running
     * activity through newIntent.
     */
    private lateinit var start: ActivityController<out Activity>
    /**
     * Cast so its supportFragmentManager is reachable; the Arabic test reassigns it after a second
     * launch.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Set by toLogin and reassigned with the activity, so `at` always reads the host of the
     * current launch.
     */
    private lateinit var host: NavHostFragment
    /**
     * A getter, evaluated on every read, so a runUntil condition sees the destination as it
     * changes; null while the controller has no destination.
     */
    private val at get() = host.navController.currentDestination?.id
    private fun text(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)
    /**
     * performClick calls the click listener directly, with no touch events, unlike tapWord.
     */
    private fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    /** A finger's tap where the word shows. */
    private fun tapWord(word: String) {
        // Depth-first search in child-index order for the first shown TextView whose text equals
        // the word; null when none matches, which makes the `!!` below fail the test.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == word) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = find(activity.window.decorView)!!
        // Window coordinates, the same frame the decor view's touch dispatch uses. For a 200×80
        // view at (100, 400), both events land at (200, 440).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up at the same point, with zero times and no meta state, go through the
            // decor view's normal dispatch, so the view under the point, not a chosen one, takes
            // the tap.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        // The click that follows ACTION_UP is posted to the main looper; idling it runs that click
        // before the test reads the destination.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs before each test, in this order: the bus, backend, token and preferences are reset
     * before the launch reads them.
     */
    @Before
    fun openLogin() {
        // screens that earlier tests left running take no event of this test
        EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
        MarketBackend.use()
        Utilities.setJWTToken(null)
        // With the token cleared as well, the launch finds no session and shows the splash's Login
        // path that toLogin expects.
        storage.PreferenceManager.clear()
        start = AppStart.launch()
        activity = start.get() as FragmentActivity
        host = toLogin(activity)
    }

    @Test
    fun phoneAndCodeSignInOfANewUserAsksForTheBusinessAndSkippingItEndsOnHome() {
        // The national number typed is stored with the country prefix the phone screen adds:
        // "4155550133" becomes "+14155550133".
        signInByPhone(activity, "4155550133")
        assertTrue(Utilities.isLoggedIn())
        assertEquals("+14155550133", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.PHONE.key))

        // Skipping the business form still ends signed in, with no business id saved.
        skipBusiness(activity)
        AppStartTest.assertHome(activity)
        assertTrue(Utilities.isLoggedIn())
        assertEquals("", BusinessInfo.businessId)
    }

    @Test
    fun theLoginButtonsShowTheirWordsAndBackStepsBackThroughTheSignInScreens() {
        // Only shown buttons count, so the assertion below also requires the Facebook and Google
        // buttons to be hidden under the served settings.
        val shown = listOf(R.id.facebookBtn, R.id.googleBtn, R.id.emailBtn, R.id.phoneBtn)
            .map { activity.findViewById<LabelledImageButton>(it) }.filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf(R.string.login_with_email, R.string.login_with_phone).map { activity.getString(it) }, shown)
        // The screens stand below the launcher's logo, which covers none of their words.
        val logo = (activity as AuthActivity).binding.logo
        val navHost = activity.findViewById<View>(R.id.nav_host_fragment)
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // The logo's bottom edge, its top plus height, must not pass the nav host's top edge.
        assertTrue(logo.isShown && top(logo) + logo.height <= top(navHost))
        // Each Back gives the app 300 ms with a condition that never holds, so the pop has settled
        // before `at` is read.
        val back = { activity.onBackPressedDispatcher.onBackPressed(); AppStart.runUntil({ false }, 300) }

        tap(R.id.emailBtn)
        // The assertion fails if the e-mail screen is not reached within 10 000 ms.
        assertTrue(AppStart.runUntil({ at == R.id.emailFragment }, 10_000))
        back()
        assertEquals(R.id.loginFragment, at)
        // The e-mail screen's Cancel steps back too.
        tap(R.id.emailBtn)
        assertTrue(AppStart.runUntil({ at == R.id.emailFragment }, 10_000))
        // Cancel is found by its shown text and tapped through touch events.
        tapWord("Cancel")
        assertEquals(R.id.loginFragment, at)
        tap(R.id.phoneBtn)
        assertTrue(AppStart.runUntil({ at == R.id.phoneAuthFragment }, 10_000))
        // The phone screen's title, and its field inside its box.
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.phone_title)))
        // The phone box must wrap the very EditText the test types into, checked by identity.
        assertTrue(activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phone_til).editText === activity.findViewById(R.id.phone_tie))
        text(R.id.phone_tie, "4155550136")
        tap(R.id.verifyPhoneBtn)
        assertTrue(AppStart.runUntil({ at == R.id.phoneOtpFragment }, 10_000))
        back()
        assertEquals(R.id.phoneAuthFragment, at)
        back()
        assertEquals(R.id.loginFragment, at)
        back()
        // Three Backs unwind the code, phone and login screens in turn, back to the splash.
        assertEquals(R.id.splashFragment, at)
        // No blank rows for the language and country buttons the splash does not offer.
        assertFalse(listOf(R.id.languageButton, R.id.countryButton).any { activity.findViewById<View>(it).isShown })
        // Checked before the last Back, so the finishing seen afterwards comes from that Back
        // alone.
        assertFalse(activity.isFinishing)
        // the graph's first screen has nothing behind it: Back leaves the app
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInvalidPhoneNumberIsRefusedOnThePhoneScreen() {
        tap(R.id.phoneBtn)
        assertTrue(AppStart.runUntil({ at == R.id.phoneAuthFragment }, 10_000))
        // "12" reaches validation and is refused there; both inputs must leave the user on the
        // phone screen.
        for (typed in listOf("12", "1")) { // "1" is too short to parse at all
            text(R.id.phone_tie, typed)
            tap(R.id.verifyPhoneBtn)
            // One second in which any navigation would have happened; the destination must still
            // be the phone screen.
            AppStart.runUntil({ false }, 1_000)
            assertEquals(R.id.phoneAuthFragment, at)
            // The refused number leaves the button enabled, so the user can correct it and send
            // again.
            assertTrue(activity.findViewById<View>(R.id.verifyPhoneBtn).isEnabled)
        }
    }

    @Test
    fun emailLinkIsSentFromTheEmailScreenAnInvalidAddressRefusedAndTheLinkSignsTheUserIn() {
        tap(R.id.emailBtn)
        assertTrue(AppStart.runUntil({ at == R.id.emailFragment }, 10_000))
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.email_title)))
        val box = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.email_til)
        // the address is typed into the labelled box that shows its error
        assertEquals(activity.getString(R.string.email_hint), box.hint.toString())
        assertTrue(box.editText === activity.findViewById(R.id.emial_tie))
        // "ana@" has no domain, so the send must be refused, with the user kept on the e-mail
        // screen and the error shown on the box.
        text(R.id.emial_tie, "ana@")
        tap(R.id.sendEmailBtn)
        AppStart.runUntil({ false }, 500)
        assertEquals(R.id.emailFragment, at)
        assertFalse(box.error.isNullOrEmpty())

        // an address whose ending is longer than four letters is a valid one
        text(R.id.emial_tie, "ana@market.example")
        tap(R.id.sendEmailBtn)
        // The message carries the destination at failure time, which shows where the flow stopped.
        assertTrue("at $at", AppStart.runUntil({ at == R.id.emailSuccessFragment }, 10_000))
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.email_sent_title)))
        // Trouble signing in: its Cancel goes back to the sent screen.
        tap(R.id.troubleSigningInBtn)
        assertTrue("at $at", AppStart.runUntil({ at == R.id.emailTroubleFragment }, 10_000))
        tapWord("Cancel")
        assertTrue("at $at", AppStart.runUntil({ at == R.id.emailSuccessFragment }, 10_000))

        // The link from the mail, on the market's e-mail link host, opened through the package manager: the running app takes it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.marketplace.example/?mode=signIn&oobCode=oob-1"))
        // The package manager must route this https link to AuthActivity, so a link opened from
        // mail reaches the sign-in activity.
        assertEquals(AuthActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // An explicit class plus newIntent hands the link to the already running activity; the
        // address typed on the e-mail screen is what the link signs in.
        start.newIntent(link.setClassName(activity, AuthActivity::class.java.name))
        assertTrue("at $at", AppStart.runUntil({ at == R.id.businessInformationFragment }, 20_000))
        assertTrue(Utilities.isLoggedIn())
        assertEquals("ana@market.example", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.EMAIL.key))
        // the used link opens no further sign-in
        assertTrue(generateSequence { Shadows.shadowOf(activity).nextStartedActivity }.none { it.action == AuthUI.ACTION_SIGN_IN })
    }

    @Test
    fun withTheMarketsOwnScreensOffThePhoneButtonSignsInOnFirebaseUisScreen() {
        // Switching off the served OTP setting, in memory, makes the phone button start
        // FirebaseUI's screen for a result instead of the app's own phone screen.
        ServicesModel.instance().config!!.authentication.loginWithOtpEnabled = Config(value = false)
        tap(R.id.phoneBtn)
        // Takes the pending request; its intent is then resolved to a class name so Robolectric
        // can build that screen with an explicit class.
        val request = Shadows.shadowOf(activity).nextStartedActivityForResult
        val screen = activity.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val signIn = Robolectric.buildActivity(Class.forName(screen) as Class<Activity>, Intent(request.intent).setClassName(activity, screen)).setup().get()
        // FirebaseUI's form is read by position: the field at index 0 and its button at index 1.
        val form = signIn.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val field = form.getChildAt(0) as EditText
        form.getChildAt(1).performClick()
        assertEquals("Required", field.error)
        field.setText("4155550134")
        form.getChildAt(1).performClick()
        // The hint changing to "6-digit code" marks the switch from the number step to the code
        // step on the same field.
        assertTrue(AppStart.runUntil({ field.hint == "6-digit code" }, 5_000))
        // The code field carries no error from the number.
        assertEquals(null, field.error)
        field.setText("123456")
        form.getChildAt(1).performClick()
        assertTrue(AppStart.runUntil({ signIn.isFinishing }, 5_000))

        // Hands FirebaseUI's result code and data back for the original request, as if the screen
        // had returned to the app.
        Shadows.shadowOf(activity).receiveResult(request.intent, Shadows.shadowOf(signIn).resultCode, Shadows.shadowOf(signIn).resultIntent)
        assertTrue("at $at", AppStart.runUntil({ at == R.id.businessInformationFragment }, 20_000))
        assertTrue(Utilities.isLoggedIn())
        assertEquals("+14155550134", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.PHONE.key))
    }

    @Test
    fun anEmailLinkWithNoAddressKeptSignsInOnFirebaseUisScreen() {
        // The link carries no address, and @Before cleared the preferences, so no address was kept
        // from a send step.
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.marketplace.example/?mode=signIn&oobCode=oob-2"))
            .setClassName(activity, AuthActivity::class.java.name))
        // With nothing to complete the link, the app starts a sign-in for a result, which
        // signInOnFirebaseUi then takes.
        assertTrue(AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null }, 10_000))
        signInOnFirebaseUi("bo@example.com")
        assertTrue("at $at", AppStart.runUntil({ at == R.id.businessInformationFragment }, 20_000))
        assertEquals("bo@example.com", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.EMAIL.key))
        // the used link opens no further sign-in
        assertTrue(generateSequence { Shadows.shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == AuthUI.ACTION_SIGN_IN })
    }

    @Test
    fun withNoEmailLinkSettingTheEmailButtonSignsInWithAPasswordOnFirebaseUisScreen() {
        // loginWithEmail enabled with no link data gives the address-and-password form: two
        // fields, then the button.
        ServicesModel.instance().config!!.authentication.loginWithEmail = Config(value = true)
        tap(R.id.emailBtn)
        signInOnFirebaseUi("cy@example.com", "secret-1")
        assertTrue("at $at", AppStart.runUntil({ at == R.id.businessInformationFragment }, 20_000))
        assertEquals("cy@example.com", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.EMAIL.key))
    }

    @Test
    fun firebaseUisEmailFormsDropAnOldErrorOnceTheFieldIsRight() {
        // Builds the FirebaseUI screen from the pending request, like signInOnFirebaseUi, but
        // returns its form so the test can tap and read errors step by step.
        fun form(): ViewGroup {
            val request = Shadows.shadowOf(activity).nextStartedActivityForResult
            val screen = activity.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val signIn = Robolectric.buildActivity(Class.forName(screen) as Class<Activity>, Intent(request.intent).setClassName(activity, screen)).setup().get()
            return signIn.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        }
        // The address and password form: "Required" goes once each is typed.
        val authentication = ServicesModel.instance().config!!.authentication
        authentication.loginWithEmail = Config(value = true)
        tap(R.id.emailBtn)
        var form = form()
        val address = form.getChildAt(0) as EditText
        val password = form.getChildAt(1) as EditText
        // With two fields, the button is the third child.
        form.getChildAt(2).performClick()
        assertEquals("Required", address.error)
        address.setText("dora@example.com")
        form.getChildAt(2).performClick()
        assertEquals(null, address.error)
        assertEquals("Required", password.error)
        password.setText("secret-2")
        form.getChildAt(2).performClick()
        // The form's context is the sign-in activity, which finishes once both fields pass.
        assertTrue(AppStart.runUntil({ (form.context as Activity).isFinishing }, 5_000))
        assertEquals(null, password.error)

        // The form that sends a sign-in link: "badly formatted" goes with a good address.
        authentication.loginWithEmail = Config(value = true, data = hashMapOf("EMAIL_LINK_LOGIN" to true, "DYNAMIC_EMAIL_LINK" to "link.marketplace.example"))
        tap(R.id.emailBtn)
        form = form()
        val field = form.getChildAt(0) as EditText
        field.setText("ana@")
        form.getChildAt(1).performClick()
        // The "badly formatted" error arrives after the tap rather than at once, so the test waits
        // for it.
        assertTrue(AppStart.runUntil({ field.error?.contains("badly formatted") == true }, 5_000))
        field.setText("ana@example.com")
        form.getChildAt(1).performClick()
        assertTrue(AppStart.runUntil({ (form.context as Activity).isFinishing }, 5_000))
        assertEquals(null, field.error)
    }

    @Test
    fun theBusinessFormKeepsOneIdTypeAndSavesThePersonPickedLast() {
        signInByPhone(activity, "4155550135")
        assertTrue(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.business_info_title)))
        text(R.id.businessIdText, "ID-7")
        text(R.id.businessNameText, "Ana Foods")
        // Tapping Personal after Business must uncheck Business, so only one id type stays chosen.
        tap(R.id.businessId)
        tap(R.id.personalId)
        assertFalse(activity.findViewById<android.widget.RadioButton>(R.id.businessId).isChecked)
        tap(R.id.checkBoxAgreement)
        tap(R.id.confirmButton)
        // Peeks without consuming, leaving the started MainActivity intent in the queue.
        assertTrue(AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }, 10_000))
        // The type saved for the form is the one picked last.
        assertEquals("Person", storage.PreferenceManager.getString(com.dravirel.module.utils.BusinessInfoKeys.TYPE.key))
    }

    @Test
    fun onTheDefaultSmallScreenTheCodeScreenAndTheBusinessFormScrollToTheirLastControl() {
        toCodeScreen(activity, "4155550137")
        // The six code squares stand side by side in their row.
        val squares = listOf(R.id.square1, R.id.square2, R.id.square3, R.id.square4, R.id.square5, R.id.square6).map { activity.findViewById<EditText>(it) }
        // All six squares share the row as their parent and the first square's top, and each has a
        // measured width.
        assertTrue(squares.all { it.parent === activity.findViewById(R.id.otp_layout) && it.top == squares[0].top && it.width > 0 })
        swipeUp()
        assertTrue(onScreen(activity.findViewById(R.id.expire_time_txt)))
        // Digits "1" to "6", one per square; the sixth completes the code and moves the flow on to
        // the business form.
        squares.forEachIndexed { i, square -> square.setText("${i + 1}") }
        assertTrue("at $at", AppStart.runUntil({ at == R.id.businessInformationFragment }, 20_000))
        swipeUp()
        assertTrue(onScreen(activity.findViewById(R.id.confirmButton)))
    }

    @Test
    fun inArabicTheCodeSquaresStillStandLeftToRight() {
        val model = ServicesModel.instance()
        // The model's locale and the JVM default are saved here and restored in finally, so later
        // tests do not start in Arabic.
        val before = model.defaultLocale
        val deviceLocale = Locale.getDefault()
        try {
            // Arabic, as the language picker saves and sets it, for the next start.
            AppPreferences.putString(PreferencesEnums.SAVED_LANGUAGE.key, "ar")
            LocaleHelper.setLanguage(activity, "ar")
            // A fresh launch applies the saved language from the start; host is reassigned to that
            // launch's nav host.
            activity = AppStart.launch().get() as FragmentActivity
            host = toLogin(activity)
            assertEquals(View.LAYOUT_DIRECTION_RTL, activity.window.decorView.layoutDirection)
            toCodeScreen(activity, "4155550138")
            // The first square stands leftmost, so a typed code reads in its order.
            val lefts = listOf(R.id.square1, R.id.square2, R.id.square3, R.id.square4, R.id.square5, R.id.square6)
                .map { IntArray(2).also { xy -> activity.findViewById<View>(it).getLocationInWindow(xy) }[0] }
            // Sorting and removing duplicates must leave the list unchanged, so the lefts strictly
            // increase: [10, 60, 110…] passes, while a reversed or tied row fails.
            assertEquals(lefts.sorted().distinct(), lefts)
        } finally {
            model.locale = before
            model.defaultLocale = before
            Locale.setDefault(deviceLocale)
        }
    }

    /** A finger's swipe up the middle of the screen. */
    private fun swipeUp() {
        val decor = activity.window.decorView
        val x = decor.width / 2f
        (0..10).forEach { i ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Eleven events, 50 ms apart: down at 80% of the height, then moves 6% higher each
            // time, up to 20% at the tenth. On a 1000 px decor: 800, 740, …, 200.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, x, decor.height * (0.8f - i * 0.06f), 0))
        }
        // The up event at 20% and 600 ms ends the gesture where the last move was.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, x, decor.height * 0.2f, 0))
        // One second for the scroll to settle before positions are read.
        AppStart.runUntil({ false }, 1_000)
    }

    /** The whole view shows within the window. */
    private fun onScreen(view: View): Boolean {
        val rect = android.graphics.Rect()
        // A visible-rect height equal to the view's height means no part is clipped vertically;
        // the bottom must also lie within the decor view.
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.height() == view.height && rect.bottom <= activity.window.decorView.height
    }

    /** FirebaseUI's screen for the sign-in asked last: its fields filled in order, its button tapped, its result handed back. */
    private fun signInOnFirebaseUi(vararg values: String) {
        // Needs a pending started-for-result request, which this call consumes.
        val request = Shadows.shadowOf(activity).nextStartedActivityForResult
        val screen = activity.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val signIn = Robolectric.buildActivity(Class.forName(screen) as Class<Activity>, Intent(request.intent).setClassName(activity, screen)).setup().get()
        val form = signIn.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Values fill the children from index 0, so the button is the child right after them: for
        // an address and a password, index 2.
        values.forEachIndexed { i, value -> (form.getChildAt(i) as EditText).setText(value) }
        form.getChildAt(values.size).performClick()
        assertTrue(AppStart.runUntil({ signIn.isFinishing }, 5_000))
        // Only after the screen has finished is its result handed back, with the code and data it
        // set.
        Shadows.shadowOf(activity).receiveResult(request.intent, Shadows.shadowOf(signIn).resultCode, Shadows.shadowOf(signIn).resultIntent)
    }

    companion object {
        /** From the splash to the login screen, as a first-time user taps Login. */
        fun toLogin(activity: FragmentActivity): NavHostFragment {
            // Takes the first NavHostFragment and the SplashFragment among its children; both must
            // exist, or first() throws.
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val splash = host.childFragmentManager.fragments.filterIsInstance<SplashFragment>().first()
            // Login is tapped only once the splash's view model reports ready.
            assertTrue("splash never ready", AppStart.runUntil({ splash.viewModel.uiState.value.ready }, 20_000))
            // Location and notification permissions are granted before the tap, so the flow after
            // it finds them already held.
            Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
            activity.findViewById<View>(R.id.loginButton).performClick()
            assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.loginFragment }, 20_000))
            return host
        }

        /** A new user's phone sign-in on the app's own screens (the market's served settings), on to the business form. */
        fun signInByPhone(activity: FragmentActivity, national: String) {
            // The returned reader of the current destination is reused both for the wait and for
            // the failure message below.
            val at = toCodeScreen(activity, national)
            enterCode(activity, "123456")
            // On failure the message lists the visible texts, which shows the screen the flow
            // stopped on.
            assertTrue("at ${at()}: ${AppStart.visibleTexts(activity.window.decorView)}", AppStart.runUntil({ at() == R.id.businessInformationFragment }, 20_000))
        }

        /** The sign-in's code screen that a screen outside sign-in started for the number: gives it, with the code the market sent. */
        fun codeScreenStartedBy(activity: Activity, phone: String): Pair<AuthActivity, String> {
            // Waits, without consuming, until the given activity has started AuthActivity.
            assertTrue(AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity()?.component?.className == AuthActivity::class.java.name }, 20_000))
            // Builds the code screen from the started intent, consuming it.
            val auth = Robolectric.buildActivity(AuthActivity::class.java, Shadows.shadowOf(activity).nextStartedActivity).setup().get()
            // The phone must be in the form the server keys codes by, such as "+13605552741"; the
            // `!!` below relies on this wait.
            assertTrue(AppStart.runUntil({ MarketBackend.server.otpCode(phone) != null }, 10_000))
            return auth to MarketBackend.server.otpCode(phone)!!
        }

        /** A code typed into the code screen's six squares, one digit each. */
        fun enterCode(activity: FragmentActivity, code: String) =
            listOf(R.id.square1, R.id.square2, R.id.square3, R.id.square4, R.id.square5, R.id.square6).forEachIndexed { i, id -> activity.findViewById<EditText>(id).setText(code[i].toString()) }

        /** The login screen's phone button and the number sent: on to the code screen. Gives where the sign-in stands. */
        fun toCodeScreen(activity: FragmentActivity, national: String): () -> Int? {
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            // A lambda rather than a value, so each call reads the destination anew.
            val at = { host.navController.currentDestination?.id }
            activity.findViewById<View>(R.id.phoneBtn).performClick()
            assertTrue(AppStart.runUntil({ at() == R.id.phoneAuthFragment }, 10_000))
            // The national number is set straight into the field; the country prefix comes from
            // the phone screen.
            activity.findViewById<EditText>(R.id.phone_tie).setText(national)
            activity.findViewById<View>(R.id.verifyPhoneBtn).performClick()
            assertTrue("at ${at()}: ${AppStart.visibleTexts(activity.window.decorView)}", AppStart.runUntil({ at() == R.id.phoneOtpFragment }, 10_000))
            return at
        }

        /** The business form's "Skip for now": the main screen starts, as after a confirmed form. */
        fun skipBusiness(activity: Activity) {
            // Takes a plain Activity, since it only finds a view and checks the started
            // activities.
            activity.findViewById<View>(R.id.skipForNowButton).performClick()
            // Peeks, so the MainActivity intent stays queued for a later check such as assertHome.
            assertTrue(AppStart.runUntil({ Shadows.shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }, 10_000))
        }
    }
}
