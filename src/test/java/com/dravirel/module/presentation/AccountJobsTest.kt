/*
 * Drives account features through their view models and use cases, each wired by hand against the
 * local market server: profile editing, the settings help pages, country choice, the wallet promo
 * code, business details and the my-products lists. Asynchronous answers are awaited with
 * AppStart.runUntil, which must return true within the given milliseconds for a test to pass.
 * Results are read from recorded statusFlow states, from PreferenceManager keys and from
 * ServicesModel.instance(), which the use cases write into. A test that changes the model's cart
 * empties it again in a finally block.
 */
package com.dravirel.module.presentation

import api.BusinessInfoApi
import androidx.appcompat.app.AppCompatActivity
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.credibility.CredibilityRepoImpl
import com.dravirel.module.databinding.FragmentWalletBindingImpl
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.ixvarel.R
import org.robolectric.Robolectric
import api.marketplace.MarketAppApi
import com.dravirel.module.data.business.BusinessRepoImpl
import com.dravirel.module.domain.business.GetBusinessUseCase
import com.dravirel.module.utils.BusinessInfoKeys
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.network.AuthHeaderInterceptor
import app.promo.PromoCodeApi
import app.settings.SettingsEvent
import app.settings.UiState
import auth.data.AuthApiImpl
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.configuration.ConfigurationRepoImpl
import com.dravirel.module.data.onboarding.OnBoardingRepoImpl
import com.dravirel.module.data.profile.ProfileRepoImpl
import com.dravirel.module.data.promo_code.PromoCodeRepoImpl
import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase
import com.dravirel.module.domain.profile.GetProfileUseCase
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.presentation.my_products.MyProductsViewModel
import com.dravirel.module.presentation.setting.SettingsViewModel
import com.dravirel.module.presentation.wallet.WalletSharedViewModelApplyPromoClosure
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import interactors.SettingsInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.NetworkErrorFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import products.ProductsAction
import products.ProductsState
import promo.PromoState
import storage.PreferenceManager
import com.dravirel.module.start.AppStartTest

/** The account jobs through their view models, built as the app's component builds them, against the marketplace stand-in. */
@RunWith(AppRunner::class)
class AccountJobsTest {
    /**
     * One handler, given to every use case built in this class.
     */
    private val handling = NetworkExceptionHandling(NetworkErrorFactory.create())
    /**
     * A getter, so each use reads ServicesModel.instance() again.
     */
    private val model get() = ServicesModel.instance()

    /**
     * Before each test, points the app's base URLs and chat address at the local server.
     */
    @Before
    fun pointAtTheStandIn() = MarketBackend.use()

    /**
     * Builds a fresh SettingsViewModel from four use cases, each on its own Retrofit API.
     * AuthApiImpl takes two AuthApi instances, one on authBaseUrl and one on phoneAuthBaseUrl.
     */
    private fun settingsViewModel() = SettingsViewModel(SettingsInteractor(
        GetMarketAppSettingUseCase(ConfigurationRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, MarketAppApi::class.java)), model, handling),
        GetOnBoardingUseCase(OnBoardingRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, onboardingapi.OnBoardingApi::class.java)), model, handling),
        GetProfileUseCase(ProfileRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, app.profile2.ProfileApi::class.java)), handling),
        UpdateUserDetailUseCase(AuthApiImpl(MarketBackend.api(Utilities.authBaseUrl, data.auth.api.AuthApi::class.java),
            MarketBackend.api(Utilities.phoneAuthBaseUrl, data.auth.api.AuthApi::class.java)), handling, model)), model)

    @Test
    fun editedProfileDetailsAreSavedAndReadBack() {
        MarketBackend.signIn("profile-user", "+306900000201")
        val settings = settingsViewModel()
        // The name is cleared first so that the wait below can only succeed once the update writes
        // it back.
        PreferenceManager.put(UserKeys.NAME.key, "")
        // The answers, as the settings screen's collector resumed through the main looper takes them.
        val states = AppStartTest.record(settings.statusFlow, Dispatchers.Main)
        // The request carries the email, name and phone that the read-back below expects.
        settings.onAction(SettingsEvent.CallUserDetails(UserDetailRequest(false, "maria@example.com", "Maria Page", "+306900000201")))
        // A saved update keeps what was sent and counts as the phone's verification.
        assertTrue(AppStart.runUntil({ PreferenceManager.getString(UserKeys.NAME.key) == "Maria Page" }, 30_000))
        // RetryState shows the screen's "Updating" toast.
        assertTrue(AppStart.runUntil({ UiState.RetryState.INSTANCE in states }, 30_000))
        assertTrue(model.isPhoneNumberVerified)

        // Forget the local copy; the profile reload brings the saved details back from the server.
        PreferenceManager.put(UserKeys.NAME.key, "")
        PreferenceManager.put(UserKeys.EMAIL.key, "")
        settings.onAction(SettingsEvent.ResetEvent.INSTANCE)
        // Waiting for EmptyState makes sure the reload has finished before the preferences are
        // read.
        assertTrue(AppStart.runUntil({ settings.statusFlow.value is UiState.EmptyState }, 30_000))
        assertEquals("Maria Page", PreferenceManager.getString(UserKeys.NAME.key))
        assertEquals("maria@example.com", PreferenceManager.getString(UserKeys.EMAIL.key))
    }

    @Test
    fun theSettingsScreensHelpRowGetsTheMarketsHelpPages() {
        val settings = settingsViewModel()
        // States are recorded from the start, so transient states such as OfflineState are caught
        // even after statusFlow has moved on.
        val states = AppStartTest.record(settings.statusFlow, Dispatchers.Main)
        // As the settings screen asks when it opens for a market with onboarding pages.
        settings.onAction(SettingsEvent.LoadOnBoardingEvent.INSTANCE)
        // OfflineState sets the screen's help row up.
        assertTrue(AppStart.runUntil({ UiState.OfflineState.INSTANCE in states }, 30_000))
        // Once the answer has ended, the view model still holds the market's pages for the row.
        assertTrue(AppStart.runUntil({ states.last() is UiState.LoadingState }, 30_000))
        // The market's data holds two onboarding pages.
        assertEquals(2, settings.state.value.onBoarding?.size)
    }

    @Test
    fun countryChoiceAsksFirstWhenTheCartHoldsItems() {
        MarketBackend.signIn("settings-user", "+306900000202")
        val settings = settingsViewModel()
        // With an empty cart, a refresh ends in IdleState and fills operations.
        settings.onAction(SettingsEvent.RefreshEvent.INSTANCE)
        assertTrue(AppStart.runUntil({ settings.statusFlow.value is UiState.IdleState }, 30_000))
        assertTrue(settings.state.value.operations!!.isNotEmpty())

        // With items in the cart the whole app data comes back, for the screen to confirm clearing the cart.
        model.cart.add(MenuItemObject().apply { id = "p-croissant" })
        // The try/finally empties the cart so that later tests reading the model start without the
        // added item.
        try {
            // A new view model, so the first refresh's state cannot satisfy the ContentState wait.
            val again = settingsViewModel()
            again.onAction(SettingsEvent.RefreshEvent.INSTANCE)
            assertTrue(AppStart.runUntil({ again.statusFlow.value is UiState.ContentState }, 30_000))
            assertTrue(again.state.value.marketAppData != null)
        } finally {
            model.cart.clear()
        }
    }

    @Test
    fun walletPromoCodeCreditsTheShownBalanceAndADeniedCodeIsDropped() {
        MarketBackend.signIn("wallet-user", "+306900000203")
        val wallet = WalletSharedViewModel(app.wallet.WalletInteractor(
            ValidatePromoCodeUseCase(PromoCodeRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, PromoCodeApi::class.java)), handling)), model)
        // Every PromoState the view model emits is appended here.
        val states = mutableListOf<PromoState>()
        // The Unconfined collector adds each state as soon as it is emitted. It runs in
        // GlobalScope, outside the view model, and is cancelled at the end.
        val watch = GlobalScope.launch(Dispatchers.Unconfined) { wallet.uiState.collect { states.add(it) } }

        // As the wallet's promo popup applies a code: each answer handed to the view model's closure.
        fun apply(code: String) = wallet.repository.validatePromoCodeUseCase(code)
            .onEach(WalletSharedViewModelApplyPromoClosure(wallet)).launchIn(wallet.viewModelScope)
        // Validates the code through the view model's own closure, on viewModelScope, so the
        // answer updates uiState.
        apply("WALLET5")
        assertTrue(AppStart.runUntil({ states.any { it is PromoState.Applied } }, 30_000))
        assertEquals("WALLET5", (states.first { it is PromoState.Applied } as PromoState.Applied).result.promoCode!!.uppercase())

        // The credited balance comes back with the next credibility check and shows on the wallet screen.
        runBlocking {
            // Collecting the flow runs the check, and CredibilityLocalSourceImpl stores the
            // returned balance in the model.
            CheckCredibilityUseCase(CredibilityRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, credibility.CredibilityApi::class.java)),
                CredibilityLocalSourceImpl(model), handling)().toList()
        }
        // The theme is set on the activity before the wallet layout is inflated from it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.MaterialAppTheme) }
        val screen = FragmentWalletBindingImpl(null, activity.layoutInflater.inflate(R.layout.fragment_wallet, null, false))
        screen.setModel(model)
        screen.setContext(activity)
        // executePendingBindings applies the model and context to the views straight away, so
        // valueTotal can be read at once.
        screen.executePendingBindings()
        // The expected text is 5.0 formatted with the model's tenant currency and its decimals
        // setting, exactly as the screen formats it.
        assertEquals(Utilities.getCurrencyFormat(activity, model.tenantCurrency, model.tenantCurrencyHideDecimals, true).format(5.0),
            screen.valueTotal.text.toString())

        // A non-null promo is set, so the null check below proves that the denied answer cleared
        // it.
        model.promo = com.dravirel.module.pojos.services.PromoResultBean()
        apply("NOSUCHCODE")
        assertTrue(AppStart.runUntil({ states.any { it is PromoState.Denied } }, 30_000))
        assertEquals(null, model.promo)
        // Stops the GlobalScope collector so it does not outlive the test.
        watch.cancel()
    }

    @Test
    fun businessDetailsAreKeptUnderTheirOwnKeys() = runBlocking {
        MarketBackend.signIn("business-user", "+306900000204")
        // The details as the business form posts them.
        OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build().newCall(Request.Builder()
            .url(Utilities.apiBaseUrl + "businessInfo/business-user").post("""{"businessName":"Page Ltd","businessIdType":"VAT",
                "businessId":"EL123","businessPhone":"+302100000000","businessEmail":"office@page.example"}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()

        // The use case saves the fetched details in PreferenceManager under BusinessInfoKeys,
        // which the asserts read back.
        GetBusinessUseCase(BusinessRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, BusinessInfoApi::class.java)), model, handling)("business-user").toList()
        assertEquals("+302100000000", PreferenceManager.getString(BusinessInfoKeys.PHONE.key))
        assertEquals("office@page.example", PreferenceManager.getString(BusinessInfoKeys.EMAIL.key))
    }

    @Test
    fun myProductsListFavouritesAndNotifyMeItemsAndLeadWithTheNotifyListWhenBothHoldItems() {
        // Only these two ids are in productsMap. "gone" has no product, so it is left out of the
        // favourites.
        listOf("fav-1", "notify-1").forEach { id -> model.productsMap[id] = MenuItemObject().apply { this.id = id } }
        val products = MyProductsViewModel(model)
        model.favoriteIds = arrayListOf("fav-1", "gone")
        model.notifyProductsIds = arrayListOf()
        products.handleAction(ProductsAction.LoadFavorites)
        products.handleAction(ProductsAction.LoadNotifyItems)
        assertEquals(listOf("fav-1"), products.favoriteItems.value!!.map { (it as MenuItemObject).id })
        // Single: only one of the two lists holds items.
        assertEquals(ProductsState.Single, products.uiStateMirror.value)

        model.notifyProductsIds = arrayListOf("notify-1")
        products.handleAction(ProductsAction.LoadNotifyItems)
        // Both: favourites and notify items both hold items.
        assertEquals(ProductsState.Both, products.uiStateMirror.value)

        model.favoriteIds = arrayListOf()
        model.notifyProductsIds = arrayListOf()
        products.handleAction(ProductsAction.LoadFavorites)
        products.handleAction(ProductsAction.LoadNotifyItems)
        // Empty: neither list holds any items.
        assertEquals(ProductsState.Empty, products.uiStateMirror.value)
    }
}
