/*
 * Exercises shop logic below the screens against MarketBackend: the marketplace load into
 * ServicesModel, product search over a Room database, banner details with promo codes, and product
 * favourites with out-of-stock notices. loadMarketplace fetches the store list through the Market
 * API and runs ServicesLoadTask on the answer, filling the shared ServicesModel that the view
 * models then read. The view models are assembled by hand from repositories, use cases and
 * Retrofit clients made by api(). Each test drives them through their action methods, then polls
 * AppStart.runUntil until the model, a state flow or the recorded statuses show the result.
 */
package com.dravirel.module.shop

import androidx.room.Room
import app.product.sheets.ProductAction
import com.dravirel.module.data.favorite.FavoriteRepoImpl
import com.dravirel.module.data.noitfy_me.NotifyMeRepoImpl
import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase
import com.dravirel.module.presentation.product.ProductViewModel
import interactors.ProductInteractor
import app.network.AuthHeaderInterceptor
import app.promo.PromoCodeApi
import banner.BannerAction
import com.dravirel.module.data.banner.BannerProductsLocalSourceImpl
import com.dravirel.module.data.banner.BannerRepoImpl
import com.dravirel.module.data.promo_code.PromoCodeRepoImpl
import com.dravirel.module.domain.banner.BannerProductsUseCase
import com.dravirel.module.domain.banner.GetBannerDetailsUseCase
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase
import com.dravirel.module.presentation.banner.BannerViewModel
import banner.BannerUiState
import com.dravirel.module.utils.Utilities
import interactors.BannerInteractor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.test.core.app.ApplicationProvider
import app.services.ServicesLoader
import com.dravirel.module.api.Market
import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.product.ProductsLocalSourceImpl
import com.dravirel.module.domain.product.SearchProductsUseCase
import com.dravirel.module.domain.product.UpdateProductsUseCase
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductsLocalSourceInteractor
import kotlinx.coroutines.runBlocking
import network.NetworkErrorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import productsearch.ProductsAction
import app.product.sheets.ProductSheetState
import com.dravirel.module.start.AppStartTest
import kotlinx.coroutines.Dispatchers

/** The shop's jobs through the code the home and search screens run, against the marketplace stand-in. */
@RunWith(AppRunner::class)
class ShopJobsTest {
    /**
     * A getter, so each use reads the current ServicesModel.instance().
     */
    private val model get() = ServicesModel.instance()
    /**
     * One error handler shared by every use case built in this class.
     */
    private val handling = NetworkExceptionHandling(NetworkErrorFactory.create())

    @Before
    fun pointAtTheStandIn() = MarketBackend.use()

    /** The marketplace as the home screen loads it: the server's answer handed to the services load task. */
    private fun loadMarketplace() {
        var bean: ServicesBean? = null
        // The callback stores the server's answer in bean and ignores its second argument; the
        // next line waits up to 10 s for it.
        Market.api.loadService(GetMarketStoreParam(null, 37.98, 23.73)).process { answer, _ -> bean = answer }
        assertTrue(AppStart.runUntil({ bean != null }, 10_000))
        ServicesLoader.ServicesLoadTask(null).execute(bean)
        // p-spinach in productsMap is taken as the sign that the load has finished filling
        // products.
        assertTrue(AppStart.runUntil({ model.productsMap.containsKey("p-spinach") }, 10_000))
    }

    @Test
    fun homeLoadListsTheStoresWithTheirProductsAndStock() {
        loadMarketplace()
        // Compared as sets, so the order of servicesMap does not matter.
        assertEquals(setOf("Green Grocer", "Corner Bakery", "City Pharmacy", "Pick & Drop"), model.servicesMap.values.map { it.label }.toSet())
        val spinach = model.productsMap["p-spinach"]!!
        assertEquals("store-1", spinach.service!!.id)
        assertEquals(0, spinach.stock)
        // Sorted before comparing: store-2 must hold exactly these two products, in whatever order
        // the map keeps them.
        assertEquals(listOf("p-croissant", "p-sourdough"), model.productsMap.values.filter { it.service?.id == "store-2" }.map { it.id }.sorted())
    }

    @Test
    fun searchFindsTheChosenStoresProductsOnly() {
        loadMarketplace()
        // A database named dravirel on the test's context; it is closed at the end of the test.
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "dravirel").build()
        val repo = ProductsLocalSourceImpl(db)
        val search = ProductsLocalSourceViewModel(ProductsLocalSourceInteractor(SearchProductsUseCase(repo, handling), UpdateProductsUseCase(repo, handling)), model)

        // Update for store-2 indexes that store's products. The next line polls the repository
        // directly until both are searchable, so the search below does not run on an empty index.
        search.onAction(ProductsAction.Update("store-2"))
        assertTrue(AppStart.runUntil({ runBlocking { repo.search("sourdough").isNotEmpty() && repo.search("croissant").isNotEmpty() } }, 10_000))
        search.onAction(ProductsAction.Search("sourdough"))
        // Polls the view model's state flow until the result is exactly p-sourdough.
        assertTrue(AppStart.runUntil({ search.productsStateFlow.value.searchResult.map { it.id } == listOf("p-sourdough") }, 10_000))

        // Only the chosen store's products are indexed: another store's product is not found.
        search.onAction(ProductsAction.Search("spinach"))
        assertTrue(AppStart.runUntil({ search.productsStateFlow.value.searchResult.isEmpty() }, 10_000))
        db.close()
    }

    /**
     * Builds a Retrofit client for the interface at the given base URL, with AuthHeaderInterceptor
     * on its OkHttp client and Gson for the bodies.
     */
    private fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    @Test
    fun bannerShowsItsProductsAndAcceptsOnlyKnownPromoCodes() {
        loadMarketplace()
        MarketBackend.signIn("banner-user", "+306900000301")
        // As the app's component builds it (BannerInteractor, case 15).
        val banner = BannerViewModel(BannerInteractor(
            GetBannerDetailsUseCase(BannerRepoImpl(api(Utilities.apiBaseUrl, bannerapi.BannerApi::class.java)), model, handling),
            ValidatePromoCodeUseCase(PromoCodeRepoImpl(api(Utilities.servicesBaseUrl, PromoCodeApi::class.java)), handling),
            BannerProductsUseCase(BannerProductsLocalSourceImpl(model), handling)), model)

        banner.handleIntent(BannerAction.GetBannerDetails("banner-breakfast"))
        // Each answer ends with the progress hidden, so the shown data is what tells that it came.
        assertTrue("${banner.status.value}", AppStart.runUntil({ banner.uiState.value.bannerDto != null }, 10_000))
        assertEquals("Breakfast", banner.uiState.value.bannerDto!!.title)
        // The page's statuses, as its collector resumed through the main looper takes them: Hidden draws the products.
        val statuses = AppStartTest.record(banner.status, Dispatchers.Main)
        banner.handleIntent(BannerAction.Initial.INSTANCE)
        assertTrue(AppStart.runUntil({ BannerUiState.Hidden.INSTANCE in statuses }, 10_000))
        // Compared as a list, so the order of the banner's products matters here.
        assertEquals(listOf("p-sourdough", "p-croissant", "p-banana"), banner.uiState.value.listMenuItemObject!!.map { it.id })

        banner.handleIntent(BannerAction.ValidatePromoCode("WELCOME10"))
        assertTrue(AppStart.runUntil({ banner.uiState.value.promoResultBean != null }, 10_000))
        // Acceptance also sets hasPromoCodeRedeemed on the shared model, not only the page's
        // state.
        assertTrue(model.hasPromoCodeRedeemed)
        assertEquals("WELCOME10", banner.uiState.value.promoResultBean!!.promoCode)

        // A refused code drops the redeemed one, and each refusal reaches the page for its dialog.
        for (refusals in 1..2) {
            banner.handleIntent(BannerAction.ValidatePromoCode("NOSUCHCODE"))
            assertTrue(AppStart.runUntil({ !model.hasPromoCodeRedeemed && statuses.count { it is BannerUiState.Error } == refusals }, 10_000))
        }
    }

    @Test
    fun productFavouriteAndOutOfStockNoticeAreKeptByTheServer() {
        MarketBackend.signIn("product-user", "+306900000302")
        loadMarketplace()
        // As the app's component builds it (ProductInteractor, case 45).
        val product = ProductViewModel(ProductInteractor(
            AddProductToFavoritesUseCase(FavoriteRepoImpl(api(Utilities.apiBaseUrl, app.favorites.FavoritesApi::class.java)), handling),
            AddToNotifyProductUseCase(NotifyMeRepoImpl(api(Utilities.apiBaseUrl, notifymeapi.NotifyMeApi::class.java)), handling)), model)

        // The answers, as the product screen's collector resumed through the main looper takes them.
        val states = AppStartTest.record(product.actionState, Dispatchers.Main)
        // The view model acts on the product held in its ui state, which is set directly here
        // instead of through an action.
        product.uiState.value.product = model.productsMap["p-apple"]
        product.onAction(ProductAction.ToggleFavorite)
        // The favourite has taken effect once p-apple is in the model's favoriteIds.
        assertTrue(AppStart.runUntil({ model.favoriteIds.contains("p-apple") }, 10_000))
        // Idle turns the screen's heart.
        assertTrue(AppStart.runUntil({ ProductSheetState.Idle.INSTANCE in states }, 10_000))
        product.uiState.value.product = model.productsMap["p-spinach"]
        // As the screen asks for a product not yet on notify.
        product.onAction(ProductAction.ToggleNotify(true))
        assertTrue(AppStart.runUntil({ model.notifyProductsIds.contains("p-spinach") }, 10_000))
        // Empty shows the screen's snack, Content turns its bell.
        assertTrue(AppStart.runUntil({ ProductSheetState.Empty.INSTANCE in states }, 10_000))
        assertTrue(AppStart.runUntil({ ProductSheetState.Content.INSTANCE in states }, 10_000))

        // The next load of the marketplace marks both.
        model.productsMap.clear()
        loadMarketplace()
        // The freshly loaded products carry the server's flags: favourite on p-apple, a notice on
        // p-spinach, and no favourite on p-banana.
        assertTrue(model.productsMap["p-apple"]!!.isFavorite)
        assertTrue(model.productsMap["p-spinach"]!!.isNotifyMeProduct())
        assertFalse(model.productsMap["p-banana"]!!.isFavorite)
        // Asked again, the notice is turned off.
        product.uiState.value.product = model.productsMap["p-spinach"]
        product.onAction(ProductAction.ToggleNotify(false))
        // ToggleNotify(false) removes the id; the product object set just above then reports no
        // notice.
        assertTrue(AppStart.runUntil({ !model.notifyProductsIds.contains("p-spinach") }, 10_000))
        assertFalse(model.productsMap["p-spinach"]!!.isNotifyMeProduct())
    }
}
