package com.dravirel.module.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.libs.alertdialog.ContactUsSheet
import com.dravirel.module.presentation.profile.AccountInfoSheet
import com.dravirel.module.presentation.setting.SettingsFragment
import com.dravirel.module.presentation.wallet.WalletFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.dranebex.ui.ui.KusMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences
import storage.PreferenceManager
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs on the app's own screens, from a signed-in start. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountScreensTest {
    private lateinit var host: NavHostFragment

    private fun signedInHome(user: String, phone: String): MainActivity = AppStartTest.signedInHome(user, phone).also {
        host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun open(main: MainActivity, item: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = item
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == item }, 10_000))
    }

    private fun openAccountInfo(main: MainActivity): View {
        main.findViewById<View>(R.id.accountInfoLayout).performClick()
        var sheet: AccountInfoSheet? = null
        // The sheet takes edits once it has fetched the profile.
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AccountInfoSheet>().firstOrNull(); sheet?.view?.findViewById<View>(R.id.confirmButton)?.hasOnClickListeners() == true }, 10_000))
        return sheet!!.requireView()
    }

    /** A call to the marketplace as the app makes it for the signed-in user. */
    private fun post(token: String, call: String, body: String) {
        val connection = URL(MarketBackend.server.url() + "v1/app/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun aNameSavedOnTheAccountSheetShowsOnTheProfileAndComesBackFromTheServer() {
        val main = signedInHome("profile-screen-user", "+306900000501")
        open(main, R.id.profileFragment)
        val sheet = openAccountInfo(main)
        sheet.findViewById<EditText>(R.id.nameField).setText("Nora Field")
        sheet.findViewById<EditText>(R.id.emailField).setText("nora@example.com")
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(AppStart.runUntil({ main.findViewById<TextView>(R.id.textViewName).text.toString() == "Nora Field" }, 10_000))

        // With the local copy forgotten, the sheet shows the name the server gives back.
        PreferenceManager.put(UserKeys.NAME.key, "")
        assertEquals("Nora Field", openAccountInfo(main).findViewById<EditText>(R.id.nameField).text.toString())
    }

    @Test
    fun aFavouriteProductOfTheUserIsListedOnTheFavouritesScreen() {
        // A favourite kept on the server, as the product screen's favourite button (single-store builds) posts it.
        post(MarketBackend.signIn("favourites-user", "+306900000502"), "addToFavorites", """{"productId":"p-apple","addItem":true}""")

        val main = signedInHome("favourites-user", "+306900000502")
        assertTrue(AppStart.runUntil({ ServicesModel.instance().productsMap.containsKey("p-apple") }, 20_000))
        open(main, R.id.favoritesFragment)
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).containsAll(listOf("Green Grocer", "Apples")) }, 10_000))
        // Back home: the favourites pager reads the app state, which outlives this test's application.
        open(main, R.id.homeFragment)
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
        val five = Utilities.getCurrencyFormat(main, model.tenantCurrency, model.tenantCurrencyHideDecimals, true).format(5.0)
        val wallet = host.childFragmentManager.primaryNavigationFragment as WalletFragment
        assertTrue(AppStart.runUntil({ wallet.binding.valueTotal.isShown && wallet.binding.valueTotal.text.toString() == five }, 10_000))
    }

    @Test
    fun aSavedCardIsListedOnThePaymentMethodsScreen() {
        // A card the user saved earlier, as the card screen's add call stores it on the server.
        post(MarketBackend.signIn("cards-screen-user", "+306900000505"), "addCreditCard",
            """{"cardNumber":"4242424242424242","token":"tok_saved","expiryMonth":"12","expiryYear":"30"}""")
        val main = signedInHome("cards-screen-user", "+306900000505")
        open(main, R.id.profileFragment)
        main.findViewById<View>(R.id.paymentsLayout).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.drawerFragment }, 10_000))
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).any { it.contains("4242") } }, 10_000))
    }

    @Test
    fun aLanguageChosenOnTheSettingsScreenIsSavedAndTheAppRestartsInIt() {
        val main = signedInHome("settings-screen-user", "+306900000504")
        open(main, R.id.profileFragment)
        main.findViewById<View>(R.id.settingsLayout).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.settingsSheet }, 10_000))
        (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).binding.language.performClick()
        // The picker offers the server's languages; Greek is chosen.
        var row: View? = null
        assertTrue(AppStart.runUntil({ row = ShadowDialog.getLatestDialog()?.window?.decorView?.let { findText(it, "Ελληνικά") }; row != null }, 10_000))
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        val model = ServicesModel.instance()
        val before = model.defaultLocale
        try {
            row!!.performClick()
            assertEquals("el", AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key))
            assertEquals("el", model.defaultLocale.language)
            assertEquals(AuthActivity::class.java.name, Shadows.shadowOf(main).nextStartedActivity.component?.className)
        } finally {
            model.locale = before
            model.defaultLocale = before
        }
    }

    @Test
    fun theChatRowOfTheContactUsSheetOpensTheSupportChat() {
        val main = signedInHome("contact-user", "+306900000506")
        open(main, R.id.profileFragment)
        val row = main.findViewById<View>(R.id.contactUsLayout)
        assertTrue(row.isShown && row.height > 0 && AppStart.visibleTexts(row) == listOf("Contact us"))
        row.performClick()
        var sheet: ContactUsSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<ContactUsSheet>().firstOrNull(); sheet?.view?.isShown == true }, 10_000))
        val chat = sheet!!.requireView().findViewById<View>(R.id.chat)
        assertTrue(chat.isShown && chat.height > 0 && AppStart.visibleTexts(chat) == listOf("Chat"))
        chat.performClick()
        val intent = Shadows.shadowOf(main.application).nextStartedActivity
        assertEquals(KusMainActivity::class.java.name, intent?.component?.className)
        val support = Robolectric.buildActivity(KusMainActivity::class.java, intent).setup().get()
        assertTrue(AppStart.runUntil({ support.findViewById<View>(com.dranebex.ui.R.id.btn_new_conversation)?.isShown == true }, 10_000))
    }

    private fun findText(root: View, text: String): View? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }
}
