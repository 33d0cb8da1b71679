package com.dravirel.module.presentation.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.MainActivity
import com.dravirel.module.api.Rest
import com.dravirel.module.components.MyFcmListenerService
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.presentation.feedback.FeedbackSheet
import com.dravirel.module.presentation.order.details.OrderDetailsFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.willy.ratingbar.BaseRatingBar
import com.leinardi.android.speeddial.SpeedDialView
import com.google.android.gms.maps.standin.MapFragmentStandIn
import com.google.gson.JsonObject
import com.google.firebase.messaging.RemoteMessage
import com.ixvarel.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceManager
import java.time.Duration
import feedback.FeedbackViewState
import kotlinx.coroutines.Dispatchers

/** The order jobs on the app's own screens: history, details, cancel, repeat and feedback, against the marketplace stand-in. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OrderScreensTest {
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment
    private lateinit var listed: List<String>

    private val model get() = ServicesModel.instance()

    /** Screens that tests in this JVM leave running stay on the app's event bus: each test starts, and leaves, with a fresh bus. */
    @Before @After
    fun freshAppState() {
        // The answers of this test's calls land while it runs, not in the next test.
        AppStart.runUntil({ false }, 1500)
        EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
    }

    private fun texts() = AppStart.visibleTexts(main.window.decorView)

    private fun serverOrder(uid: String) = MarketBackend.server.orders().single { it["uid"].asString == uid }

    /** A signed-in user with a grocer order placed through the server's order call, on the order's details from the history. */
    private fun openOrderFromHistory(user: String, phone: String, onServer: (JsonObject) -> Unit = {}): String {
        MarketBackend.use()
        MarketBackend.signIn(user, phone)
        val uid = MarketBackend.placeGrocerOrder(2)
        onServer(serverOrder(uid))
        // The user's business, as its form saves it; the session is kept as the sign-in stores it, so the app starts on home.
        var saved: JsonObject? = null
        Rest.request().baseUrl("api/market/app/").uri("businessInfo").params(mapOf("businessId" to "B-$user", "businessName" to "Foods"))
            .response(JsonObject::class.java) { saved = it }.post()
        assertTrue(AppStart.runUntil({ saved != null }, 10_000))
        PreferenceManager.put(null, UserKeys.LOGIN.key, true)
        val start = AppStart.launch().get()
        AppStart.runUntil({ Shadows.shadowOf(start).peekNextStartedActivity() != null }, 20_000)
        main = AppStartTest.assertHome(start)
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The bottom bar's profile, then its order history.
        main.findViewById<View>(R.id.profileFragment).performClick()
        assertTrue(AppStart.runUntil({ main.findViewById<View>(R.id.orderHistory)?.isShown == true }, 20_000))
        main.findViewById<View>(R.id.orderHistory).performClick()
        var row: View? = null
        assertTrue("history: ${host.navController.currentDestination?.displayName} " + texts(), AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderHistoryFragment
            && host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.list)?.getChildAt(0).also { row = it } != null }, 20_000))
        listed = texts()
        // The history's title row, and no empty toolbar.
        assertTrue(listed.toString(), listed.indexOf("Order history") in 0 until listed.indexOf("Green Grocer"))
        assertFalse(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.toolbar).isShown)
        row!!.performClick()
        assertTrue("details: " + texts(), AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderDetailsFragment }, 20_000))
        return uid
    }

    @Test
    fun historyListsTheOrderAndItsRowOpensItsDetailsWithItsStatus() {
        val uid = openOrderFromHistory("screens-history", "+306900000501")
        assertTrue(listed.toString(), listed.containsAll(listOf("Green Grocer", "#" + serverOrder(uid)["sequenceNumber"].asString, "Submitted")))
        assertEquals(uid, model.activeOrder!!.uid)
        assertTrue(texts().containsAll(listOf("Apples", "8.80")))
        // The summary's fee and surcharge rows, and the status steps' words.
        assertTrue(texts().toString(), texts().containsAll(listOf("Delivery fee", "Surcharge", "Order submitted", "Confirmed by Green Grocer", "Delivered")))
        // A door delivery without a tracked courier shows no refer, store pickup, schedule or driver rows.
        assertTrue(texts().toString(), texts().none { it in listOf("Refer", "Directions", "Store schedules", "Driver") })
        // A submitted order can still be cancelled.
        assertTrue(main.findViewById<View>(R.id.cancelOrderButton).isShown)
        // The speed dial to support shows its word; the map tapped to full screen hides both, and Close shows them again.
        assertTrue(texts().toString(), "Support options" in texts())
        Thread.sleep(600) // out of the taps' shared 500 ms window
        main.findViewById<View>(R.id.headerView).performClick()
        assertTrue(main.findViewById<View>(R.id.closeButton).isShown && "Support options" !in texts())
        main.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(main.findViewById<View>(R.id.speedDial).isShown && "Support options" in texts())
        // An order placed meanwhile is listed when Back returns to the history.
        val newer = "#" + serverOrder(MarketBackend.placeGrocerOrder(1))["sequenceNumber"].asString
        main.onBackPressedDispatcher.onBackPressed()
        val listedAgain = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderHistoryFragment && newer in texts() }, 20_000)
        assertTrue(texts().toString(), listedAgain)
    }

    @Test
    fun anOrderOfAStoreNoLongerListedOpensItsDetailsFromTheOrderAlone() {
        openOrderFromHistory("screens-unlisted", "+306900000527") { it.addProperty("storeId", "store-closed") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Green Grocer", "Apples", "8.80")))
    }

    @Test
    fun theSpeedDialsWordOpensItsActionsAboveTheBottomBars() {
        openOrderFromHistory("screens-dial", "+306900000506")
        val dial = main.findViewById<SpeedDialView>(R.id.speedDial)
        // Its round button shows placeholder art.
        assertTrue(dial.mainFab.drawable != null)
        fun shownTexts(v: View): List<TextView> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } } ?: emptyList()
        // Its word, beside it, opens it as the button does.
        shownTexts(main.window.decorView).single { it.text.toString() == "Support options" }.performClick()
        assertTrue(AppStart.runUntil({ dial.isOpen && "Send comments" in AppStart.visibleTexts(dial) }, 10_000))
        // Its actions with their words, and its button, show without scrolling, above the bars.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val bars = top(main.findViewById(R.id.navigationBar))
        val shown = shownTexts(dial) + dial.mainFab
        assertTrue(shown.map { "${(it as? TextView)?.text}@${top(it)}" }.toString() + " bars@$bars", shown.size > 1 && shown.all { top(it) > 0 && top(it) + it.height <= bars })
    }

    @Test
    fun cancellingFromTheDetailsCancelsTheOrderOnTheServer() {
        val uid = openOrderFromHistory("screens-cancel", "+306900000502")
        // An order not cancelled shows its ETA and no cancel step.
        assertTrue(texts().toString(), texts().containsAll(listOf("ETA", "15")) && texts().none { it == "Cancel" || it == "Cancel reason" })
        main.findViewById<View>(R.id.cancelOrderButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Cancel order", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertEquals("Enter a reason", dialog.findViewById<EditText>(R.id.reasonText).hint.toString())
        assertEquals("Tell us why you want to cancel this order.", dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        dialog.findViewById<EditText>(R.id.reasonText).setText("Ordered twice")
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(AppStart.runUntil({ serverOrder(uid)["status"].asString == "CANCELED" }, 10_000))
        // The screen reloads the order, which can't be cancelled again and shows its cancel step with the reason instead of the ETA.
        assertTrue(AppStart.runUntil({ !main.findViewById<View>(R.id.cancelOrderButton).isShown }, 10_000))
        assertTrue(texts().toString(), texts().containsAll(listOf("Cancel", "Cancel reason", "Ordered twice")) && "ETA" !in texts())
        assertTrue(main.findViewById<TextView>(R.id.cancelDate).text.isNotEmpty())
    }

    @Test
    fun theOpenDetailsTakeTheirOrdersPushesAndShowEachNewStatus() {
        val uid = openOrderFromHistory("screens-push", "+306900000525")
        fun push(orderUid: String) = Robolectric.buildService(MyFcmListenerService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("market@fcm.googleapis.com")
            .addData("type", "orders").addData("data", orderUid).addData("title", "Order").addData("message", "Updated").build())
        // The store sends its courier, and its push for the order arrives while its details are open.
        serverOrder(uid).run { addProperty("status", "ON_ROUTE"); addProperty("eta", "5") }
        // Another order's push reloads nothing.
        push("o-other")
        AppStart.runUntil({ false }, 1500)
        assertEquals(listOf("ETA", "15"), texts().let { it.subList(it.indexOf("ETA"), it.indexOf("ETA") + 2) })
        push(uid)
        assertTrue(texts().toString(), AppStart.runUntil({ texts().let { it[it.indexOf("ETA") + 1] == "5" } }, 10_000))
        // The courier delivers it: the next push shows it delivered, with feedback and repeat instead of cancel.
        serverOrder(uid).run { addProperty("status", "DELIVERED"); addProperty("completedOn", System.currentTimeMillis()); addProperty("canCancelOrder", false); addProperty("showFeedback", true) }
        push(uid)
        assertTrue(texts().toString(), AppStart.runUntil({ main.findViewById<View>(R.id.repeatOrder).isShown && !main.findViewById<View>(R.id.cancelOrderButton).isShown }, 10_000))
        assertTrue(texts().toString(), "Feedback" in texts())
    }

    @Test
    fun repeatingFromTheDetailsPutsTheItemsBackInTheBasket() {
        // Only a completed order offers repeat: the store's courier delivers it.
        openOrderFromHistory("screens-repeat", "+306900000503") { it.addProperty("status", "DELIVERED"); it.addProperty("completedOn", System.currentTimeMillis()) }
        // The delivery address chosen on home, as the home's address sheet sets it.
        model.currentAddress = AddressObject().apply { code = "a-1"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" }
        main.findViewById<View>(R.id.repeatOrder).performClick()
        assertTrue("basket: " + texts(), AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment }, 20_000))
        assertEquals(listOf("p-apple"), model.cart.map { it.id })
    }

    @Test
    fun aRatingSentFromTheFeedbackSheetReachesTheServer() {
        val uid = openOrderFromHistory("screens-rating", "+306900000504")
        // The feedback's answers, as a collector resumed through the main looper takes them.
        val states = AppStartTest.record((host.childFragmentManager.primaryNavigationFragment as OrderDetailsFragment).feedbackViewModel.uiState, Dispatchers.Main)
        main.findViewById<View>(R.id.feedbackLayout).performClick()
        assertTrue(AppStart.runUntil({ states.any { it is FeedbackViewState.Idle } }, 10_000))
        var sheet: FeedbackSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<FeedbackSheet>().firstOrNull(); sheet?.view != null }, 20_000))
        // The store is rated by stars: its thumbs stay hidden.
        assertFalse(sheet!!.requireView().findViewById<View>(R.id.imageViewStoreLike).isShown)
        // The order's products are rated with stars: their thumbs (Like, Dislike) hide with the thumbs' container.
        val product = sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewRateProducts)
        assertTrue(AppStart.runUntil({ product.getChildAt(0)?.findViewById<View>(R.id.rating_view)?.isShown == true }, 10_000))
        assertTrue(listOf(R.id.imageViewLike, R.id.imageViewDislike).none { product.getChildAt(0).findViewById<View>(it).isShown })
        // The products' header, and the comment fields' hints.
        assertTrue(AppStart.visibleTexts(sheet!!.requireView()).contains("Rate the products"))
        assertEquals(listOf("Add a comment", "Add a comment"), listOf(sheet!!.requireView().findViewById<EditText>(R.id.editTextStoreComments), product.getChildAt(0).findViewById<EditText>(R.id.productComments)).map { it.hint.toString() })
        sheet!!.requireView().findViewById<BaseRatingBar>(R.id.storeRatingLayout).rating = 4f
        sheet!!.requireView().findViewById<EditText>(R.id.editTextStoreComments).setText("Fresh apples")
        sheet!!.requireView().findViewById<View>(R.id.submitButton).performClick()
        assertTrue(AppStart.runUntil({ serverOrder(uid).has("rating") }, 10_000))
        // The sent rating's answer closes the sheet.
        assertTrue(AppStart.runUntil({ states.any { it is FeedbackViewState.Done } && !sheet!!.isAdded }, 10_000))
        assertEquals(4.0, serverOrder(uid)["rating"].asJsonObject["storeRating"].asDouble, 0.0)
        assertEquals("Fresh apples", serverOrder(uid)["rating"].asJsonObject["comment"].asString)
    }

    @Test
    fun aTrackedOrdersCourierShowsOnItsMapAndTheScreenKeepsFollowingItAlsoAfterATabSwitch() {
        // The store shares its courier's position every second; the order goes to the user's address.
        openOrderFromHistory("screens-tracking", "+306900000505") {
            it.addProperty("fetchDriverLocation", true); it.addProperty("fetchDriverLocationTimerSecs", 1)
            it.addProperty("deliveryLat", 38.0); it.addProperty("deliveryLon", 23.75)
        }
        val details = host.childFragmentManager.primaryNavigationFragment as OrderDetailsFragment
        assertTrue(AppStart.runUntil({ texts().containsAll(listOf("Driver", "Courier of Green Grocer")) }, 10_000))
        val map = (details.childFragmentManager.findFragmentById(R.id.dravirelMap) as MapFragmentStandIn).map
        // The map frames the courier's pin with the drop-off's.
        assertTrue(AppStart.runUntil({ map.cameraPosition.target.latitude != 0.0 }, 10_000))
        val first = details.viewModelState.driverBean!!
        assertEquals((38.0 + first.lat!!) / 2, map.cameraPosition.target.latitude, 1e-6)
        // A second later on the app's clock the screen asks where the courier is again.
        assertTrue(AppStart.runUntil({ Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); details.viewModelState.driverBean !== first }, 10_000))
        assertEquals(R.id.orderDetailsFragment, host.navController.currentDestination?.id)

        // Home's tab and back to the profile's: the restored details frame the courier once their new map is ready (no crash on the way).
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        main.findViewById<View>(R.id.homeFragment).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.homeFragment }, 10_000))
        main.findViewById<View>(R.id.profileFragment).performClick()
        var restored: OrderDetailsFragment? = null
        assertTrue(AppStart.runUntil({ restored = host.childFragmentManager.primaryNavigationFragment as? OrderDetailsFragment; restored?.view != null && restored !== details }, 10_000))
        val restoredMap = (restored!!.childFragmentManager.findFragmentById(R.id.dravirelMap) as MapFragmentStandIn).map
        assertTrue(AppStart.runUntil({ restoredMap.cameraPosition.target.latitude != 0.0 }, 10_000))
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(null, crash)
    }

    @Test
    fun aTrackedOrderWhoseStoreGivesNoPollingIntervalShowsItsDriver() {
        openOrderFromHistory("screens-tracking-untimed", "+306900000526") { it.addProperty("fetchDriverLocation", true) }
        assertTrue(texts().toString(), AppStart.runUntil({ texts().containsAll(listOf("Driver", "Courier of Green Grocer")) }, 10_000))
    }
}
