package com.dravirel.module.checkout

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dravirel.StripeCardActivity
import com.dravirel.module.MainActivity
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.presentation.address.AddressSheet
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.utils.Utilities
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.presentation.profile.UserDetailsSheet
import com.dravirel.module.auth.SignInScreensTest
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timepicker.TimeSlot
import java.time.DayOfWeek
import java.time.LocalDate
import com.dravirel.module.utils.UserKeys
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import storage.PreferenceManager
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.presentation.order.SharedDataViewModel
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.time_picker.TimePickerFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The basket, checkout and delivery time jobs through the main screen's checkout, against the marketplace stand-in. */
@RunWith(AppRunner::class)
class CheckoutJobsTest {
    private val model get() = ServicesModel.instance()
    internal lateinit var host: NavHostFragment

    /** Signs in, opens the main screen, puts the product in the basket as the product screen does and opens checkout as the basket does. */
    private fun openCheckout(user: String, phone: String, product: String, quantity: Int, signedIn: Boolean = false): CheckoutFragment {
        MarketBackend.use()
        MarketBackend.signIn(user, phone)
        // The app starts from its launcher: the splash, then browsing (or the kept session) opens the main screen.
        val main = if (signedIn) AppStartTest.signedInHome(user, phone) else AppStartTest.browseToHome()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && model.productsMap.containsKey(product) && host.navController.currentDestination?.id == R.id.homeFragment }, 20_000))
        return checkoutOf(product, quantity)
    }

    /** Puts the product in the basket as the product screen does and opens checkout as the basket does. */
    internal fun checkoutOf(product: String, quantity: Int): CheckoutFragment {
        val main = host.requireActivity()
        assertTrue(model.addToCart(main, model.productsMap[product]!!, quantity, null, null))
        ViewRouter.getInstance().startCheckout(main, model.cartService)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.checkoutFragment }, 10_000))
        val checkout = host.childFragmentManager.primaryNavigationFragment as CheckoutFragment
        assertTrue(AppStart.runUntil({ model.getTotalPrice() > 0 }, 10_000))
        return checkout
    }

    /** A tap once the app's half-second tap window has passed. */
    private fun tap(view: View) {
        AppStart.runUntil({ false }, 600)
        view.performClick()
    }

    /** The order the checkout placed, on the server, once the app shows its details. */
    private fun placedOrder(checkout: CheckoutFragment): JsonObject {
        checkout.placeOrder(checkout.activeService.getPaymentOptions()!!.first { it.isCash() }, null, null)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderDetailsFragment }, 10_000))
        return MarketBackend.server.orders().single { it["uid"].asString == model.getActiveOrder()!!.getUid() }
    }

    /** Chooses a time in the checkout's picker as the user taps it: the day's row, then the time's row. */
    internal fun pickTime(checkout: CheckoutFragment, day: (TimeSlot) -> Boolean, time: String? = null) {
        tap(checkout.binding.deliveryTimeText)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.timePickerFragment }, 10_000))
        val picker = host.childFragmentManager.primaryNavigationFragment as TimePickerFragment
        val list = picker.binding.list
        assertTrue(AppStart.runUntil({ list.isShown && list.childCount == picker.dayItems.size && picker.dayItems.size == 7 }, 10_000))
        list.getChildAt(picker.dayItems.indexOfFirst(day)).performClick()
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { time == null || it.findViewById<TextView>(R.id.label).text == time } }
        assertTrue(AppStart.runUntil({ !picker.isAtRootDayList && row() != null }, 10_000))
        row()!!.performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.checkoutFragment }, 10_000))
    }

    @Test
    fun aCashOrderReachesTheServerAndItsHistory() {
        val checkout = openCheckout("cash-user", "+306900000401", "p-apple", 6)
        // The delivery row is labelled with the store's fee label.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(checkout.requireView()).any { it.startsWith("Delivery fee ") } }, 10_000))
        // A door delivery asking no billing details: the store-pickup switch is off, no store directions or billing rows.
        val shown = AppStart.visibleTexts(checkout.requireView())
        assertTrue(shown.toString(), !checkout.binding.switchStorePickup.isChecked && shown.none { it in listOf("Directions", "Billing info") })
        // The address bar's and the schedule's titles, and the summary's category header above its products.
        assertTrue(shown.toString(), shown.containsAll(listOf("Delivering to", "Delivery schedule")) && shown.indexOf("Fruit") in 0 until shown.indexOf("Apples"))
        val cash = checkout.activeService.getPaymentOptions()!!.first { it.isCash() }
        checkout.placeOrder(cash, null, null)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderDetailsFragment }, 10_000))
        val order = MarketBackend.server.orders().single { it["uid"].asString == model.getActiveOrder()!!.getUid() }
        assertEquals("p-apple", order["items"].asJsonArray[0].asJsonObject["id"].asString)
        assertTrue(model.cart.isEmpty())
        // The checkout reloads the recent orders, which now list it.
        val recent = ViewModelProvider(host.requireActivity())[SharedDataViewModel::class.java]
        assertTrue(AppStart.runUntil({ recent.recentOrdersData.value.orders?.any { it.orderUid == order["uid"].asString } == true }, 10_000))
    }

    @Test
    fun backFromAnOrderPlacedThroughTheBasketLeavesForTheScreenShoppedFrom() {
        val main = AppStartTest.signedInHome("back-user", "+306900000416")
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Loaded: home lists the stores.
        val homeScreen = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && storeCell(homeScreen.binding.container.recyclerView, "Green Grocer") != null }, 20_000))
        model.clearCart(false)
        assertTrue(model.addToCart(main, model.productsMap["p-apple"]!!, 6, null, null))
        // Home's basket, then the basket's bar to checkout.
        tap(main.findViewById(R.id.cart))
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment }, 10_000))
        tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.bottomBar))
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.checkoutFragment }, 10_000))
        val checkout = host.childFragmentManager.primaryNavigationFragment as CheckoutFragment
        assertTrue(AppStart.runUntil({ model.getTotalPrice() > 0 }, 10_000))
        placedOrder(checkout)
        // Back leaves the order for home, not for the emptied checkout or basket.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.homeFragment }, 10_000))
    }

    @Test
    fun theReorderOfADeliveredOrderAmongTheProfilesRecentOrdersOpensItsDetails() {
        MarketBackend.use()
        MarketBackend.signIn("reorder-user", "+306900000413")
        val delivered = MarketBackend.placeGrocerOrder(2)
        MarketBackend.server.orders().single { it["uid"].asString == delivered }.addProperty("status", "DELIVERED")
        // An order placed at checkout has the app load the recent orders.
        placedOrder(openCheckout("reorder-user", "+306900000413", "p-apple", 6, signedIn = true))
        val orders = ViewModelProvider(host.requireActivity())[SharedDataViewModel::class.java].recentOrdersData
        assertTrue(AppStart.runUntil({ orders.value.orders?.size == 2 }, 10_000))
        val main = host.requireActivity()
        main.findViewById<View>(R.id.profileFragment).performClick()
        val list = { main.findViewById<RecyclerView>(R.id.ordersRecyclerView) }
        assertTrue(AppStart.runUntil({ list()?.isShown == true && list()!!.childCount > 0 }, 20_000))
        assertTrue(AppStart.visibleTexts(main.window.decorView).contains("Recent orders"))
        list()!!.scrollToPosition(orders.value.orders!!.indexOfFirst { it.orderUid == delivered })
        // Only the delivered order can be ordered again.
        var reorder: View? = null
        assertTrue(AppStart.runUntil({ reorder = (0 until list()!!.childCount).map { list()!!.getChildAt(it).findViewById<View>(R.id.buttonReorder) }.firstOrNull { it.isShown }; reorder != null }, 10_000))
        tap(reorder!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderDetailsFragment && model.getActiveOrder()?.getUid() == delivered }, 10_000))
    }

    @Test
    fun anOrderOfAProductWithAChoiceIsPricedWithItAndKeepsItOnTheOrder() {
        MarketBackend.use()
        MarketBackend.signIn("choice-user", "+306900000418")
        val main = AppStartTest.browseToHome()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && model.productsMap.containsKey("p-croissant") }, 20_000))
        // As the product screen adds a croissant with Jam (+€0.40) four times; checkout then takes a loaf beside it.
        val jam = model.productsMap["p-croissant"]!!.newChoice().apply { customizationItems!![0].items.single { it.label == "Jam" }.selected = true }
        assertTrue(model.addToCart(main, jam, 4, null, null))
        val checkout = checkoutOf("p-sourdough", 1)
        assertTrue(AppStart.runUntil({ model.getSubtotalPrice() == 11.5 }, 10_000))
        assertEquals(model.calculateSubtotal(), model.getSubtotalPrice(), 0.001)
        val line = placedOrder(checkout)["items"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "p-croissant" }
        assertEquals(2.0, line["price"].asDouble, 0.001)
        // The order's details list the croissant's choice.
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).contains("Jam") }, 10_000))
    }

    @Test
    fun aPromoCodeChangesTheTotalByTheServersRuleAndAnUnknownCodeIsRefused() {
        val checkout = openCheckout("promo-user", "+306900000402", "p-apple", 6)
        val subtotal = model.getSubtotalPrice()
        val total = model.getTotalPrice()
        checkout.applyPromo("WELCOME10")
        assertTrue(AppStart.runUntil({ model.getDiscount() > 0 }, 10_000))
        assertEquals(subtotal * 0.1, model.getDiscount(), 0.01)
        assertEquals(total - subtotal * 0.1, model.getTotalPrice(), 0.01)

        // A refused code drops the promo.
        checkout.applyPromo("NOSUCHCODE")
        assertTrue(AppStart.runUntil({ model.getPromo() == null }, 10_000))
    }

    @Test
    fun aCheckoutLeftBeforeItsAnswersComeTakesThemWithoutCrashing() {
        val checkout = openCheckout("leaving-user", "+306900000419", "p-apple", 6, signedIn = true)
        val main = host.requireActivity()
        // The code is accepted; the user leaves before the basket and the credibility check that follow it are answered.
        checkout.applyPromo("WELCOME10")
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(main.window.decorView).contains("Promo code redeemed") }, 10_000))
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.runUntil({ false }, 1_500)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theTimePickerOffersNoDayTheServerMarksClosed() {
        val checkout = openCheckout("time-user", "+306900000403", "p-apple", 6)
        checkout.showTimeSelectionDialog()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.timePickerFragment }, 10_000))
        val picker = host.childFragmentManager.primaryNavigationFragment as TimePickerFragment
        // The grocer is closed on Sundays: the week's Sunday is listed but can't be chosen.
        assertTrue(AppStart.runUntil({ picker.dayItems.size == 7 }, 10_000))
        assertEquals(listOf(false), picker.dayItems.filter { it.date.dayOfWeek == 7 }.map { it.open })
        assertTrue(picker.dayItems.filter { it.date.dayOfWeek != 7 && it.label != "Today" }.all { it.open })
    }

    @Test
    fun aCardDeclinedByTheBillingStandInLeavesTheOrderUnplacedAndACardAddedAfterItIsSavedOnce() {
        // A signed-in start: its credibility answer brings the card settings.
        val checkout = openCheckout("card-user", "+306900000405", "p-apple", 6, signedIn = true)
        // The user's details, as the activation stores them: adding a card needs them.
        PreferenceManager.put(null, UserKeys.NAME.key, "Card User")
        PreferenceManager.put(null, UserKeys.EMAIL.key, "card@example.com")
        val ordersBefore = MarketBackend.server.orders().size
        enterNewCard(checkout, "4000 0000 0000 0002")
        // Declined: the card is not saved as the payment, no order reaches the server, and the basket stays on the checkout.
        assertTrue(model.getCreditCards().orEmpty().none { it.getCardNumber().orEmpty().endsWith("0002") })
        assertEquals(ordersBefore, MarketBackend.server.orders().size)
        assertEquals(R.id.checkoutFragment, host.navController.currentDestination?.id)
        assertTrue(model.cart.isNotEmpty())

        // The user tries again with a card the billing service approves: it is saved once.
        Stripe.setApproveCards(true)
        try {
            enterNewCard(checkout, "4242 4242 4242 4242")
        } finally {
            Stripe.setApproveCards(false)
        }
        assertTrue(AppStart.runUntil({ model.getCreditCards().orEmpty().any { it.getCardNumber().orEmpty().endsWith("4242") } }, 10_000))
        AppStart.runUntil({ false }, 1_000)
        val saved = serverCards().map { it.asJsonObject["cardNumber"].asString }
        assertEquals(listOf("4242"), saved)
        assertEquals(1, model.getCreditCards().orEmpty().count { it.getCardNumber().orEmpty().endsWith("4242") })
        // The saved card is the checkout's payment, and its row says so.
        assertTrue(checkout.binding.paymentText.text.toString(), checkout.binding.paymentText.text.endsWith("4242"))
    }

    /** The payment choice "add a new card" opens the card screen; the card is entered and paid with. */
    private fun enterNewCard(checkout: CheckoutFragment, number: String) {
        val main = host.requireActivity()
        CheckoutFragment.handlePaymentSelectionListener(checkout, PaymentOption("ADDNEW", "Card", null))
        assertTrue(AppStart.runUntil({ Shadows.shadowOf(main).peekNextStartedActivity() != null }, 10_000))
        val cardScreen = Robolectric.buildActivity(StripeCardActivity::class.java, Shadows.shadowOf(main).nextStartedActivity).setup().get()
        val form = cardScreen.findViewById<ViewGroup>(R.id.cardInputWidget)
        (form.getChildAt(0) as EditText).setText(number)
        (form.getChildAt(1) as EditText).setText("12/40")
        (form.getChildAt(2) as EditText).setText("123")
        cardScreen.findViewById<View>(R.id.payButton).performClick()
        AppStart.runUntil({ false }, 1_000)
    }

    /** The user's cards as the server keeps them. */
    private fun serverCards(): JsonArray {
        val connection = URL(MarketBackend.server.url() + "v1/app/services/store").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + Utilities.jwtToken)
        connection.outputStream.use { it.write("{}".toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["creditCards"].asJsonArray
    }

    @Test
    fun ordersForAChosenSlotAndForAsapReachTheServerForTheirDays() {
        // The grocer is closed on Sundays: a Sunday's ASAP order is the bakery's.
        val today = LocalDate.now()
        val sunday = today.dayOfWeek == DayOfWeek.SUNDAY
        val checkout = openCheckout("slot-user", "+306900000406", "p-apple", 6)
        pickTime(checkout, { it.open && it.label != "Today" })
        val slotDay = model.getOrdersLimitDate()!!
        assertEquals(slotDay, placedOrder(checkout)["deliveryDay"].asString)

        val asap = checkoutOf(if (sunday) "p-croissant" else "p-apple", 6)
        pickTime(asap, { it.label == "Today" }, "ASAP")
        assertEquals("ASAP", model.getDeliveryDate())
        assertEquals(today.toString(), placedOrder(asap)["deliveryDay"].asString)
    }

    @Test
    fun aStoresOwnPromoCodeIsTakenAtItsStore() {
        val checkout = openCheckout("store-promo-user", "+306900000408", "p-apple", 6)
        assertTrue(model.getDeliveryPrice() > 0)
        tap(checkout.binding.promoCodeButton)
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.promoCodeText).setText("FREEDELIVERY")
        tap(popup.findViewById(R.id.confirmButton))
        // The grocer's own code takes off its delivery.
        assertTrue(AppStart.runUntil({ model.getDiscount() > 0 }, 10_000))
        assertEquals(model.getDeliveryPrice(), model.getDiscount(), 0.01)
        // The placed order's details show the delivery's fee and its discount.
        placedOrder(checkout)
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(host.requireView()).containsAll(listOf("Delivery fee", "Discount on delivery")) }, 10_000))
    }

    @Test
    fun pickupChosenOnHomeIsPickedUpAtTheStoreWithoutADeliveryFee() {
        // A signed-in start: its credibility answer lets the checkout take home's pickup choice.
        val main = AppStartTest.signedInHome("pickup-user", "+306900000415")
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && model.productsMap.containsKey("p-apple") && host.navController.currentDestination?.id == R.id.homeFragment }, 20_000))
        model.clearCart(false)
        tap(main.findViewById(R.id.pickup))
        try {
            // The reload for pickup has ended once its loading indicator is gone (it restores the basket as it ends).
            assertTrue(AppStart.runUntil({ !model.isDelivery && AppStart.marketLoaded() && model.productsMap.containsKey("p-apple") }, 20_000))
            val checkout = checkoutOf("p-apple", 6)
            // The checkout starts as the store's pickup: its location and pickup time, no address bar or delivery fee.
            assertTrue(AppStart.runUntil({ checkout.binding.switchStorePickup.isChecked && model.getDeliveryPrice() == 0.0 }, 10_000))
            assertTrue(AppStart.visibleTexts(checkout.requireView()).containsAll(listOf("Store location", "Green Grocer street 1, Athens", "Pickup time")))
            assertTrue(!checkout.binding.addressBar.isShown)
            assertEquals(false, placedOrder(checkout)["hasDelivery"].asBoolean)
            // Its details say where to collect it.
            assertTrue(AppStart.runUntil({ AppStart.visibleTexts(host.requireView()).containsAll(listOf("Store location", "Picked up")) }, 10_000))
        } finally {
            model.isDelivery = true
        }
    }

    @Test
    fun aPickupUnderTheMinimumChosenAtCheckoutPaysNoSurcharge() {
        // Four apples (9.60) are under the grocer's minimum of 10: a delivery pays its fee and the surcharge.
        model.clearCart(false)
        val checkout = openCheckout("pickup-minimum-user", "+306900000417", "p-apple", 4)
        assertTrue(AppStart.runUntil({ model.getTotalPrice() > model.getSubtotalPrice() + model.getDeliveryPrice() && model.getDeliveryPrice() > 0 }, 10_000))
        // The checkout's store-pickup switch: no fee and no surcharge row, so the total is the subtotal.
        tap(checkout.binding.switchStorePickup)
        assertTrue(AppStart.runUntil({ model.getDeliveryPrice() == 0.0 && model.getSubtotalPrice() > 0 && Math.abs(model.getTotalPrice() - model.getSubtotalPrice()) < 0.001 }, 10_000))
    }

    @Test
    fun aWalletCodeAtCheckoutShowsTheWalletRowAtOnce() {
        val checkout = openCheckout("checkout-wallet-user", "+306900000412", "p-apple", 6, signedIn = true)
        val walletRow = checkout.binding.addWalletPaymentTv
        assertTrue(!walletRow.isShown)
        tap(checkout.binding.promoCodeButton)
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.promoCodeText).setText("WALLET5")
        tap(popup.findViewById(R.id.confirmButton))
        // The credited wallet can be used on this checkout, without leaving it: the row says so, and a tap pays part from the wallet.
        assertTrue(AppStart.runUntil({ walletRow.isShown }, 10_000))
        assertEquals("Use the wallet balance", walletRow.text.toString())
        tap(walletRow)
        assertTrue(AppStart.runUntil({ model.getDeductionFromWalletInServiceCurrency() > 0 }, 10_000))
        assertEquals("Don't use the wallet balance", walletRow.text.toString())
        assertTrue(walletRow.isSelected)
        // The placed order's details show the wallet's part too.
        placedOrder(checkout)
        assertTrue(AppStart.runUntil({ AppStart.visibleTexts(host.requireView()).contains("Wallet") }, 10_000))
    }

    @Test
    fun aUserWithoutNameOrEmailGivesThemAtConfirmAndTheOrderGoesOn() {
        // A user signed in by phone, whom the server knows by the number only; the session as the activation stores it.
        val checkout = openCheckout("details-user", "+306900000409", "p-apple", 6, signedIn = true)
        PreferenceManager.put(null, UserKeys.PHONE.key, "+306900000409")
        PreferenceManager.put(null, UserKeys.AUTH_PROVIDER.key, "phone")
        // The delivery address chosen on home, as the home's address sheet sets it.
        model.currentAddress = AddressObject().apply { code = "a-1"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" }
        CheckoutFragment.handlePaymentSelectionListener(checkout, checkout.activeService.getPaymentOptions()!!.first { it.isCash() })
        val ordersBefore = MarketBackend.server.orders().size
        tap(checkout.binding.confirmButton)
        var sheet: UserDetailsSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<UserDetailsSheet>().firstOrNull(); sheet?.view != null }, 10_000))
        // Its title and its fields' words, filled from the top, Confirm below them.
        val form = sheet!!.requireView()
        assertTrue(AppStart.visibleTexts(form).contains("Personal information"))
        assertEquals(listOf("Full name", "Email"), listOf(R.id.nameField, R.id.emailField).map { form.findViewById<EditText>(it).hint.toString() })
        assertTrue(form.findViewById<View>(R.id.confirmButton).top >= form.findViewById<View>(R.id.emailField).bottom)
        sheet!!.requireView().findViewById<EditText>(R.id.nameField).setText("Dana Details")
        sheet!!.requireView().findViewById<EditText>(R.id.emailField).setText("dana@example.com")
        sheet!!.requireView().findViewById<View>(R.id.checkbox).performClick()
        tap(sheet!!.requireView().findViewById(R.id.confirmButton))
        // Saved on the server, the sheet closes and the checkout places the order.
        assertTrue(AppStart.runUntil({ MarketBackend.server.orders().size > ordersBefore && host.navController.currentDestination?.id == R.id.orderDetailsFragment }, 20_000))
        assertTrue(model.isUserValid())
    }

    /** An order to home confirmed by a user the server knows with no name, paid in cash or, with a tip row, by card with that tip: the details sheet it opens, as it shows. */
    private fun detailsSheetAtConfirm(checkout: CheckoutFragment, tipRow: Int? = null): View {
        model.currentAddress = AddressObject().apply { code = "a-1"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" }
        CheckoutFragment.handlePaymentSelectionListener(checkout, checkout.activeService.getPaymentOptions()!!.first { it.isCash() == (tipRow == null) })
        if (tipRow != null) {
            val tips = checkout.binding.tipOptionsList
            assertTrue(AppStart.runUntil({ tips.isShown && tips.childCount > tipRow }, 10_000))
            tap(tips.getChildAt(tipRow).findViewById(R.id.tipOptionButton))
        }
        tap(checkout.binding.confirmButton)
        var sheet: UserDetailsSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<UserDetailsSheet>().firstOrNull(); sheet?.view != null }, 10_000))
        return sheet!!.requireView()
    }

    @Test
    fun withPhoneValidationForcedTheNumberGivenAtConfirmIsVerifiedByCodeAndTheOrderGoesOn() {
        MarketBackend.forcingPhoneValidation {
            // A user signed in by e-mail, whom the server knows with no name and no verified phone.
            val checkout = openCheckout("verify-user", "+306900000596", "p-apple", 6, signedIn = true)
            val token = Utilities.jwtToken!!
            PreferenceManager.put(null, UserKeys.AUTH_PROVIDER.key, "email")
            // The user first means to pay by card, with a tip of 2 (the store's tips are 0, 1, 2 and 5).
            val form = detailsSheetAtConfirm(checkout, tipRow = 2)
            assertEquals(2.0, model.getTip(), 0.0)
            form.findViewById<EditText>(R.id.nameField).setText("Oksana Melnyk")
            form.findViewById<EditText>(R.id.emailField).setText("oksana@example.com")
            // A US number: the picker's country is chosen first.
            form.findViewById<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(1)
            form.findViewById<EditText>(R.id.phoneNumberField).setText("3605552741")
            form.findViewById<View>(R.id.checkbox).performClick()
            tap(form.findViewById(R.id.confirmButton))
            // The sign-in's code screen, for the number given.
            val phone = "+13605552741"
            val (auth, code) = SignInScreensTest.codeScreenStartedBy(host.requireActivity(), phone)
            // A wrong code is refused, as on sign-in: its error shows and the code screen stays.
            SignInScreensTest.enterCode(auth, if (code == "000000") "111111" else "000000")
            assertTrue(AppStart.runUntil({ ShadowToast.getTextOfLatestToast() == "Please try again" }, 10_000))
            assertFalse(auth.isFinishing)
            // The right one saves the details with the number and returns to the checkout, whose Confirm places the order.
            SignInScreensTest.enterCode(auth, code)
            assertTrue(AppStart.runUntil({ auth.isFinishing }, 10_000))
            assertEquals(R.id.checkoutFragment, host.navController.currentDestination?.id)
            // Back at the checkout the user pays cash instead, which takes no tip: the order goes without the earlier one.
            CheckoutFragment.handlePaymentSelectionListener(checkout, checkout.activeService.getPaymentOptions()!!.first { it.isCash() })
            val ordersBefore = MarketBackend.server.orders().size
            tap(checkout.binding.confirmButton)
            assertTrue(AppStart.runUntil({ MarketBackend.server.orders().size > ordersBefore && host.navController.currentDestination?.id == R.id.orderDetailsFragment }, 20_000))
            assertEquals(0.0, MarketBackend.server.orders().single { it["uid"].asString == model.getActiveOrder()!!.getUid() }["tips"].asDouble, 0.0)
            val user = JsonParser.parseString(MarketBackend.post(token, "users", "{}")).asJsonObject
            assertEquals(listOf("Oksana Melnyk", phone), listOf(user["fullName"].asString, user["phoneNumber"].asString))
            assertTrue(JsonParser.parseString(MarketBackend.post(token, "checkCredibility", "{}")).asJsonObject["isPhoneVerified"].asBoolean)
        }
    }

    @Test
    fun withPhoneValidationForcedAUserSignedInByPhoneOrdersWithNoSecondCode() {
        MarketBackend.forcingPhoneValidation(gateway = false) {
            // A new user's phone sign-in on the app's own screens, through the sign-in's code screen.
            MarketBackend.use()
            PreferenceManager.clear()
            model.servicesInitialized = false
            val start = AppStart.launch().get() as FragmentActivity
            SignInScreensTest.toLogin(start)
            SignInScreensTest.signInByPhone(start, "5415552739")
            start.findViewById<EditText>(R.id.businessIdText).setText("ID-9")
            start.findViewById<EditText>(R.id.businessNameText).setText("Ada Foods")
            tap(start.findViewById(R.id.checkBoxAgreement))
            tap(start.findViewById(R.id.confirmButton))
            assertTrue(AppStart.runUntil({ Shadows.shadowOf(start).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }, 10_000))
            val main = AppStartTest.assertHome(start)
            host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && model.productsMap.containsKey("p-apple") }, 20_000))
            val checkout = checkoutOf("p-apple", 6)
            val form = detailsSheetAtConfirm(checkout)
            form.findViewById<EditText>(R.id.nameField).setText("Ada Phone")
            form.findViewById<EditText>(R.id.emailField).setText("ada@example.com")
            form.findViewById<View>(R.id.checkbox).performClick()
            val ordersBefore = MarketBackend.server.orders().size
            tap(form.findViewById(R.id.confirmButton))
            // The number the sign-in verified needs no second code: the order is placed.
            assertTrue(AppStart.runUntil({ MarketBackend.server.orders().size > ordersBefore && host.navController.currentDestination?.id == R.id.orderDetailsFragment }, 20_000))
            assertFalse(generateSequence { Shadows.shadowOf(main).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name })
        }
    }

    @Test
    fun anAddressPickedAtCheckoutIsWhereTheOrderGoes() {
        val checkout = openCheckout("address-user", "+306900000410", "p-apple", 6)
        // The user's saved addresses, as the app keeps those it loaded; home is the current one.
        val home = AddressObject().apply { code = "a-home"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" }
        val work = AddressObject().apply { code = "a-work"; lat = 37.99; lon = 23.74; label = "Work"; street = "Office 2"; city = "Athens" }
        model.locations.clear()
        model.locations.addAll(listOf(home, work))
        model.currentAddress = home
        tap(checkout.binding.addressBar)
        var sheet: AddressSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AddressSheet>().firstOrNull(); sheet?.binding?.list?.getChildAt(1) != null }, 10_000))
        sheet!!.binding.list.getChildAt(1).performClick()
        // Where it goes, and only that (the address is no pickup point).
        assertTrue(AppStart.runUntil({ checkout.binding.addressBarText.text.toString() == "Work" }, 10_000))
        assertEquals(37.99, placedOrder(checkout)["deliveryLat"].asDouble, 0.0)
    }

    @Test
    fun aPickAndDropErrandIsPricedForItsTwoAddressesAndItsOrderReachesTheServer() {
        MarketBackend.use()
        MarketBackend.signIn("errand-user", "+306900000411")
        // The device's last fix, as its GPS gives it; a fresh start has no address chosen yet.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.98; longitude = 23.73; time = System.currentTimeMillis() }
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        model.currentAddress = null
        model.servicesInitialized = false
        val main = AppStartTest.browseToHome()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The user's saved addresses, as the app keeps those it loaded.
        val home = AddressObject().apply { code = "a-home"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" }
        val work = AddressObject().apply { code = "a-work"; lat = 38.0; lon = 23.75; label = "Work"; street = "Office 2"; city = "Athens" }
        model.locations.clear()
        model.locations.addAll(listOf(home, work))

        // Home asked for the device's position and shows it as the current location.
        val homeScreen = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(AppStart.runUntil({ homeScreen.binding.hToolbar.changeLocationText.text == main.getString(R.string.current_location) }, 10_000))
        assertEquals(LatLng(37.98, 23.73), model.currentLocation)
        val errand = openPickDrop(homeScreen)
        fun choose(row: View, index: Int) {
            tap(row)
            var sheet: AddressSheet? = null
            assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AddressSheet>().firstOrNull(); sheet?.binding?.list?.getChildAt(index) != null }, 10_000))
            sheet!!.binding.list.getChildAt(index).performClick()
        }
        choose(errand.binding.pickupDetails, 0)
        assertTrue(AppStart.runUntil({ errand.binding.deliveryDetails.isShown }, 10_000))
        choose(errand.binding.deliveryDetails, 1)
        // The courier's charge for the trip: its fee and its rate for the 2.832 km between the two.
        val charge = Utilities.formatPrice(main, 2.0 + 0.8 * 2.832, "EUR", false)
        assertTrue(AppStart.runUntil({ errand.binding.confirmButton.isShown && errand.binding.deliveryChargePrice.text.toString() == charge }, 10_000))

        tap(errand.binding.confirmButton)
        var details: PickDropFragment.DetailsSheet? = null
        assertTrue(AppStart.runUntil({ details = main.supportFragmentManager.fragments.filterIsInstance<PickDropFragment.DetailsSheet>().firstOrNull(); details?.view != null }, 10_000))
        assertTrue(AppStart.visibleTexts(errand.requireView()).contains("Pick & Drop"))
        assertTrue(AppStart.visibleTexts(details!!.requireView()).containsAll(listOf("Notes for the courier", "Add a voice note", "Add a picture")))
        // The courier's own prompt, as the server gives it.
        assertEquals("What should the courier pick up, and what should they know?", details!!.requireView().findViewById<EditText>(R.id.notes).hint.toString())
        details!!.requireView().findViewById<EditText>(R.id.notes).setText("Keys at the door")
        details!!.requireView().findViewById<View>(R.id.checkbox).performClick()
        details!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.checkoutFragment }, 10_000))
        val checkout = host.childFragmentManager.primaryNavigationFragment as CheckoutFragment
        assertTrue(AppStart.runUntil({ model.getTotalPrice() > 0 }, 10_000))
        val order = placedOrder(checkout)
        assertEquals("p-trip-single", order["items"].asJsonArray.single().asJsonObject["id"].asString)
        assertEquals(home.lat, order["pickupLat"].asDouble, 0.0)
        assertEquals(work.lat, order["deliveryLat"].asDouble, 0.0)
        assertEquals("Keys at the door", order["notes"].asString)
        assertEquals(charge, Utilities.formatPrice(main, order["deliveryCharge"].asDouble, "EUR", false))
        // Back leaves the order for home, past the emptied checkout and the done trip, and the app goes on there.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.homeFragment }, 10_000))
        AppStart.runUntil({ false }, 1_000)
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun pickAndDropOpensWithoutADeviceFix() {
        MarketBackend.use()
        MarketBackend.signIn("errand-nofix-user", "+306900000414")
        // No fix from the device, and none kept from an earlier start.
        model.currentLocation = null
        model.lastKnownLocation = null
        val main = AppStartTest.browseToHome()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The delivery address chosen on home, as the home's address sheet sets it.
        model.currentAddress = AddressObject().apply { code = "a-1"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" }
        openPickDrop(host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first())
    }

    /** The home's stores: the courier's cell opens its pick & drop screen, ready for its addresses. */
    private fun openPickDrop(homeScreen: HomeFragment): PickDropFragment {
        var cell: View? = null
        assertTrue(AppStart.runUntil({ cell = storeCell(homeScreen.binding.container.recyclerView, "Pick & Drop"); cell != null }, 20_000))
        while (!cell!!.hasOnClickListeners()) cell = cell!!.parent as View
        tap(cell!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.pickDropFragment }, 10_000))
        val errand = host.childFragmentManager.primaryNavigationFragment as PickDropFragment
        assertTrue(AppStart.runUntil({ errand.binding.pickupDetails.hasOnClickListeners() }, 10_000))
        return errand
    }

    /** A store's cell among the home's sections, its row scrolled along until the store shows. */
    private fun storeCell(view: View, label: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == label) return view
        if (view is RecyclerView && view.adapter != null) view.scrollToPosition(view.adapter!!.itemCount - 1)
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { storeCell(group.getChildAt(it), label) } }
    }
}
