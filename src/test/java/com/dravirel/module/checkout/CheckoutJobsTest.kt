package com.dravirel.module.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.dravirel.StripeCardActivity
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The basket, checkout and delivery time jobs through the main screen's checkout, against the marketplace stand-in. */
@RunWith(AppRunner::class)
class CheckoutJobsTest {
    private val model get() = ServicesModel.instance()
    private lateinit var host: NavHostFragment

    /** Signs in, opens the main screen, puts the product in the basket as the product screen does and opens checkout as the basket does. */
    private fun openCheckout(user: String, phone: String, product: String, quantity: Int, signedIn: Boolean = false): CheckoutFragment {
        MarketBackend.use()
        MarketBackend.signIn(user, phone)
        // The app starts from its launcher: the splash, then browsing (or the kept session) opens the main screen.
        val main = if (signedIn) AppStartTest.signedInHome(user, phone) else AppStartTest.browseToHome()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ model.productsMap.containsKey(product) && host.navController.currentDestination?.id == R.id.homeFragment }, 20_000))
        assertTrue(model.addToCart(main, model.productsMap[product]!!, quantity, null, null))
        ViewRouter.getInstance().startCheckout(main, model.cartService)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.checkoutFragment }, 10_000))
        val checkout = host.childFragmentManager.primaryNavigationFragment as CheckoutFragment
        assertTrue(AppStart.runUntil({ model.getTotalPrice() > 0 }, 10_000))
        return checkout
    }

    @Test
    fun aCashOrderReachesTheServerAndItsHistory() {
        val checkout = openCheckout("cash-user", "+306900000401", "p-apple", 6)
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
}
