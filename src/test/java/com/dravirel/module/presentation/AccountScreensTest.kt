/*
 * Drives the app's account, profile, settings, wallet, favourites, language and support-chat flows
 * under Robolectric, starting each test from a signed-in home built by AppStartTest.signedInHome.
 * Tests reach screens through the bottom bar and rows found by their visible words, poll with
 * AppStart.runUntil until the app settles, and then check both the screens and what MarketBackend
 * or AppStartTest.chat hold on the server side. Every helper that reads the navigation state goes
 * through the shared `host` field, so signedInHome, or the guest starts that reassign it, must run
 * before open, openSettings, openAccountInfo or the checkout helpers. The chat tests also read the
 * tracking and device tokens that the chat library keeps in the "kus_shared_preferences" file.
 */
package com.dravirel.module.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.auth.SignInScreensTest
import com.dravirel.module.checkout.CheckoutJobsTest
import com.dravirel.module.components.MyFcmListenerService
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.MarketBackend.post
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.libs.alertdialog.ContactUsSheet
import com.dravirel.module.presentation.address.AddressSheet
import com.dravirel.module.presentation.buisness.BusinessInformationFragment
import com.dravirel.module.presentation.profile.AccountInfoSheet
import com.dravirel.module.presentation.wallet.WalletFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.ui.ui.KusMainActivity
import com.dranebex.ui.ui.customviews.KusInputView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.ixvarel.R
import java.net.URI
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotEquals
import com.dranebex.ui.Dranebex
import com.dravirel.module.ui.model.EventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import storage.PreferenceManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The account jobs on the app's own screens, from a signed-in start. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountScreensTest {
    /**
     * Nav host of the activity now in use; signedInHome sets it and the guest starts reassign it,
     * and every current-destination check reads it, so a stale value would compare against a
     * screen that is no longer shown.
     */
    private lateinit var host: NavHostFragment

    /** The signed-in home once it shows the user's marketplace (a load that lands after home is left is dropped). */
    private fun signedInHome(user: String, phone: String, sameChat: Boolean = false): MainActivity = AppStartTest.signedInHome(user, phone, sameChat).also { main ->
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Up to 20 seconds are allowed because the marketplace loads after the signed-in start;
        // each assertTrue around AppStart.runUntil fails the test if its condition never holds in
        // the given time.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).contains("Welcome to the marketplace") }, 20_000))
    }

    /**
     * Bottom-bar item ids double as navigation destination ids, which is why the wait compares the
     * current destination with the same `item`; `host` must already belong to `main`.
     */
    private fun open(main: MainActivity, item: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = item
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == item }, 10_000))
    }

    /** The settings, from the profile's row. */
    private fun openSettings(main: MainActivity) {
        // Settings are reached only through the profile tab's row, so the profile destination is
        // opened first.
        open(main, R.id.profileFragment)
        tapRow(main, "Settings")
        // The wait proves that the row's tap really navigated, rather than only finding the row.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.settingsSheet }, 10_000))
    }

    /**
     * Opens the account sheet from the profile screen and returns its root view once the sheet
     * accepts edits; callers must already be on the profile tab.
     */
    private fun openAccountInfo(main: MainActivity): View {
        main.findViewById<View>(R.id.accountInfoLayout).performClick()
        var sheet: AccountInfoSheet? = null
        // The sheet takes edits once it has fetched the profile.
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AccountInfoSheet>().firstOrNull(); sheet?.view?.findViewById<View>(R.id.confirmButton)?.hasOnClickListeners() == true }, 10_000))
        // `sheet` is non-null here because the wait above assigned it and only succeeded with a
        // sheet whose confirm button has a listener.
        return sheet!!.requireView()
    }

    @Test
    fun aNameSavedOnTheAccountSheetShowsOnTheProfileAndComesBackFromTheServer() {
        // Each test signs in its own user and phone number, so server-side data set by one test
        // does not show up in another.
        val main = signedInHome("profile-screen-user", "+306900000501")
        open(main, R.id.profileFragment)
        val sheet = openAccountInfo(main)
        sheet.findViewById<EditText>(R.id.nameField).setText("Nora Field")
        sheet.findViewById<EditText>(R.id.emailField).setText("nora@example.com")
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        // The profile header's name field shows the saved value once the sheet's save has gone
        // through.
        assertTrue(AppStart.runUntil({ main.findViewById<TextView>(R.id.textViewName).text.toString() == "Nora Field" }, 10_000))

        // With the local copy forgotten, the sheet shows the name the server gives back.
        PreferenceManager.put(UserKeys.NAME.key, "")
        // The local name was blanked just before, so a match here can only come from the profile
        // the sheet fetches.
        assertEquals("Nora Field", openAccountInfo(main).findViewById<EditText>(R.id.nameField).text.toString())

        // The birthdate's picker, open when the phone turns, closes; the field opens it again and its date is saved.
        openAccountInfo(main).findViewById<View>(R.id.birthdateField).performClick()
        // ShadowDialog.getLatestDialog records the last dialog created, so the check confirms that
        // the birthdate field opened a native date picker.
        assertTrue(AppStart.runUntil({ ShadowDialog.getLatestDialog() is android.app.DatePickerDialog }, 10_000))
        // recreate rebuilds the activity as a configuration change such as a rotation does, which
        // destroys the open picker's window.
        main.recreate()
        var turned: View? = null
        // Polls ServicesModel's current activity until it is a new MainActivity (not the recreated
        // `main`) whose restored account sheet is shown; that sheet's view is kept in `turned`.
        assertTrue(AppStart.runUntil({ turned = (ServicesModel.instance().currentActivity as? MainActivity)?.takeIf { it !== main }?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.filterIsInstance<AccountInfoSheet>()?.firstOrNull()?.view; turned?.isShown == true }, 20_000))
        // No fragment tagged "datePicker" survives in the new activity, so the picker is not
        // restored after the turn.
        assertEquals(null, (ServicesModel.instance().currentActivity as MainActivity).supportFragmentManager.findFragmentByTag("datePicker"))
        turned!!.findViewById<View>(R.id.birthdateField).performClick()
        var picker: android.app.DatePickerDialog? = null
        // Only a picker that is showing counts, so the dialog that the recreate left closed cannot
        // match.
        assertTrue(AppStart.runUntil({ picker = (ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog)?.takeIf { it.isShowing }; picker != null }, 10_000))
        // DatePickerDialog months start at zero, so month index 2 shows as 3 in the field; the
        // positive button confirms the date as a user's OK would.
        picker!!.run { updateDate(1990, 2, 4); getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        // The field writes day, month and year with " / " between them, day first.
        assertTrue(AppStart.runUntil({ turned!!.findViewById<TextView>(R.id.birthdateField).text.toString() == "4 / 3 / 1990" }, 10_000))
        turned!!.findViewById<View>(R.id.confirmButton).performClick()
        // The date reaches PreferenceManager only after the sheet's confirm, not when it is
        // picked.
        assertTrue(AppStart.runUntil({ PreferenceManager.getString(UserKeys.BIRTHDATE.key) == "4 / 3 / 1990" }, 10_000))
    }

    @Test
    fun withPhoneValidationForcedANumberChangedOnTheAccountSheetIsSavedOnceItsCodeIsRight() {
        // The server demands a code check for phone changes only inside this block, so the whole
        // test runs within it.
        MarketBackend.forcingPhoneValidation {
            // A user signed in by e-mail, with a name and a number.
            val token = MarketBackend.signIn("phone-change-user", "+306900000597")
            // Gives the server profile a name, an e-mail and the old number, so the later read can
            // show that only the number changed.
            post(token, "updateUserDetails", """{"fullName":"Petra Phone","email":"petra@example.com","phoneNumber":"+306900000597"}""")
            // Marks the session as an e-mail sign-in; with this provider the phone field is
            // editable and a change goes through code verification.
            PreferenceManager.put(null, UserKeys.AUTH_PROVIDER.key, "email")
            val main = signedInHome("phone-change-user", "+306900000597")
            open(main, R.id.profileFragment)
            val sheet = openAccountInfo(main)
            // A number too short to read is refused on the sheet, with no progress left over it.
            sheet.findViewById<EditText>(R.id.phoneNumberField).setText("1")
            sheet.findViewById<View>(R.id.confirmButton).performClick()
            // marketLoaded is part of the check so that the refusal leaves no loading state
            // hanging over the screen.
            assertTrue(AppStart.runUntil({ ShadowToast.getTextOfLatestToast() == "Invalid phone number" && AppStart.marketLoaded() }, 10_000))
            sheet.findViewById<EditText>(R.id.phoneNumberField).setText("6900000598")
            sheet.findViewById<View>(R.id.confirmButton).performClick()
            // The sign-in's code screen for the new number; its right code saves it.
            val phone = "+306900000598"
            // Returns the auth activity showing the code screen for `phone` together with the code
            // the backend issued for it.
            val (auth, code) = SignInScreensTest.codeScreenStartedBy(main, phone)
            SignInScreensTest.enterCode(auth, code)
            // The auth activity finishes once the right code is accepted.
            assertTrue(AppStart.runUntil({ auth.isFinishing }, 10_000))
            // Reads the profile back from the server with the original token, so the result does
            // not depend on the app's cached copy.
            val user = JsonParser.parseString(post(token, "users", "{}")).asJsonObject
            assertEquals(listOf("Petra Phone", phone), listOf(user["fullName"].asString, user["phoneNumber"].asString))
            // After verification the user is back on the profile tab, not left on a sign-in
            // screen.
            assertEquals(R.id.profileFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun aFavouriteProductOfTheUserIsListedOnTheFavouritesScreen() {
        // A favourite kept on the server, as the product screen's favourite button (single-store builds) posts it.
        post(MarketBackend.signIn("favourites-user", "+306900000502"), "addToFavorites", """{"productId":"p-apple","addItem":true}""")

        // The favourite was posted before sign-in, so the screen can only show it by fetching from
        // the server.
        val main = signedInHome("favourites-user", "+306900000502")
        open(main, R.id.favoritesFragment)
        // The screen's title, the store's name and the product's name must all be visible
        // together.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).containsAll(listOf("My favourites", "Green Grocer", "Apples")) }, 10_000))
        // The product's cell shows whole: its "Quick add" and its add button.
        fun cell() = findText(main.window.decorView, "Apples")!!.let { var v = it; while (v.findViewById<View>(R.id.quickAddButton) == null) v = v.parent as View; v }
        // A child is whole when it is shown and its global visible rect is as tall as the view,
        // meaning that no edge of it is clipped.
        assertTrue(listOf(R.id.quickAddText, R.id.quickAddButton).map { cell().findViewById<View>(it) }.all { it.isShown && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } })
        // Its Quick add puts one in the basket and its + one more, each shown in the cell.
        ServicesModel.instance().clearCart(false)
        // Taps the nearest clickable ancestor of the word, since the label itself may have no
        // listener.
        fun tap(word: String) { var v = findText(cell(), word)!!; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        tap("Quick add")
        // The cell's counter shows 1 after Quick add.
        assertTrue(AppStart.runUntil({ findText(cell(), "1") != null }, 10_000))
        tap("+")
        // Checks both the cell's counter and the basket model, which holds one line whose ordered
        // count is 2.
        assertTrue(AppStart.runUntil({ findText(cell(), "2") != null && ServicesModel.instance().cart.single().itemsOrdered == 2 }, 10_000))
        // The basket is left empty, as the next test's user finds it.
        ServicesModel.instance().clearCart(false)
        // Back home: the favourites pager reads the app state, which outlives this test's application.
        open(main, R.id.homeFragment)
    }

    @Test
    fun aProductsPictureOnTheProfilesFavouritesOpensItsScreenAndBackReturnsToItsTabWithTheBasketsCount() {
        val token = MarketBackend.signIn("favourite-picture-user", "+306900000590")
        // Two favourites from different stores give the favourites screen more than one tab.
        listOf("p-apple", "p-sourdough").forEach { post(token, "addToFavorites", """{"productId":"$it","addItem":true}""") }
        val main = signedInHome("favourite-picture-user", "+306900000590")
        // An empty basket makes the later count of 1 come only from this test's tap.
        ServicesModel.instance().clearCart(false)
        open(main, R.id.profileFragment)
        // The profile's favourites row leads to the same favourites screen as the bottom bar.
        main.findViewById<View>(R.id.favoriteLayout).performClick()
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Corner Bakery") != null }, 10_000))
        // The bakery's tab is selected by its visible title.
        tapRow(main, "Corner Bakery")
        // Returns null while the loaf's text is missing, so the wait below can poll; otherwise it
        // climbs to the ancestor holding the product image.
        fun cell() = findText(main.window.decorView, "Sourdough loaf")?.let { var c = it; while (c.findViewById<View>(R.id.image) == null) c = c.parent as View; c }
        assertTrue(AppStart.runUntil({ cell() != null }, 10_000))
        cell()!!.findViewById<View>(R.id.image).performClick()
        // The product screen counts as open only when its add button's words are visible as well.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Add to basket") != null }, 10_000))
        // A condition that is never true makes runUntil a fixed wait of about 600 ms before the
        // tap; this and the same pattern below wait for the screen to settle.
        AppStart.runUntil({ false }, 600)
        tapRow(main, "Add to basket")
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.singleOrNull()?.itemsOrdered == 1 }, 10_000))
        // Back goes through the dispatcher, as the system back button does.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.favoritesFragment }, 10_000))
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.favorites_pager)
        // The pager keeps the bakery's tab selected after returning from the product.
        assertEquals("Corner Bakery", pager.adapter!!.getPageTitle(pager.currentItem))
        // The loaf's cell shows the basket's count of 1 after coming back.
        assertTrue(AppStart.runUntil({ cell()?.let { findText(it, "1") } != null }, 10_000))
        ServicesModel.instance().clearCart(false)
        open(main, R.id.homeFragment)
    }

    /**
     * A store favourited on the server, without any product favourites.
     */
    @Test
    fun aFavouriteStoreOpensFromTheFavouriteStoresScreen() {
        post(MarketBackend.signIn("favourite-store-user", "+306900000561"), "public/addStoreToFavorite", """{"storeId":"store-1","isFavorite":true}""")
        val main = signedInHome("favourite-store-user", "+306900000561")
        AppStart.runUntil({ false }, 600)
        // Home's favourites button leads to favourite stores, not favourite products.
        main.findViewById<View>(R.id.favoritesButton).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.favoriteStoresFragment && findText(main.window.decorView, "Green Grocer") != null }, 10_000))
        assertTrue(findText(main.window.decorView, "My favourite stores") != null)
        tapRow(main, "Green Grocer")
        // Opening the store shows its product grid, where its products appear.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && findText(main.window.decorView, "Apples") != null }, 10_000))
    }

    @Test
    fun theWalletScreenShowsTheBalanceTheServerHolds() {
        // A wallet code redeemed earlier credited the user's wallet on the server.
        post(MarketBackend.signIn("wallet-screen-user", "+306900000503"), "validatePromoCode", """{"promoCode":"WALLET5"}""")
        val main = signedInHome("wallet-screen-user", "+306900000503")
        open(main, R.id.profileFragment)
        main.findViewById<View>(R.id.walletLayout).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.walletFragment }, 10_000))
        val model = ServicesModel.instance()
        // Formats 5.0 with the same helper, currency and decimal rule as the screen, so the two
        // strings match whatever the tenant's currency is.
        val five = Utilities.getCurrencyFormat(main, model.tenantCurrency, model.tenantCurrencyHideDecimals, true).format(5.0)
        // The wallet is the nav host's primary fragment once its destination is current.
        val wallet = host.childFragmentManager.primaryNavigationFragment as WalletFragment
        // The total must be shown as well as set.
        assertTrue(AppStart.runUntil({ wallet.binding.valueTotal.isShown && wallet.binding.valueTotal.text.toString() == five }, 10_000))
    }

    @Test
    fun aWalletCodeAppliedOnTheWalletScreenShowsInItsBalance() {
        val main = signedInHome("wallet-code-user", "+306900000506")
        open(main, R.id.profileFragment)
        main.findViewById<View>(R.id.walletLayout).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.walletFragment }, 10_000))
        val model = ServicesModel.instance()
        val format = Utilities.getCurrencyFormat(main, model.tenantCurrency, model.tenantCurrencyHideDecimals, true)
        val wallet = host.childFragmentManager.primaryNavigationFragment as WalletFragment
        // A new user starts with a zero balance.
        assertTrue(AppStart.runUntil({ wallet.binding.valueTotal.text.toString() == format.format(0.0) }, 10_000))
        AppStart.runUntil({ false }, 600)
        wallet.binding.promoLayout.performClick()
        // The promo popup is the last dialog created by the tap.
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.promoCodeText).setText("WALLET5")
        AppStart.runUntil({ false }, 600)
        popup.findViewById<View>(R.id.confirmButton).performClick()
        // 20 seconds allow for the redeem call and the balance reload that follows it.
        assertTrue(AppStart.runUntil({ wallet.binding.valueTotal.text.toString() == format.format(5.0) }, 20_000))
    }

    @Test
    fun aSavedCardIsListedOnThePaymentMethodsScreen() {
        // A card the user saved earlier, as the card screen's add call stores it on the server.
        post(MarketBackend.signIn("cards-screen-user", "+306900000505"), "addCreditCard",
            """{"cardNumber":"4242424242424242","token":"tok_saved","expiryMonth":"12","expiryYear":"30"}""")
        val main = signedInHome("cards-screen-user", "+306900000505")
        open(main, R.id.profileFragment)
        main.findViewById<View>(R.id.paymentsLayout).performClick()
        // The payments row leads to the drawerFragment destination.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.drawerFragment }, 10_000))
        // Any visible text containing the last four digits counts, since the screen may mask the
        // rest.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).any { it.contains("4242") } }, 10_000))
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The open fragment's own view carries the "Payment methods" title.
        assertTrue(AppStart.visibleTexts(screen).contains("Payment methods"))
        // With one saved card, the empty-list message stays hidden.
        assertFalse(screen.findViewById<View>(R.id.paymentMethodNotFoundMessage).isShown)
    }

    @Test
    fun aLanguageChosenOnTheSettingsScreenIsSavedAndTheAppRestartsInIt() {
        // Asserts through pickArabicAndRestart, which also restores the locale for the tests after
        // this one.
        val main = signedInHome("settings-screen-user", "+306900000504")
        openSettings(main)
        tapRow(main, "Language")
        pickArabicAndRestart(main)
    }

    @Test
    fun aLanguageChosenFromTheProfilesLanguageRowIsSavedAndTheAppRestartsInItThenBackInEnglish() {
        val main = signedInHome("profile-language-user", "+306900000506")
        open(main, R.id.profileFragment)
        tapRow(main, "Language")
        // The block runs inside pickArabicAndRestart's try, so the locale is restored even when
        // one of its checks fails.
        pickArabicAndRestart(main) {
            // The next start shows the app's words in Arabic, right to left.
            val again = signedInHome("profile-language-user", "+306900000506")
            // A word of the home screen as it reads in Arabic.
            assertTrue(AppStart.visibleTexts(again.window.decorView).contains("اختر عنواناً"))
            // Home's delivery time in Arabic words.
            assertTrue(again.findViewById<TextView>(R.id.deliveryTimeText).text.endsWith("دقيقة"))
            // The whole window is laid out right to left in Arabic.
            assertEquals(View.LAYOUT_DIRECTION_RTL, again.window.decorView.layoutDirection)
            // English picked from the same row: the start after shows English words, left to right.
            open(again, R.id.profileFragment)
            // The profile's language row, by its label as the Arabic start shows it.
            tapRow(again, "اللغة")
            pickAndRestart(again, "English", "en")
            // A fresh start, which must now read English from the saved language.
            val english = signedInHome("profile-language-user", "+306900000506")
            assertTrue(AppStart.visibleTexts(english.window.decorView).contains("Select an address"))
            assertEquals(View.LAYOUT_DIRECTION_LTR, english.window.decorView.layoutDirection)
        }
    }

    /** The picker offers the server's languages; Arabic is chosen, saved, and the app starts again in it. */
    private fun pickArabicAndRestart(main: MainActivity, restarted: () -> Unit = {}) {
        // Captures the model's and the JVM's locales before the change, so the finally block can
        // put both back.
        val model = ServicesModel.instance()
        val before = model.defaultLocale
        val deviceLocale = Locale.getDefault()
        try {
            // Picks Arabic by its own name in the picker, expecting "ar" as the saved language
            // code.
            pickAndRestart(main, "العربية", "ar")
            restarted()
        } finally {
            // Both ServicesModel locales and the JVM default are reset, since ServicesModel
            // outlives this test's activities.
            model.locale = before
            model.defaultLocale = before
            Locale.setDefault(deviceLocale)
        }
    }

    /** The picker's row of a language is tapped: the language is saved and the app starts again. */
    private fun pickAndRestart(main: MainActivity, name: String, language: String) {
        var row: View? = null
        // Polls the last dialog's window for a shown row with the language's name; the row is kept
        // in `row`.
        assertTrue(AppStart.runUntil({ row = ShadowDialog.getLatestDialog()?.window?.decorView?.let { findText(it, name) }; row != null }, 10_000))
        // The picker has no confirm action, so its action button stays hidden.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton).isShown)
        // Climbs to the nearest clickable ancestor of the name's text.
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
        // The language code is saved under SAVED_LANGUAGE in AppPreferences at once, without
        // waiting for the restart.
        assertEquals(language, AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key))
        assertEquals(language, ServicesModel.instance().defaultLocale.language)
        // The restart opens AuthActivity from `main`; nextStartedActivity consumes that intent.
        assertEquals(AuthActivity::class.java.name, Shadows.shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theProfilesDeactivateRowLogsTheUserOutOnceConfirmed() {
        // Two addresses the user saved, which the start loads; home's sheet makes one the current address.
        val token = MarketBackend.signIn("deactivate-user", "+306900000507")
        // Two saved addresses, so that picking one proves a choice was made.
        for ((label, street) in listOf("Work" to "Egnatia 10", "Home" to "Tsimiski 44"))
            post(token, "saveAddress", """{"address":{"label":"$label","street":"$street","coordinates":{"lat":40.63,"lon":22.94}}}""")
        val main = signedInHome("deactivate-user", "+306900000507")
        // The home's location row opens the address sheet.
        main.findViewById<View>(R.id.changeLocationLayout).performClick()
        var sheet: AddressSheet? = null
        // The sheet counts as ready once one of the two streets shows in it.
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AddressSheet>().firstOrNull(); sheet?.view?.let { findText(it, "Tsimiski 44") } != null }, 10_000))
        var row = findText(sheet!!.requireView(), "Tsimiski 44")!!
        // Climbs from the street's text to its clickable row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        fun homeRow(main: MainActivity) = main.findViewById<TextView>(R.id.changeLocationText).text.toString()
        // Home's location row shows the picked address's label, "Home", once the choice is
        // applied.
        assertTrue(AppStart.runUntil({ homeRow(main) == "Home" }, 10_000))
        // At checkout the user applies a promo code and picks a slot, then goes back without ordering.
        val checkouts = CheckoutJobsTest().also { it.host = host }
        // Opens checkout with six of the product in the basket.
        val checkout = checkouts.checkoutOf("p-apple", 6)
        checkout.applyPromo("WELCOME10")
        // Both a positive discount in the model and the screen's remove action show that the promo
        // was applied.
        assertTrue(AppStart.runUntil({ ServicesModel.instance().getDiscount() > 0 && AppStart.visibleTexts(checkout.requireView()).contains("Remove promo code") }, 10_000))
        // Picks an open slot on a day other than today, so the slot text is distinct from the
        // default.
        checkouts.pickTime(checkout, { it.open && it.label != "Today" })
        val slot = checkout.binding.deliveryTimeText.text.toString()
        // The label shown on checkout matches the model's delivery date text, which is what the
        // next user must not see.
        assertEquals(ServicesModel.instance().deliveryDateDisplay, slot)
        // Back at the checkout, the promo is checked again; the user leaves once the checkout's loader is down, as its dialog holds back till then.
        assertTrue(AppStart.runUntil({ checkout.isResumed && ShadowDialog.getLatestDialog()?.isShowing != true }, 10_000))
        // Leaves checkout without ordering, so the promo and slot remain only in the app's state.
        main.onBackPressedDispatcher.onBackPressed()
        // Deactivating signs the user out; the checks below look for leftovers of that user.
        deactivate(main)

        // Neither the guest nor the next user sees the leaving user's addresses.
        val guest = AppStartTest.browseToHome()
        // The guest start replaced the activity, so `host` must follow it before `open` is used.
        host = guest.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The guest's home does not carry over the leaving user's chosen label.
        assertNotEquals("Home", homeRow(guest))
        open(guest, R.id.profileFragment)
        guest.findViewById<View>(R.id.addressesLayout).performClick()
        // The guest's addresses screen is open before its contents are checked.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.addressesFragment }, 10_000))
        // Expects the wait to time out: for 3 seconds neither street of the leaving user appears.
        assertFalse(AppStart.runUntil({ AppStart.visibleTexts(guest.window.decorView).any { it in listOf("Tsimiski 44", "Egnatia 10") } }, 3_000))
        // A fresh user signing in on the same app also gets no carried-over label.
        assertNotEquals("Home", homeRow(signedInHome("deactivate-comer", "+306900000595")))
        // The next user's checkout shows neither the promo code nor the slot.
        val next = CheckoutJobsTest().also { it.host = host }.checkoutOf("p-apple", 6)
        // A fixed one-second wait gives the checkout time to fill in before its words are checked.
        AppStart.runUntil({ false }, 1_000)
        // The next checkout shows neither the remove-promo action nor the old slot text.
        assertFalse(AppStart.visibleTexts(next.requireView()).any { it == "Remove promo code" || it == slot })
    }

    @Test
    fun anAccountDeletedFromTheProfileIsGoneFromTheServerAndTheUserIsLoggedOut() {
        val token = MarketBackend.signIn("delete-profile-user", "+306900000508")
        val main = signedInHome("delete-profile-user", "+306900000508")
        open(main, R.id.profileFragment)
        tapRow(main, "Delete account")
        // Deletion ends with the same logout as deactivation.
        confirmAndExpectLogout(main)
        // The deleted user's token is refused by the server afterwards.
        assertEquals(401, status(token, "users"))
    }

    @Test
    fun anAccountDeletedFromTheSettingsIsGoneFromTheServerAndTheUserIsLoggedOut() {
        val token = MarketBackend.signIn("delete-settings-user", "+306900000509")
        // Same flow as the profile's delete, reached from the settings.
        val main = signedInHome("delete-settings-user", "+306900000509")
        openSettings(main)
        tapRow(main, "Delete account")
        confirmAndExpectLogout(main)
        // The token is refused once the account is gone.
        assertEquals(401, status(token, "users"))
    }

    /** The confirm dialog's yes; the session ends and the app starts again from its launcher. */
    /** The profile's "Deactivate account", confirmed: the user is signed out. */
    private fun deactivate(main: MainActivity) {
        // The profile tab is opened first, so the row can be found from any screen.
        open(main, R.id.profileFragment)
        // The row's tap opens the confirmation dialog that confirmAndExpectLogout waits for.
        tapRow(main, "Deactivate account")
        confirmAndExpectLogout(main)
    }

    /** A signed-in start whose chat puts the device, by the push token FCM hands it, on this customer's pushes; gives the FCM service. */
    private fun onChatPushes(main: MainActivity, device: String): MyFcmListenerService {
        // The chat must be set up before a token arrives, so the token goes to this customer.
        assertTrue(AppStart.runUntil({ ServicesModel.instance().isDranebexChatInitialized }, 10_000))
        // Builds and creates the FCM service as the system would, to call its callbacks directly.
        val fcm = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        // Delivers the push token as FCM does on a token refresh.
        fcm.onNewToken(device)
        // The chat has the device on the user's pushes, and the app has its answer.
        val kept = KusSharedPreferences(main)
        // Waits both for the chat server to list push channels for the device and for the chat
        // library's prefs to keep the same token.
        assertTrue(AppStart.runUntil({ AppStartTest.chat.pushChannelsOf(device).isNotEmpty() && kept.getCurrentDeviceToken() == device }, 10_000))
        return fcm
    }

    /** A desk answer in a conversation (s-9 unless given), pushed as the chat sends it. */
    private fun chatPush(fcm: MyFcmListenerService, id: String, body: String, session: String = "s-9") =
        fcm.onMessageReceived(RemoteMessage.Builder("chat@fcm.googleapis.com").addData("included", """[{"attributes":{"displayName":"Desk"}}]""")
            .addData("data", """{"type":"chat_message","id":"$id","attributes":{"body":"$body"},"relationships":{"session":{"data":{"type":"chat_session","id":"$session"}}}}""").build())

    private fun confirmAndExpectLogout(main: MainActivity) {
        var confirm: View? = null
        // Polls for a showing dialog whose confirm button is shown; the button is kept in
        // `confirm`.
        assertTrue(AppStart.runUntil({ confirm = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.confirmButton); confirm?.isShown == true }, 10_000))
        // Gives the dialog about 600 ms to settle before the tap.
        AppStart.runUntil({ false }, 600)
        confirm!!.performClick()
        // peekNextStartedActivity waits without consuming, so the next line can read the same
        // intent.
        assertTrue(AppStart.runUntil({ Shadows.shadowOf(main).peekNextStartedActivity() != null }, 10_000))
        // Logout restarts through AuthActivity.
        assertEquals(AuthActivity::class.java.name, Shadows.shadowOf(main).nextStartedActivity.component?.className)
        // The session is gone, not only the screen changed.
        assertFalse(Utilities.isLoggedIn())
    }

    @Test
    fun onboardingIsPagedAndLeftWithDoneAndNotShownAtTheNextStart() {
        val main = signedInHome("onboarding-user", "+306900000510")
        // The main screen shows onboarding a while after the server's pages arrive.
        var shown: Intent? = null
        // Each poll advances the main looper by one second, so the delayed launch of onboarding
        // fires; the intent is taken off the queue as it arrives.
        assertTrue(AppStart.runUntil({ ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); shown = Shadows.shadowOf(main).nextStartedActivity; shown != null }, 20_000))
        assertEquals(OnBoardingActivity::class.java.name, shown!!.component?.className)
        // Builds onboarding from the very intent the main screen sent, so its extras reach the
        // screen.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shown).setup().get()
        fun page() = AppStart.visibleTexts(onboarding.window.decorView)
        // The first page shows first.
        assertTrue(page().contains("Shops near you"))
        onboarding.findViewById<View>(R.id.btnNext).performClick()
        // The last page shows Done; there are two pages in this flow.
        assertTrue(AppStart.runUntil({ page().contains("Follow your order") && onboarding.findViewById<View>(R.id.btnDone).isShown }, 10_000))
        onboarding.findViewById<View>(R.id.btnPrevious).performClick()
        // Previous goes back to the first page and hides Done.
        assertTrue(AppStart.runUntil({ page().contains("Shops near you") && !onboarding.findViewById<View>(R.id.btnDone).isShown }, 10_000))
        onboarding.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(AppStart.runUntil({ onboarding.findViewById<View>(R.id.btnDone).isShown }, 10_000))
        onboarding.findViewById<View>(R.id.btnDone).performClick()
        // Done closes onboarding at once.
        assertTrue(onboarding.isFinishing)

        // The next start goes home and stays there.
        val again = signedInHome("onboarding-user", "+306900000510")
        // Advances the clock for about 3 seconds, past the delay that launched onboarding on the
        // first start.
        AppStart.runUntil({ ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); false }, 3_000)
        // Drains every intent started from this activity until none is left, so a launch anywhere
        // in the queue is caught.
        val started = generateSequence { Shadows.shadowOf(again).nextStartedActivity }.map { it.component?.className }.toList()
        // The drained list is printed as the failure message.
        assertFalse(started.toString(), started.contains(OnBoardingActivity::class.java.name))

        // The settings' Help row, there once the market's pages come, opens them again.
        openSettings(again)
        // The help row appears only after the market's pages have loaded.
        assertTrue(AppStart.runUntil({ again.findViewById<View>(R.id.helpCell).isShown }, 10_000))
        tapRow(again, "Help")
        // The help row launches the same onboarding screen.
        assertEquals(OnBoardingActivity::class.java.name, Shadows.shadowOf(again).nextStartedActivity?.component?.className)
    }

    /** A user's tap on the row that shows the word: the screen scrolls to it first. */
    private fun tapRow(main: MainActivity, word: String) {
        // Fails with a readable message when no shown TextView carries the exact word.
        var row: View = findText(main.window.decorView, word) ?: throw AssertionError("no row shows $word")
        // Asks the view's parents to scroll it on screen immediately, as a scrolling list does for
        // a focused row.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        // About 100 ms for the scroll to lay out.
        AppStart.runUntil({ false }, 100)
        // A tap on a row still off screen would be one no user could make.
        assertTrue("$word is off the screen", row.getGlobalVisibleRect(Rect()))
        // Climbs to the first clickable ancestor; the label's own TextView may have no listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** The status of a call as the app makes it for a user. */
    private fun status(token: String, call: String): Int {
        // Calls the backend path the app uses, "v1/app/" then the call name, to see how the server
        // answers this token.
        val connection = URL(MarketBackend.server.url() + "v1/app/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        // An empty JSON body, as the app's calls without arguments send.
        connection.outputStream.use { it.write("{}".toByteArray()) }
        // Only the status code is returned; the body is left unread.
        return connection.responseCode
    }

    @Test
    fun signingOutEndsTheSupportChatsCustomerSoAGuestAfterItIsOfferedNoChat() {
        val main = signedInHome("chat-leaver", "+306900000511")
        // The chat library keeps its state in this preferences file.
        val kept = main.getSharedPreferences("kus_shared_preferences", Context.MODE_PRIVATE)
        // A tracking token shows that the chat created a customer for this user.
        assertTrue(AppStart.runUntil({ ServicesModel.instance().isDranebexChatInitialized && kept.contains("tracking_token") }, 10_000))
        deactivate(main)
        // The next person to sign in gets a chat customer of their own.
        assertTrue(AppStart.runUntil({ !kept.contains("tracking_token") }, 10_000))
        // A guest after the sign-out has no chat row.
        assertAGuestIsOfferedNoChat()
    }

    /** A guest's Profile → Contact us has no Chat row. */
    private fun assertAGuestIsOfferedNoChat() {
        // Browsing as a guest builds a new home activity.
        val guest = AppStartTest.browseToHome()
        // The guest activity replaced the old one, so `host` follows it.
        host = guest.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        open(guest, R.id.profileFragment)
        guest.findViewById<View>(R.id.contactUsLayout).performClick()
        var sheet: ContactUsSheet? = null
        // Waits until the contact sheet is added and shown.
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<ContactUsSheet>().firstOrNull(); sheet?.view?.isShown == true }, 10_000))
        // The sheet holds a chat row, but keeps it hidden for guests.
        assertFalse(sheet!!.requireView().findViewById<View>(R.id.chat).isShown)
    }

    @Test
    fun signingOutTakesTheDeviceOffTheLeavingUsersChatPushesAndNoticesAndTheNextUsersChatPutsItOn() {
        val main = signedInHome("chat-pushes-leaver", "+306900000516")
        // The device's push token reaches the chat, which puts the device on this customer's pushes; a chat push shows its notice.
        val fcm = onChatPushes(main, "device-1")
        // Keeps this chat object, because the next sign-in reads channels through
        // AppStartTest.chat and this test checks the leaving customer's channels later.
        val leaving = AppStartTest.chat
        // A desk answer pushed while the user is signed in.
        chatPush(fcm, "m-1", "code 9052 noted")
        val notices = Shadows.shadowOf(main.getSystemService(NotificationManager::class.java))
        // Exactly one notice is active for the push.
        assertEquals(1, notices.activeNotifications.size)
        // The saved intent inside the notice's PendingIntent, replayed after the sign-out as a
        // later tap.
        val tap = Shadows.shadowOf(notices.allNotifications.single().contentIntent).savedIntent
        deactivate(main)
        // The sign-out clears the notices it left.
        assertTrue(notices.activeNotifications.isEmpty())
        // The notice's tap, come in after the sign-out, opens no chat for the guest: it goes through the app's start.
        val notice = Robolectric.buildActivity(KusMainActivity::class.java, tap).setup().get()
        // The chat screen opened by the old tap closes at once rather than showing a chat.
        assertTrue(notice.isFinishing)
        // It launches the app's launcher activity instead.
        assertEquals(main.packageManager.getLaunchIntentForPackage(main.packageName)!!.component, Shadows.shadowOf(notice).nextStartedActivity.component)
        // The leaving customer's channels no longer hold the device.
        assertTrue(AppStart.runUntil({ leaving.pushChannelsOf("device-1").isEmpty() }, 10_000))
        signedInHome("chat-pushes-comer", "+306900000515")
        // The next user's chat puts the device on their pushes.
        assertTrue(AppStart.runUntil({ AppStartTest.chat.pushChannelsOf("device-1").isNotEmpty() }, 10_000))
    }

    @Test
    fun oneSignInsTwoCredibilityAnswersMakeOneChatCustomerWithTheDeviceOnItsPushes() {
        // FCM hands the device its token at the splash, before the chat is set up.
        ServicesModel.instance().isDranebexChatInitialized = false
        // The token arrives while the chat is marked as not set up.
        Robolectric.buildService(MyFcmListenerService::class.java).create().get().onNewToken("device-early")
        signedInHome("one-customer-user", "+306900000518")
        // The sign-in sets the chat up.
        assertTrue(AppStart.runUntil({ ServicesModel.instance().isDranebexChatInitialized }, 10_000))
        // The credibility check answers again for the same sign-in.
        EventManager.getInstance().checkCredibility()
        val chat = AppStartTest.chat
        // About 2 seconds for the second check's answers to land.
        AppStart.runUntil({ false }, 2_000)
        // The early token still reaches the chat once it is set up.
        assertTrue(AppStart.runUntil({ chat.pushChannelsOf("device-early").isNotEmpty() }, 10_000))
        // single fails if the two answers had made two customers.
        val customer = chat.customers().single()
        // Channel ids begin with the customer's id, so every channel for the device belongs to
        // that one customer.
        assertTrue(chat.pushChannelsOf("device-early").all { it.startsWith(customer) })
    }

    @Test
    fun aSignOutAfterAStartWhoseChatCouldNotBeSetUpHandsTheNextUserAChatCustomerOfTheirOwn() {
        signedInHome("chat-unset-leaver", "+306900000519")
        // Read through the application, since the activities change during this test.
        val kept = RuntimeEnvironment.getApplication().getSharedPreferences("kus_shared_preferences", Context.MODE_PRIVATE)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().isDranebexChatInitialized && kept.contains("tracking_token") }, 10_000))
        // The leaving customer's tracking token, compared with the next one at the end.
        val leaving = kept.getString("tracking_token", null)
        // A start while the chat cannot be reached; the connection comes back before the sign-out.
        deactivate(startAnewWhileTheChatIsDown("chat-unset-leaver", "+306900000519"))
        // After the sign-out, the next user must get a different customer.
        signedInHome("chat-unset-comer", "+306900000520", sameChat = true)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().isDranebexChatInitialized && kept.contains("tracking_token") }, 10_000))
        // The new tracking token differs from the leaving user's.
        assertNotEquals(leaving, kept.getString("tracking_token", null))
    }

    /** The app starts anew (the sign-in kept) while the chat stand-in cannot be reached, and then the connection comes back. */
    private fun startAnewWhileTheChatIsDown(user: String, phone: String): MainActivity {
        // Stops the chat server so that the next start cannot set the chat up.
        AppStartTest.chat.stop()
        // Clears the private static `instance` field of Dranebex through reflection, so the next
        // start creates the library again instead of reusing the old object.
        Dranebex::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The sign-in is kept, so this start lands signed in.
        val main = signedInHome(user, phone, sameChat = true)
        // With the server down, the start leaves the chat unset.
        assertFalse(ServicesModel.instance().isDranebexChatInitialized)
        // Restarts the server on the port of chatUrl, so the app's address still works.
        AppStartTest.chat.start(URI(AppStartTest.chatUrl).port)
        return main
    }

    @Test
    fun aSignOutWhileTheChatCannotBeReachedLeavesTheDeviceOnNoneOfTheLeavingUsersPushes() {
        val main = signedInHome("chat-offline-leaver", "+306900000521")
        // Puts the device on this customer's pushes before the outage.
        val fcm = onChatPushes(main, "device-2")
        val chat = AppStartTest.chat
        // Exactly one channel belongs to the device now; it is the one that must go.
        val leaving = chat.pushChannelsOf("device-2").single()
        // The chat server is down during the sign-out.
        chat.stop()
        deactivate(main)
        val kept = main.getSharedPreferences("kus_shared_preferences", Context.MODE_PRIVATE)
        // The local tracking token is still removed with the server down.
        assertTrue(AppStart.runUntil({ !kept.contains("tracking_token") }, 10_000))
        // A desk answer to the leaving user that reaches the guest shows no notice.
        chatPush(fcm, "m-2", "code 7781")
        // No notice shows for the leaving user's chat.
        assertTrue(Shadows.shadowOf(main.getSystemService(NotificationManager::class.java)).activeNotifications.isEmpty())
        // The server comes back before the next user signs in.
        chat.start(URI(AppStartTest.chatUrl).port)
        signedInHome("chat-offline-comer", "+306900000522", sameChat = true)
        // A channel other than the leaving one appears for the device.
        assertTrue(AppStart.runUntil({ chat.pushChannelsOf("device-2").any { it != leaving } }, 10_000))
        // The leaving channel is gone too, not only joined by a new one.
        assertFalse(leaving in chat.pushChannelsOf("device-2"))
    }

    @Test
    fun theChatRowOfTheContactUsSheetOpensTheSupportChat() {
        // Everything is checked inside openChat.
        openChat(signedInHome("contact-user", "+306900000506"))
    }

    /** Profile → Contact us → Chat: the support chat's screens, once they offer a new conversation. */
    private fun openChat(main: MainActivity, contactUs: String = "Contact us", chatRow: String = "Chat"): KusMainActivity {
        open(main, R.id.profileFragment)
        val row = main.findViewById<View>(R.id.contactUsLayout)
        // The contact row is shown, laid out with a height, and carries only its label as visible
        // text.
        assertTrue(row.isShown && row.height > 0 && AppStart.visibleTexts(row) == listOf(contactUs))
        row.performClick()
        var sheet: ContactUsSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<ContactUsSheet>().firstOrNull(); sheet?.view?.isShown == true }, 10_000))
        val chat = sheet!!.requireView().findViewById<View>(R.id.chat)
        // The chat row must show its label in the sheet, since guests get it hidden.
        assertTrue(chat.isShown && chat.height > 0 && AppStart.visibleTexts(chat) == listOf(chatRow))
        chat.performClick()
        // The chat is started from the application's context, so its intent is read there.
        val intent = Shadows.shadowOf(main.application).nextStartedActivity
        assertEquals(KusMainActivity::class.java.name, intent?.component?.className)
        // Builds the support screen from that intent.
        val support = Robolectric.buildActivity(KusMainActivity::class.java, intent).setup().get()
        // The new-conversation button shows once the chat's screens are ready.
        assertTrue(AppStart.runUntil({ support.findViewById<View>(com.dranebex.ui.R.id.btn_new_conversation)?.isShown == true }, 10_000))
        return support
    }

    /** A new conversation started from the support chat with the user's message; gives its id on the chat stand-in. */
    private fun writeInChat(main: MainActivity, text: String): String {
        val support = openChat(main)
        // Starts a new conversation.
        support.findViewById<View>(com.dranebex.ui.R.id.btn_new_conversation).performClick()
        var input: KusInputView? = null
        // The input view may come later, so it is polled for.
        assertTrue(AppStart.runUntil({ input = support.findViewById(com.dranebex.ui.R.id.input_view); input?.isShown == true }, 10_000))
        input!!.editText.setText(text)
        // The send button is enabled only after text is entered.
        assertTrue(AppStart.runUntil({ input!!.sendButton.isEnabled }, 10_000))
        input!!.sendButton.performClick()
        // Exactly one session, holding the message, exists on the chat server.
        assertTrue(AppStart.runUntil({ AppStartTest.chat.sessionIds().singleOrNull()?.let { AppStartTest.chat.messagesOf(it).isNotEmpty() } == true }, 10_000))
        // The support screen is closed so that later starts begin without it.
        support.finish()
        // The only session's id, used by callers for desk replies.
        return AppStartTest.chat.sessionIds().single()
    }

    @Test
    fun aSignOutAfterTwoLanguageChangesLeavesNoneOfTheChatsEarlierSetUpsListening() {
        // Onboarding, which a main screen opens a while after its start, stays out of the sign-out's way.
        ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).edit().putBoolean(PreferencesEnums.ONBOARDING.key, true).commit()
        val main = signedInHome("chat-language-user", "+306900000523")
        // A conversation exists before the language changes.
        val session = writeInChat(main, "Where is my order?")
        open(main, R.id.profileFragment)
        tapRow(main, "Language")
        pickArabicAndRestart(main) {
            // Each start sets the chat up again in its language, for the same customer.
            val again = signedInHome("chat-language-user", "+306900000523", sameChat = true)
            open(again, R.id.profileFragment)
            tapRow(again, "اللغة")
            pickAndRestart(again, "English", "en")
            // The third start, in English, is the one that signs out.
            deactivate(signedInHome("chat-language-user", "+306900000523", sameChat = true))
        }
        // Desk replies after the sign-out; no earlier chat set-up may still be listening for them.
        AppStartTest.chat.agentReply(session, "Your rider is close", null)
        AppStartTest.chat.agentReply(session, "Anything else?", null)
        // Gives any listener 3 seconds to post a notice.
        AppStart.runUntil({ false }, 3_000)
        // No notice appears on the device.
        assertTrue(Shadows.shadowOf(main.getSystemService(NotificationManager::class.java)).activeNotifications.isEmpty())
    }

    @Test
    fun aChatNoticeTappedAfterAStartWhoseChatCouldNotBeSetUpOpensItsConversationWithItsHistory() {
        // A conversation is written first, so it has history to show later.
        val session = writeInChat(signedInHome("chat-retry-user", "+306900000524"), "Where is my order?")
        // The new start leaves the chat unset.
        val main = startAnewWhileTheChatIsDown("chat-retry-user", "+306900000524")
        // agentReply returns the reply as JSON, whose id the push carries.
        val answer = AppStartTest.chat.agentReply(session, "Your rider is close", null)
        // The push names the session, so the tap can open that conversation.
        chatPush(Robolectric.buildService(MyFcmListenerService::class.java).create().get(), answer.get("id").asString, "Your rider is close", session)
        // The tap goes through the app's start, which sets the chat up and opens the conversation.
        tapTheChatNoticeThroughTheStart(main)
        var chat: Intent? = null
        // Keeps the first chat intent among the started ones; `?: chat` keeps it when later polls
        // find nothing.
        assertTrue(AppStart.runUntil({ chat = Shadows.shadowOf(main.application).nextStartedActivity?.takeIf { it.component?.className == KusMainActivity::class.java.name } ?: chat; chat != null }, 20_000))
        // Builds the conversation screen from that intent.
        val conversation = Robolectric.buildActivity(KusMainActivity::class.java, chat).setup().get()
        // Both the user's message and the reply appear, which shows the history was loaded.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(conversation.window.decorView).containsAll(listOf("Where is my order?", "Your rider is close")) }, 20_000))
    }

    /** The chat notice shown is tapped with no chat set up: its screen closes and the app's start, which it opens, runs. */
    private fun tapTheChatNoticeThroughTheStart(main: MainActivity): ActivityController<AuthActivity> {
        // The one notice's tap intent.
        val tap = Shadows.shadowOf(Shadows.shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // With no chat set up, the chat screen opened by the tap closes.
        val notice = Robolectric.buildActivity(KusMainActivity::class.java, tap).setup().get()
        // It finished rather than showing the chat.
        assertTrue(notice.isFinishing)
        // The intent that screen started is the app's start.
        val start = Shadows.shadowOf(notice).nextStartedActivity
        // Retargets that intent to AuthActivity and runs it, returning the controller so callers
        // can drive its lifecycle.
        return Robolectric.buildActivity(AuthActivity::class.java, start.setClassName(main, AuthActivity::class.java.name)).setup()
    }

    @Test
    fun aSignOutWhileTheChatIsBeingSetUpLeavesTheGuestNoChatAndTheNextUsersDeviceOnTheirPushesAlone() {
        // History from the first start.
        val session = writeInChat(signedInHome("chat-setup-leaver", "+306900000591"), "Where is my order?")
        // A start with the chat down.
        val main = startAnewWhileTheChatIsDown("chat-setup-leaver", "+306900000591")
        // A reply whose push later starts the chat set-up through the tap.
        val answer = AppStartTest.chat.agentReply(session, "Your rider is close", null)
        val fcm = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        // The notice the tap comes from.
        chatPush(fcm, answer.get("id").asString, "Your rider is close", session)
        // The desk answers nothing while this holds it: the tap's start sets the chat up, Back returns home, and the user signs out.
        synchronized(AppStartTest.chat) {
            // Runs the tap's start, which begins the chat set-up.
            val auth = tapTheChatNoticeThroughTheStart(main)
            // Back leaves the start's screen.
            auth.get().onBackPressedDispatcher.onBackPressed()
            // The screen finished.
            assertTrue(auth.get().isFinishing)
            // Left, the screen stops, as on a device, and hears no later start's events.
            auth.pause().stop().destroy()
            // The sign-out happens while the set-up still waits for the server.
            deactivate(main)
        }
        // About 3 seconds for the released set-up to finish.
        AppStart.runUntil({ false }, 3_000)
        assertAGuestIsOfferedNoChat()
        // A token for the guest's device.
        fcm.onNewToken("device-guest")
        AppStart.runUntil({ false }, 1_000)
        // No channel for the guest device.
        assertTrue(AppStartTest.chat.pushChannelsOf("device-guest").isEmpty())
        // The guest's screens asked for permissions; the next start is what opens next.
        while (Shadows.shadowOf(main.application).nextStartedActivity != null) Unit
        // The next user signs in; the device must go on their pushes.
        signedInHome("chat-setup-next", "+306900000592", sameChat = true)
        // The next user's chat lists the device.
        assertTrue(AppStart.runUntil({ AppStartTest.chat.pushChannelsOf("device-guest").isNotEmpty() }, 10_000))
        // The channel's id does not start with "null", so it names a real customer.
        assertFalse(AppStartTest.chat.pushChannelsOf("device-guest").single().startsWith("null"))
    }

    @Test
    fun theChatsScreensFollowTheLanguageChosenInTheApp() {
        val main = signedInHome("chat-arabic-user", "+306900000593")
        open(main, R.id.profileFragment)
        tapRow(main, "Language")
        pickArabicAndRestart(main) {
            // The contact row's and the chat row's labels as the Arabic start shows them.
            val support = openChat(signedInHome("chat-arabic-user", "+306900000593", sameChat = true), "اتصل بنا", "محادثة")
            // The chat's own screens show their Arabic words.
            assertTrue(AppStart.visibleTexts(support.window.decorView).contains("محادثة جديدة"))
            // The chat screen is laid out right to left.
            assertEquals(View.LAYOUT_DIRECTION_RTL, support.window.decorView.layoutDirection)
        }
    }

    @Test
    fun feedbackTypedFromTheContactUsSheetReachesTheMarket() {
        val main = signedInHome("feedback-user", "+306900000517")
        open(main, R.id.profileFragment)
        main.findViewById<View>(R.id.contactUsLayout).performClick()
        var sheet: ContactUsSheet? = null
        // Waits until the contact sheet is added and shown.
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<ContactUsSheet>().firstOrNull(); sheet?.view?.isShown == true }, 10_000))
        // The sheet's feedback row opens a form.
        sheet!!.requireView().findViewById<View>(R.id.feedback).performClick()
        var form: android.app.Dialog? = null
        // The form is the last showing dialog that has a text input.
        assertTrue(AppStart.runUntil({ form = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.inputText) != null }; form != null }, 10_000))
        // Title and both buttons show.
        assertTrue(AppStart.visibleTexts(form!!.window!!.decorView).containsAll(listOf("Send comments", "Send", "Cancel")))
        form!!.findViewById<EditText>(R.id.inputText).setText("The courier was early, thanks")
        // About 600 ms before the tap, so the text is in place.
        AppStart.runUntil({ false }, 600)
        form!!.findViewById<View>(R.id.confirmButton).performClick()
        // The server's logged messages include one of type customerFeedback with the exact text.
        assertTrue(AppStart.runUntil({ MarketBackend.server.messages().any { it["type"].asString == "customerFeedback" && it["feedback"].asString == "The courier was early, thanks" } }, 10_000))
        // The form closes after sending.
        assertFalse(form!!.isShowing)
    }

    @Test
    fun theSettingsBusinessRowOpensTheBusinessFormWhoseSaveReachesTheServerAndReturns() {
        val token = MarketBackend.signIn("business-settings-user", "+306900000511")
        val main = signedInHome("business-settings-user", "+306900000511")
        openSettings(main)
        tapRow(main, "Business information")
        var form: BusinessInformationFragment? = null
        // The business form is found as a fragment of the nav host.
        assertTrue(AppStart.runUntil({ form = host.childFragmentManager.fragments.filterIsInstance<BusinessInformationFragment>().firstOrNull(); form?.view?.isShown == true }, 10_000))
        val name = form!!.requireView().findViewById<EditText>(R.id.businessNameText)
        // The form is filled from the server's business name.
        assertEquals("Start Foods", name.text.toString())
        name.setText("Nora Foods")
        form!!.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Back at settings, and the form's dialog is no longer showing.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.settingsSheet && form!!.dialog?.isShowing != true }, 10_000))
        // The server now holds the new name.
        assertTrue(post(token, "businessInfo", "{}").contains("Nora Foods"))
    }

    @Test
    fun aCodeEnteredFromTheProfilesPromoCodesRowIsRedeemed() {
        val main = signedInHome("profile-promo-user", "+306900000512")
        open(main, R.id.profileFragment)
        tapRow(main, "Promo codes")
        var popup: android.app.Dialog? = null
        // The last showing dialog that has the code field.
        assertTrue(AppStart.runUntil({ popup = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.promoCodeText) != null }; popup != null }, 10_000))
        // Title and explanation show.
        assertTrue(AppStart.visibleTexts(popup!!.window!!.decorView).containsAll(listOf("Add a promo code", "Enter the code you received to get its discount or credit.")))
        // The field's hint.
        assertEquals("Promo code", popup!!.findViewById<EditText>(R.id.promoCodeText).hint.toString())
        popup!!.findViewById<EditText>(R.id.promoCodeText).setText("WALLET5")
        AppStart.runUntil({ false }, 600)
        popup!!.findViewById<View>(R.id.confirmButton).performClick()
        // The confirmation shows on the main window.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).contains("Promo code redeemed") }, 20_000))
    }

    @Test
    fun theProfilesInviteRowSharesTheAppWithTheMarketsReferralText() {
        val main = signedInHome("invite-user", "+306900000513")
        open(main, R.id.profileFragment)
        tapRow(main, "Invite a friend")
        var popup: android.app.Dialog? = null
        // The last showing dialog that has the share title.
        assertTrue(AppStart.runUntil({ popup = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && AppStart.visibleTexts(it.window!!.decorView).contains("Share your code") }; popup != null }, 10_000))
        AppStart.runUntil({ false }, 600)
        popup!!.findViewById<View>(R.id.confirmButton).performClick()
        // The confirm tap starts a chooser from the application.
        val chooser = Shadows.shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps the share intent, whose text is read.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        // The text starts with the market's referral words.
        assertTrue("$text", text!!.startsWith("Invite a friend and both get 5 €"))
    }

    /** The words of the account screens' controls: wallet, account sheet, settings and billing, search. */
    @Test
    fun theAccountScreensControlsShowTheirWords() {
        // Every check below is about visible words or layout, not data.
        val main = signedInHome("words-user", "+306900000514")
        fun texts() = AppStart.visibleTexts(main.window.decorView)
        // Home's search field is cleared by its button's word.
        val search = main.findViewById<EditText>(R.id.searchField)
        search.setText("bread")
        // The clear button's content description is "Clear"; tapping it empties the field.
        main.findViewById<View>(R.id.cancelButton).let { assertEquals("Clear", it.contentDescription); it.performClick() }
        assertEquals("", search.text.toString())
        // Home's wallet row holds its word; the header's rows stand one under another, each as wide as the header.
        assertTrue(findText(main.findViewById(R.id.walletLayout), "Wallet") != null)
        // Each of the three header rows has a laid-out width.
        assertTrue(listOf(R.id.changeLocationLayout, R.id.walletLayout, R.id.imageViewFilters).all { main.findViewById<View>(it).width > 0 })
        // They start below the delivery-or-pickup choice, not over it.
        fun top(id: Int) = IntArray(2).also { main.findViewById<View>(id).getLocationOnScreen(it) }[1]
        // The delivery-or-pickup choice ends above the welcome text.
        assertTrue(top(R.id.order_processRg) + main.findViewById<View>(R.id.order_processRg).height <= top(R.id.welcome_text))
        open(main, R.id.profileFragment)
        // The speed dial's word.
        assertTrue(AppStart.runUntil({ texts().contains("Support options") }, 10_000))
        // No orders yet: no recent orders row.
        assertFalse(texts().contains("Recent orders"))
        // The wallet row of the profile.
        main.findViewById<View>(R.id.walletLayout).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.walletFragment }, 10_000))
        // The primary fragment is the wallet.
        val wallet = host.childFragmentManager.primaryNavigationFragment as WalletFragment
        assertTrue(AppStart.runUntil({ texts().containsAll(listOf("Invite a friend", "Add a promo code")) }, 10_000))
        // The header shows the word "Wallet".
        assertTrue(wallet.binding.header.isShown && wallet.binding.header.text.toString() == "Wallet")
        // The balance header tells what the wallet is for.
        assertTrue(wallet.binding.constraintLayout.isShown && wallet.binding.constraintLayout.height > 0)
        // A tap shows what the wallet is for.
        wallet.binding.constraintLayout.performClick()
        assertTrue(AppStart.runUntil({ texts().contains("Your Marketplace wallet holds your credit and refunds.") }, 10_000))

        // Back to the profile.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.profileFragment }, 10_000))
        // The account sheet, opened again.
        val sheet = openAccountInfo(main)
        assertTrue(AppStart.visibleTexts(sheet).containsAll(listOf("Account details", "Full name", "Phone number")))
        // The gender and birthdate fields' hints.
        assertEquals(listOf("Gender", "Date of birth"), listOf(R.id.genderField, R.id.birthdateField).map { sheet.findViewById<TextView>(it).hint.toString() })
        // Leaves the sheet through the nav controller.
        host.navController.popBackStack()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.profileFragment }, 10_000))
        // The notify-me screen's title.
        tapRow(main, "Notify me")
        // The notify-me screen is current and its title shows.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.notifyMeFragment && findText(main.window.decorView, "Notify me") != null }, 10_000))
        // Back to the profile.
        host.navController.popBackStack()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.profileFragment }, 10_000))

        // Settings: the personal fields stay inside their layout, hidden while the personal information row shows.
        tapRow(main, "Settings")
        // The settings are open.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.settingsSheet }, 10_000))
        assertTrue(texts().contains("Personal information"))
        // None of the five personal fields is shown.
        assertFalse(listOf(R.id.nameField, R.id.phoneNumberField, R.id.genderField, R.id.birthdateField, R.id.emailField).any { main.findViewById<View>(it).isShown })
        // Hidden rows hide their icons with them; the deactivate dialog has no blank message row.
        assertFalse(listOf(R.id.paymentImage, R.id.faqImage, R.id.termsImage).any { main.findViewById<View>(it).isShown })
        tapRow(main, "Deactivate account")
        // The deactivate dialog has no shown message row and is closed without confirming.
        ShadowDialog.getLatestDialog().run { assertFalse(findViewById<View>(R.id.dialog_message).isShown); dismiss() }
        tapRow(main, "Billing info")
        var billing: android.app.Dialog? = null
        // The billing dialog is the last showing one that has the VAT field.
        assertTrue(AppStart.runUntil({ billing = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.vatField) != null }; billing != null }, 10_000))
        assertTrue(AppStart.visibleTexts(billing!!.window!!.decorView).contains("Billing info"))
        // No blank message row above its fields.
        assertFalse(billing!!.findViewById<View>(R.id.dialog_message).isShown)
        // The two fields' hints.
        assertEquals(listOf("Company name", "VAT number"), listOf(R.id.companyNameField, R.id.vatField).map { billing!!.findViewById<TextView>(it).hint.toString() })
        // Closed without saving.
        billing!!.dismiss()

        // The search tab.
        open(main, R.id.searchFragment)
        // 20 seconds for the search screen's content to load.
        assertTrue(AppStart.runUntil({ texts().containsAll(listOf("Shops", "View all", "Popular searches")) }, 20_000))
    }

    /**
     * Depth-first, parent before children: returns the first shown TextView whose whole text
     * equals `text`, or null when none matches.
     */
    private fun findText(root: View, text: String): View? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }
}
