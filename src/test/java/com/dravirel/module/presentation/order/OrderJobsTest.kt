/*
 * Exercises the order flows (history, recent orders, details with cancelling, and rating) by
 * building each view model by hand from its repo, use case and interactor layers, with each API
 * taken from MarketBackend. Each test signs in its own user and places one grocer order. It then
 * sends the view model an event and polls AppStart.runUntil, bounded at 10_000, until a state or
 * data field changes. Assertions compare the view model's data, and the server's stored order JSON
 * found by uid, against the placed order. Every use case in a test shares one
 * NetworkExceptionHandling.
 */
package com.dravirel.module.presentation.order

import app.order.state.RecentOrdersEvent
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.feedback.OrderFeedbackRepoImpl
import com.dravirel.module.data.freshchat.FreshchatOnboardingRepoImpl
import com.dravirel.module.data.order.details.OrderDetailsRepoImpl
import com.dravirel.module.data.order.history.OrderHistoryRepoImpl
import com.dravirel.module.data.order.recent.RecentOrderRepoImpl
import com.dravirel.module.domain.feedback.OrderFeedbackUseCase
import com.dravirel.module.domain.feedback.RateOrderUseCase
import com.dravirel.module.domain.freshchat.FreshchatOnboardingUseCase
import com.dravirel.module.domain.order.details.CancelOrderUseCase
import com.dravirel.module.domain.order.details.GetOrderDetailsUseCase
import com.dravirel.module.domain.order.details.WorkerLocationUseCase
import com.dravirel.module.domain.order.history.GetOrderHistoryUseCase
import com.dravirel.module.domain.order.recent.GetRecentOrdersUseCase
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel
import com.dravirel.module.presentation.order.history.OrderHistoryViewModel
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.gson.JsonObject
import feedback.CallFeedbackAction
import feedback.FeedbackViewState
import interactors.OrderDetailsInteractor
import interactors.OrderFeedbackInteractor
import interactors.OrderHistoryInteractor
import interactors.RecentOrderInteractor
import network.NetworkErrorFactory
import order.details.OrderDetailsAction
import order.details.OrderDetailsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import states.ViewState
import app.order.state.RecentOrdersResult
import com.dravirel.module.start.AppStartTest
import kotlinx.coroutines.Dispatchers

/**
 * The order jobs through their view models, built with the arguments the app's component gives
 * them, against the marketplace stand-in.
 */
@RunWith(AppRunner::class)
class OrderJobsTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own handler, passed to
     * every use case it builds.
     */
    private val handling = NetworkExceptionHandling(NetworkErrorFactory.create())
    /**
     * A getter, so each read calls ServicesModel.instance() again instead of keeping the first
     * result.
     */
    private val model get() = ServicesModel.instance()

    /**
     * Runs before each test, ahead of the sign-in and every MarketBackend.api lookup the test
     * makes.
     */
    @Before
    fun pointAtTheStandIn() = MarketBackend.use()

    /** Signs the user in and places a grocer order for a day the grocer is open; gives its uid. */
    private fun placeOrder(user: String, phone: String): String {
        // The order is placed for this signed-in user, so history and recent lists hold only it.
        MarketBackend.signIn(user, phone)
        return MarketBackend.placeGrocerOrder(1)
    }

    private fun detailsViewModel(): OrderDetailsViewModel {
        // A single repo backs the get, cancel and worker-location use cases; details use
        // servicesBaseUrl while Freshchat uses apiBaseUrl.
        val repo = OrderDetailsRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, orderdetailsapi.OrderDetailsApi::class.java))
        val freshchat = FreshchatOnboardingUseCase(FreshchatOnboardingRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, app.freshchat.FreshchatApi::class.java)), handling)
        // The model goes both to the view model and to the credibility source built on it.
        return OrderDetailsViewModel(OrderDetailsInteractor(GetOrderDetailsUseCase(repo, handling), CancelOrderUseCase(repo, handling),
            WorkerLocationUseCase(repo, handling), freshchat), model, CredibilityLocalSourceImpl(model))
    }

    /**
     * Each call builds a new view model, so a second rating starts with empty feedbackData and no
     * leftover state; one repo serves both feedback use cases.
     */
    private fun feedbackViewModel() = FeedbackViewModel(
        OrderFeedbackRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, feedbackapi.OrderFeedbackApi::class.java))
            .let { OrderFeedbackInteractor(OrderFeedbackUseCase(it, handling), RateOrderUseCase(it, handling)) }, model)

    @Test
    fun historyListsTheOrdersTheServerHolds() {
        val uid = placeOrder("history-user", "+306900000201")
        val viewModel = OrderHistoryViewModel(OrderHistoryInteractor(
            GetOrderHistoryUseCase(OrderHistoryRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, order.api.OrderHistoryApi::class.java)), handling)))
        viewModel.loadOrderHistory()
        // Loading counts as finished only once uiState reaches LoadedState.
        assertTrue(AppStart.runUntil({ viewModel.uiState.value == ViewState.LoadedState }, 10_000))
        // The `!!` fails the test if the list is still null; the single placed order makes the
        // expected list one uid long.
        assertEquals(listOf(uid), viewModel.viewModelState.value.purchaseOrders!!.map { it.uid })
    }

    @Test
    fun recentOrdersListTheLatestOrders() {
        val uid = placeOrder("recent-user", "+306900000202")
        // Recent orders come from apiBaseUrl, unlike history, which uses servicesBaseUrl.
        val viewModel = SharedDataViewModel(RecentOrderInteractor(GetRecentOrdersUseCase(
            RecentOrderRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, recentorderapi.RecentOrderApi::class.java)), handling)), model)
        // The answers, as the main screen's collector resumed through the main looper takes them.
        val states = AppStartTest.record(viewModel.uiState, Dispatchers.Main)
        viewModel.onEvent(RecentOrdersEvent.CallRecentOrders(5))
        // The state ends on the use case's closing progress value, so the test waits for the list.
        assertTrue(AppStart.runUntil({ viewModel.recentOrdersData.value.orders != null }, 10_000))
        // SuccessResult sets the active-order badge and its refresh timer.
        assertTrue(AppStart.runUntil({ RecentOrdersResult.SuccessResult.INSTANCE in states }, 10_000))
        // Recent orders name the field orderUid, where history uses uid.
        assertEquals(listOf(uid), viewModel.recentOrdersData.value.orders!!.map { it.orderUid })
    }

    @Test
    fun detailsShowTheStatusAsCancellingChangesItAndACancelledOrderIsNotCancelledAgain() {
        val uid = placeOrder("details-user", "+306900000203")
        val viewModel = detailsViewModel()
        viewModel.handleEvent(OrderDetailsAction.GetOrderDetails(uid, false))
        // A finished load returns uiState to Initial, so that is the signal that detailsState
        // holds the order.
        assertTrue(AppStart.runUntil({ viewModel.uiState.value == OrderDetailsState.Initial.INSTANCE }, 10_000))
        assertEquals("SUBMITTED", viewModel.detailsState.value.order!!.status)

        viewModel.handleEvent(OrderDetailsAction.CancelOrder(uid, "Ordered twice"))
        // After a cancel, uiState reaching Refreshing marks that the order was fetched again.
        assertTrue(AppStart.runUntil({ viewModel.uiState.value == OrderDetailsState.Refreshing.INSTANCE }, 10_000))
        assertEquals("CANCELED", viewModel.detailsState.value.order!!.status)
        // The server's copy must change too, not only the view model's.
        assertEquals("CANCELED", MarketBackend.server.orders().single { it["uid"].asString == uid }["status"].asString)

        viewModel.handleEvent(OrderDetailsAction.CancelOrder(uid, "Again"))
        // Cancelling a cancelled order ends in ErrorState, and the view model keeps its last
        // status.
        assertTrue(AppStart.runUntil({ viewModel.uiState.value is OrderDetailsState.ErrorState }, 10_000))
        assertEquals("CANCELED", viewModel.detailsState.value.order!!.status)
    }

    @Test
    fun aRatingIsSentOnceAndARefusedRatingIsNotStored() {
        val uid = placeOrder("rating-user", "+306900000204")
        val viewModel = feedbackViewModel()
        viewModel.onEvent(CallFeedbackAction.CallRateOrder(RateOrderParam(uid, 5.0, "Fresh apples", null, null, null)))
        // A stored answer is the only sign the first rating succeeded.
        assertTrue(AppStart.runUntil({ viewModel.feedbackData.value.rateOrderResponse != null }, 10_000))
        // The server keeps the rating as a JSON object on the order, with storeRating and comment
        // keys.
        val rating = MarketBackend.server.orders().single { it["uid"].asString == uid }["rating"].asJsonObject
        assertEquals(5.0, rating["storeRating"].asDouble, 0.0)
        assertEquals("Fresh apples", rating["comment"].asString)

        // A second rating is answered without "Valid": the view model keeps no answer.
        val again = feedbackViewModel()
        again.onEvent(CallFeedbackAction.CallRateOrder(RateOrderParam(uid, 1.0, null, null, null, null)))
        // With no answer stored, the end of the call shows as Loading with progress back at
        // Default.
        assertTrue(AppStart.runUntil({ (again.uiState.value as? FeedbackViewState.Loading)?.progressBarState == ProgressBarState.Default }, 10_000))
        assertEquals(null, again.feedbackData.value.rateOrderResponse)
        // The server still holds the first rating of 5.0, not the 1.0 sent second.
        assertEquals(5.0, MarketBackend.server.orders().single { it["uid"].asString == uid }["rating"].asJsonObject["storeRating"].asDouble, 0.0)
    }
}
