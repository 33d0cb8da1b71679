package com.dravirel.module.shop

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.MenuItemObject
import app.product.sheets.ProductRepeatSheet
import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.address.AddressSheet
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.banner.BannerViewModel
import com.dravirel.module.domain.banner.GetBannerDetailsUseCase
import app.api.BannerService
import interactors.BannerInteractor
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.notify_me.OosSheet
import com.dravirel.module.presentation.product.ProductFragment
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.start.AppStartTest
import com.dravirel.module.ui.components.LabelledImageButton
import com.dravirel.module.ui.model.ServicesModel
import com.ixvarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import com.dravirel.module.presentation.search.SearchFragment
import app.stores.StoresUiState

/** The store-browsing jobs on the app's own screens, from its start. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreScreensTest {
    @Test
    fun addressChosenOnHomeListsTheStoresAndOneOpensWithItsProducts() {
        openGreenGrocer()
    }

    @Test
    fun basketOverTheMinimumOpensWithItsTotal() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openGreenGrocer(AppStartTest.signedInHome("quick-add-user", "+15553701"))
        // The nav bar shows the basket: the store's own bottom bar stays hidden.
        assertFalse(main.findViewById<View>(R.id.containerBottom).isShown)
        val badge = main.findViewById<View>(R.id.navigationBar).findViewById<TextView>(R.id.totalItems)
        // The apples' cell (redrawn after each change): its quick add, once the tap that opened the store is past.
        fun cell() = cellOf(main, "Apples")
        waitOutTapWindow()
        tap(findText(cell(), "Quick add")!!)
        // The cell shows the count between its − and +, and the nav bar's badge the basket's.
        assertTrue(AppStart.runUntil({ findText(cell(), "1") != null && findText(cell(), "+") != null && badge.isShown && badge.text.toString() == "1" }, 20000))
        assertTrue(listOf("\u2212", "1", "+").all { findText(cell(), it)!!.width > 0 })
        // Five more apples with the cell's + and one back with its −: 5 x 2.40 is over the grocer's minimum of 10.
        repeat(5) { tap(findText(cell(), "+")!!); ShadowLooper.idleMainLooper() }
        assertTrue(AppStart.runUntil({ badge.text.toString() == "6" }, 20000))
        tap(findText(cell(), "\u2212")!!)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.first { it.id == "p-apple" }.itemsOrdered == 5 && badge.text.toString() == "5" }, 20000))
        // The store's answer names no free-delivery threshold: the basket opens all the same.
        waitOutTapWindow()
        main.findViewById<View>(R.id.cart).performClick()
        val shown = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment && AppStart.visibleTexts(main.window.decorView).contains("€12.00") }, 20000)
        println("basket: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(shown)
        // The bar with the total, not the empty basket's button.
        assertTrue(AppStart.visibleTexts(main.window.decorView).let { "Total" in it && "Add items" !in it })
        // No control without a word: the gift wrap (none at this store) and the custom header's clear button stay hidden.
        assertTrue(all(main.window.decorView).none { it is TextView && it.isShown && it.hasOnClickListeners() && it.text.isEmpty() })
        assertFalse(main.findViewById<View>(R.id.giftWrapOption).isShown || main.findViewById<View>(R.id.clear_basket).isShown)
    }

    @Test
    fun twoOfAProductFromItsScreenCostTwiceItsPrice() {
        ServicesModel.instance().clearCart(false)
        // Whatever the model held, the served config (add to order on the product screen off) decides at the start.
        ServicesModel.instance().addToOrderOnProductView = true
        val (main, host) = openGreenGrocer()
        // The product's picture opens its screen.
        tapImageOf(findText(main.window.decorView, "Apples")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Apples from Orchard") != null }, 20000))
        // The grid opens it editable: one add bar (a product without options has no second), with its word.
        assertEquals(1, AppStart.visibleTexts(main.window.decorView).count { it == "Add to basket" })
        tap(findText(main.window.decorView, "Add to basket")!!)
        // Its count shows with its − and +.
        val addRemove = main.findViewById<View>(R.id.addButtonLayout)
        assertTrue(AppStart.runUntil({ findText(addRemove, "+") != null && findText(addRemove, "\u2212") != null && findText(main.window.decorView, "Add to basket") == null }, 20000))
        tap(findText(addRemove, "+")!!)
        val apple = ServicesModel.instance().productsMap["p-apple"]!!
        assertTrue(AppStart.runUntil({ apple.itemsOrdered == 2 && main.findViewById<TextView>(R.id.totalPrice).text.toString() == "€4.80" }, 20000))
        // "Add to order" keeps the two in the basket and goes back to the store.
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to order")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment }, 20000))
        assertEquals(2, ServicesModel.instance().cart.first { it.id == "p-apple" }.itemsOrdered)
    }

    @Test
    fun aCuisineAppliedFromTheFiltersKeepsItsStoresOnHomeUntilRemovedThere() {
        val main = AppStartTest.browseToHome()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() }, 20000))
        tap(findText(main.window.decorView, "Filters")!!)
        // The filter screen opens its cuisine list: the stores' tags from the server.
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.cuisinesFragment && findText(main.window.decorView, "Bread") != null }, 20000))
        tap(findText(main.window.decorView, "Bread")!!)
        assertTrue(ServicesModel.instance().cuisines.single { it.cuisineName == "Bread" }.isSelected)
        // Back on the filters, their apply button takes the choice home.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.filtersFragment && findText(main.window.decorView, "Apply filters") != null }, 20000))
        tap(findText(main.window.decorView, "Apply filters")!!)
        var home: HomeFragment? = null
        val stores = { home!!.getHomeAdapter().displayedItems.filterIsInstance<HomePageCategoryBean>().single { it.type == HomePageCategoryBean.Type.STORES }.items.map { it.itemLabel } }
        val strip = { home!!.binding.container.recyclerViewCuisines }
        assertTrue(AppStart.runUntil({ home = host.childFragmentManager.primaryNavigationFragment as? HomeFragment; home?.view != null && stores() == listOf("Corner Bakery") && findText(strip(), "Bread") != null }, 20000))
        // The strip's remove icon (with its word) shows every store again.
        findText(strip(), "Remove")!!.performClick()
        assertTrue(AppStart.runUntil({ stores().size == 4 && !strip().isShown }, 20000))
    }

    @Test
    fun outOfStockProductOffersItsAlternativesAndNotifiesTheUser() {
        val (main, host) = openGreenGrocer(AppStartTest.signedInHome("oos-user", "+15550131"))
        tap(findText(main.window.decorView, "Search")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.searchFragment }, 20000))
        main.findViewById<EditText>(R.id.searchProducts).setText("spinach")
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Notify me") != null }, 20000))
        tap(findText(main.window.decorView, "Notify me")!!)
        // The out-of-stock sheet lists the product's alternatives in stock.
        var sheet: OosSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<OosSheet>().firstOrNull(); sheet?.view?.let { findText(it, "Lettuce") } != null }, 20000))
        println("sheet: " + AppStart.visibleTexts(sheet!!.requireView()))
        // Its notify button (with a height to tap) asks to be told when the product is back, and closes the sheet.
        findText(sheet!!.requireView(), "Notify")!!.also { assertTrue(it.height > 0) }.performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().notifyProductsIds.contains("p-spinach") && host.childFragmentManager.fragments.none { it is OosSheet } }, 20000))
        // Asked again, the notice is turned off.
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Notify me")!!)
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<OosSheet>().firstOrNull(); sheet?.view?.let { findText(it, "Notify") } != null }, 20000))
        findText(sheet!!.requireView(), "Notify")!!.performClick()
        assertTrue(AppStart.runUntil({ "p-spinach" !in ServicesModel.instance().notifyProductsIds && host.childFragmentManager.fragments.none { it is OosSheet } }, 20000))
    }

    @Test
    fun storeSearchFindsAStoreByNameAndMisspeltAndOneWithNoMatchShowsNone() {
        val (main, host) = chooseHomeAddress()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().productsMap.containsKey("p-apple") }, 20000))
        main.findViewById<View>(R.id.searchFragment).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.searchFragment }, 20000))
        // With several stores and none chosen, the search looks for stores.
        val field = main.findViewById<EditText>(R.id.searchProducts)
        val results = main.findViewById<View>(R.id.searchList)
        // The store search's answers, as a collector resumed through the main looper takes them.
        val states = AppStartTest.record((host.childFragmentManager.primaryNavigationFragment as SearchFragment).storesViewModel.uiStateFlow, Dispatchers.Main)
        // A popular search's chip finds its store.
        tap(findText(main.window.decorView, "Corner")!!)
        assertTrue(AppStart.runUntil({ findText(results, "Corner Bakery") != null }, 20000))
        assertTrue(AppStart.runUntil({ states.any { it is StoresUiState.Success } }, 20000))
        field.setText("green")
        assertTrue(AppStart.runUntil({ findText(results, "Green Grocer") != null }, 20000))
        field.setText("bakry")
        assertTrue(AppStart.runUntil({ findText(results, "Corner Bakery") != null }, 20000))
        field.setText("zzzz")
        val cleared = AppStart.runUntil({ findText(results, "Corner Bakery") == null }, 20000)
        println("search: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(cleared)
    }

    @Test
    fun pickupChosenOnTheDeliveryOrPickupScreenGoesBackHomeAndStays() {
        val main = AppStartTest.browseToHome()
        ServicesModel.instance().clearCart(false)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Home's row opens the choice screen; choosing goes home again (and does not ask for it for ever).
        tap(findText(main.window.decorView, "Delivery or pickup")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.orderProcessFragment }, 20000))
        main.findViewById<View>(R.id.pickupButton).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.homeFragment && main.findViewById<View>(R.id.changeLocationLayout).isShown }, 20000))
        // Home's toggle shows the choice, which its restored state does not undo.
        assertTrue(AppStart.runUntil({ main.findViewById<RadioButton>(R.id.pickup).isChecked }, 20000))
        AppStart.runUntil({ false }, 1000)
        assertFalse(ServicesModel.instance().isDelivery)
        // The next tests start delivering, as the app does.
        ServicesModel.instance().isDelivery = true
    }

    @Test
    fun aGuestsTapOnABannerAsksToSignIn() {
        val main = AppStartTest.browseToHome()
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Every morning") != null }, 20000))
        tap(findText(main.window.decorView, "Every morning")!!)
        assertTrue(AppStart.runUntil({ ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, "Sign in") != null } == true }, 20000))
    }

    @Test
    fun aBannersPageListsItsProductsAndOpensTheirStore() {
        val main = AppStartTest.signedInHome("banner-page-user", "+15553703")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Every morning") != null }, 20000))
        tap(findText(main.window.decorView, "Every morning")!!)
        val shown = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.bannerFragment && findText(main.window.decorView, "Butter croissant") != null && findText(main.window.decorView, "View store") != null }, 20000)
        println("banner: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(shown)
        // The page has no basket bar of its own.
        assertFalse(AppStart.visibleTexts(main.window.decorView).contains("Total"))
        // The page's details, asked again when it comes back, are answered before their coroutine pauses.
        val page = host.childFragmentManager.fragments.filterIsInstance<BannerFragment>().first()
        val details = (BannerViewModel::class.java.getDeclaredField("bannerInteractor").apply { isAccessible = true }.get(page.viewModel) as BannerInteractor).getBannerDetailsUseCase
        val repo = GetBannerDetailsUseCase::class.java.getDeclaredField("repo").apply { isAccessible = true }
        val served = repo.get(details) as BannerService
        // (Fetched on another thread while the main thread waits: a runBlocking here would run the page's waiting collector.)
        repo.set(details, object : BannerService { override suspend fun fetchBanner(userId: String) = CompletableFuture.supplyAsync { runBlocking { served.fetchBanner(userId) } }.get() })
        waitOutTapWindow()
        tap(findText(main.window.decorView, "View store")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && findText(main.window.decorView, "Sourdough loaf") != null }, 20000))
        // Back on the page, its banner and products show again.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.bannerFragment && listOf("Breakfast", "Butter croissant").all { findText(main.window.decorView, it) != null } }, 20000))

        // Its promo code, once accepted, is the basket's.
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Get 1 € off")!!)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().promo?.promoCode == "BAKERY" && AppStart.visibleTexts(main.window.decorView).contains("Promo code redeemed") }, 20000))
        // A second tap's answer is applied when it comes, not kept for the page's next view.
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Get 1 € off")!!)
        AppStart.runUntil({ false }, 1500)
        // The checkout's price takes the code's euro off.
        assertTrue(ServicesModel.instance().addToCart(main, ServicesModel.instance().productsMap["p-sourdough"]!!, 2, null, null))
        ViewRouter.getInstance().startCheckout(main, ServicesModel.instance().cartService)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.checkoutFragment && ServicesModel.instance().getDiscount() == 1.0 && findText(main.window.decorView, "Remove promo code") != null }, 20000))
        // Removed there, the code stays removed when the phone is turned and the page shows again.
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Remove promo code")!!)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().promo == null && listOf("Add a promo code", "€8.50").all { findText(main.window.decorView, it) != null } }, 10_000))
        main.recreate()
        var turned: MainActivity? = null
        assertTrue(AppStart.runUntil({ turned = ServicesModel.instance().currentActivity as? MainActivity; turned !== main && turned?.window?.decorView?.let { findText(it, "Add a promo code") } != null }, 20000))
        turned!!.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ findText(turned!!.window.decorView, "Butter croissant") != null }, 20000))
        AppStart.runUntil({ false }, 1500)
        assertEquals(null, ServicesModel.instance().promo)
        // Until the banner's action is tapped again.
        waitOutTapWindow()
        tap(findText(turned!!.window.decorView, "Get 1 € off")!!)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().promo?.promoCode == "BAKERY" && AppStart.visibleTexts(turned!!.window.decorView).contains("Promo code redeemed") }, 20000))
    }

    @Test
    fun aFavouriteStoresToggleListsTheUsersFavouriteProductsThere() {
        // A favourite store and product kept on the server.
        val token = MarketBackend.signIn("favourite-products-user", "+15553704")
        keep(token, "public/addStoreToFavorite", """{"storeId":"store-1","isFavorite":true}""")
        keep(token, "addToFavorites", """{"productId":"p-apple","addItem":true}""")
        val main = AppStartTest.signedInHome("favourite-products-user", "+15553704")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() }, 20000))
        waitOutTapWindow()
        main.findViewById<View>(R.id.favoritesButton).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.favoriteStoresFragment && findText(main.window.decorView, "Green Grocer") != null }, 20000))
        findText(main.window.decorView, "My favourite products")!!.performClick()
        val listed = AppStart.runUntil({ findText(main.window.decorView, "Apples") != null }, 20000)
        println("favourite stores: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(listed)
        // The list stays open while the basket changes, for the next tap.
        ServicesModel.instance().clearCart(false)
        for (count in 1..2) {
            waitOutTapWindow()
            cellOf(main, "Apples").findViewById<View>(R.id.plusHitArea).performClick()
            AppStart.runUntil({ false }, 300)
            assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.sumOf { it.itemsOrdered } == count && findText(main.window.decorView, "Apples") != null }, 20000))
        }
        // And when the page comes back from a product's screen.
        waitOutTapWindow()
        tapImageOf(findText(main.window.decorView, "Apples")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment }, 20000))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.favoriteStoresFragment && findText(main.window.decorView, "Apples") != null }, 20000))
    }

    @Test
    fun yesToClearingTheBasketFromAProductListsQuickAddShowsTheNewBasketOnEveryRowAndTheBadge() {
        val token = MarketBackend.signIn("clear-from-list-user", "+15553714")
        for (store in listOf("store-1", "store-2")) keep(token, "public/addStoreToFavorite", """{"storeId":"$store","isFavorite":true}""")
        for (product in listOf("p-apple", "p-sourdough")) keep(token, "addToFavorites", """{"productId":"$product","addItem":true}""")
        val main = AppStartTest.signedInHome("clear-from-list-user", "+15553714")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() }, 20000))
        ServicesModel.instance().clearCart(false)
        assertTrue(ServicesModel.instance().addToCart(main, ServicesModel.instance().productsMap["p-apple"]!!, 2, null, null))
        waitOutTapWindow()
        main.findViewById<View>(R.id.favoritesButton).performClick()
        val toggles = { all(main.window.decorView).filter { it.id == R.id.favoriteProductsToggle && it.isShown } }
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.favoriteStoresFragment && toggles().size == 2 }, 20000))
        toggles().forEach { it.performClick() }
        assertTrue(AppStart.runUntil({ listOf("Apples", "Sourdough loaf").all { findText(main.window.decorView, it) != null } }, 20000))
        waitOutTapWindow()
        tap(findText(cellOf(main, "Sourdough loaf"), "Quick add")!!)
        var yes: View? = null
        assertTrue(AppStart.runUntil({ yes = (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE); yes?.isShown == true }, 10_000))
        yes!!.performClick()
        val badge = main.findViewById<View>(R.id.navigationBar).findViewById<TextView>(R.id.totalItems)
        assertTrue(AppStart.runUntil({ badge.isShown && badge.text.toString() == "1" && findText(cellOf(main, "Apples"), "2") == null && findText(cellOf(main, "Sourdough loaf"), "1") != null }, 20000))
    }

    @Test
    fun yesToClearingTheBasketOnABannersPageRedrawsItsRows() {
        val main = AppStartTest.signedInHome("clear-on-banner-user", "+15553715")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && findText(main.window.decorView, "Every morning") != null }, 20000))
        ServicesModel.instance().clearCart(false)
        assertTrue(ServicesModel.instance().addToCart(main, ServicesModel.instance().productsMap["p-banana"]!!, 3, null, null))
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Every morning")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.bannerFragment && listOf("Bananas", "Sourdough loaf").all { findText(main.window.decorView, it) != null } }, 20000))
        assertTrue(AppStart.runUntil({ findText(cellOf(main, "Bananas"), "3") != null }, 20000))
        waitOutTapWindow()
        tap(findText(cellOf(main, "Sourdough loaf"), "Quick add")!!)
        var yes: View? = null
        assertTrue(AppStart.runUntil({ yes = (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE); yes?.isShown == true }, 10_000))
        yes!!.performClick()
        assertTrue(AppStart.runUntil({ findText(cellOf(main, "Bananas"), "3") == null && findText(cellOf(main, "Sourdough loaf"), "1") != null }, 20000))
    }

    @Test
    fun yesToClearingTheBasketOnAProductsScreenShowsItsCountAndPriceThereAndDontClearLeavesIt() {
        val (main, host) = openGreenGrocer(AppStartTest.signedInHome("clear-on-product-user", "+15553716"))
        ServicesModel.instance().clearCart(false)
        assertTrue(ServicesModel.instance().addToCart(main, ServicesModel.instance().productsMap["p-sourdough"]!!, 1, null, null))
        tapImageOf(findText(main.window.decorView, "Apples")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Apples from Orchard") != null }, 20000))
        fun answer(button: Int) {
            waitOutTapWindow()
            tap(findText(main.window.decorView, "Add to basket")!!)
            var answer: View? = null
            assertTrue(AppStart.runUntil({ answer = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(button); answer?.isShown == true }, 10_000))
            answer!!.performClick()
        }
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(AppStart.runUntil({ ShadowDialog.getLatestDialog()?.isShowing != true }, 10_000))
        assertEquals(listOf("p-sourdough"), ServicesModel.instance().cart.map { it.id })
        assertTrue(findText(main.window.decorView, "Add to basket") != null)
        answer(DialogInterface.BUTTON_POSITIVE)
        val addRemove = main.findViewById<View>(R.id.addButtonLayout)
        assertTrue(AppStart.runUntil({ findText(addRemove, "1") != null && findText(main.window.decorView, "Add to basket") == null && main.findViewById<TextView>(R.id.totalPrice).text.toString() == "€2.40" }, 20000))
        assertEquals(listOf("p-apple" to 1), ServicesModel.instance().cart.map { it.id to it.itemsOrdered })
    }

    @Test
    fun homeToggleSwitchesToPickupAndBack() {
        val main = AppStartTest.browseToHome()
        ServicesModel.instance().clearCart(false)
        val pickup = findText(main.window.decorView, "Pickup")!!
        pickup.performClick()
        assertTrue(AppStart.runUntil({ !ServicesModel.instance().isDelivery }, 20000))
        // The marketplace is loaded again for the new way of ordering.
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() }, 20000))
        findText(main.window.decorView, "Delivery")!!.performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().isDelivery }, 20000))
    }

    @Test
    fun searchInAStoreFindsItsProductsEachTimeAndMisspelt() {
        val (main, host) = openGreenGrocer()
        // The store header's search.
        tap(findText(main.window.decorView, "Search")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.searchFragment }, 20000))
        val field = main.findViewById<EditText>(R.id.searchProducts)
        // A popular search's chip finds the store's products too.
        tap(findText(main.window.decorView, "Green")!!)
        assertTrue(AppStart.runUntil({ findText(main.findViewById(R.id.searchList), "Lettuce") != null }, 20000))
        field.setText("apples")
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Apples") != null }, 20000))
        // A second search shows its own results.
        field.setText("bananas")
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Bananas") != null && findText(main.window.decorView, "Apples") == null }, 20000))
        // A misspelt one finds the nearest word's products.
        field.setText("lettce")
        val found = AppStart.runUntil({ findText(main.window.decorView, "Lettuce") != null }, 20000)
        println("search: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(found)
        // A result opened and left with Back: the search shows its results again at once, before
        // the typed text's search (half a second after it is typed back) has run again.
        waitOutTapWindow()
        tap(findText(main.findViewById(R.id.searchList), "Lettuce")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment }, 20000))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.searchFragment && main.findViewById<View>(R.id.searchList)?.let { findText(it, "Lettuce") } != null }, 300))
    }

    @Test
    fun storeChoiceListsTheNearbyStoresNearestFirst() {
        val (main, host) = chooseHomeAddress()
        // Green Grocer is the nearest to the chosen address.
        assertTrue(AppStart.runUntil({ ServicesModel.instance().nearByStores.firstOrNull()?.label == "Green Grocer" }, 20000))
        tap(findText(main.window.decorView, "Store")!!)
        var sheet: ListPopupItemNoImageSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<ListPopupItemNoImageSheet>().firstOrNull(); sheet?.view?.let { findText(it, "City Pharmacy") } != null }, 20000))
        val texts = AppStart.visibleTexts(sheet!!.requireView())
        println("stores: $texts")
        assertTrue(texts.indexOf("Green Grocer") < texts.indexOf("Corner Bakery") && texts.indexOf("Corner Bakery") < texts.indexOf("City Pharmacy"))
        // The chosen store is the one home shows.
        ServicesModel.instance().clearCart(false)
        tap(findText(sheet!!.requireView(), "Corner Bakery")!!)
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Corner Bakery") != null && ServicesModel.instance().servicesMap.keys == setOf("corner-bakery") }, 20000))
    }

    @Test
    fun aTagChipListsTheStoresThatCarryTheTag() {
        val main = AppStartTest.browseToHome()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Fresh today") != null }, 20000))
        tap(findText(main.window.decorView, "Local")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.storeGroupFragment && findText(main.window.decorView, "Corner Bakery") != null }, 20000))
        assertEquals(null, findText(main.window.decorView, "Green Grocer"))
    }

    @Test
    fun subPageOpensTheBakeryWhoseCroissantsQuickAddOpensItsScreenToChooseItsExtras() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openBakery()
        val cell = cellOf(main, "Butter croissant")
        waitOutTapWindow()
        tap(findText(cell, "Quick add")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Extras") != null }, 20000))
        assertTrue(ServicesModel.instance().cart.isEmpty())
    }

    @Test
    fun anExtraTickedAddsItsPriceUntickedTakesItOffAndTheBasketShowsTheOneKept() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome("extras-user", "+15553702"))
        val cents = priceInCents(host)
        val before = cents()
        findText(main.window.decorView, "Jam")!!.performClick()
        assertTrue(AppStart.runUntil({ cents() == before + 40 }, 5000))
        findText(main.window.decorView, "Jam")!!.performClick()
        assertTrue(AppStart.runUntil({ cents() == before }, 5000))
        findText(main.window.decorView, "Extra butter")!!.performClick()
        // Two pots of honey (its least), and two croissants.
        tap(findText(optionControl(main, "Honey pot", R.id.quickAddText) as ViewGroup, "Add")!!)
        assertTrue(AppStart.runUntil({ cents() == before + 130 }, 5000))
        tap(findText(main.window.decorView, "Add to basket")!!)
        assertTrue(AppStart.runUntil({ main.findViewById<View>(R.id.add).isShown }, 5000))
        main.findViewById<View>(R.id.add).performClick()
        val price = (host.childFragmentManager.primaryNavigationFragment as ProductFragment).binding.priceText.text.toString()
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to order")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment }, 20000))
        waitOutTapWindow()
        main.findViewById<View>(R.id.cart).performClick()
        // The croissant's row: one croissant's price with the options kept, each with its count.
        val basket = { AppStart.visibleTexts(main.window.decorView) }
        val shown = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment && basket().contains("Extra butter, 2 \u00d7 Honey pot") }, 20000)
        println("basket: " + basket())
        assertTrue(shown && basket().contains(price) && basket().none { it.contains("Jam") })
    }

    @Test
    fun aQuantityOptionsAddTakesItsMinimumAndMinusTakesOneOff() {
        val (main, host) = openCroissant()
        val cents = priceInCents(host)
        val before = cents()
        // The honey row's controls.
        fun control(id: Int): View = optionControl(main, "Honey pot", id)
        tap(findText(control(R.id.quickAddText) as ViewGroup, "Add")!!)
        // Two pots at the least, 0.50 each.
        assertTrue(AppStart.runUntil({ cents() == before + 100 && (control(R.id.itemCounterText) as TextView).text.toString() == "2" }, 5000))
        tap(findText(control(R.id.addRemove), "\u2212")!!)
        assertTrue(AppStart.runUntil({ cents() == before + 50 }, 5000))
    }

    @Test
    fun anOptionHeaderRowShownAgainForAnotherGroupTakesThatGroupsDescriptionAndSelectAllBox() {
        val main = AppStartTest.browseToHome()
        fun group(name: String, selectAll: Boolean) = ProductCustomizationGroup().apply { label = name; description = if (selectAll) "" else "Pick any"; canSelectAllItems = selectAll }
        val adapter = ProductCustomizationAdapter(main, arrayListOf<IProductCustomizationItem>(group("Sauces", true), group("Sides", false)), ServiceObject())
        // One header row, as the list reuses it: bound to Sauces, then to Sides.
        val header = adapter.onCreateViewHolder(android.widget.FrameLayout(main), adapter.getItemViewType(0)) as ProductCustomizationAdapter.HeaderViewHolder
        adapter.onBindViewHolder(header, 0)
        adapter.onBindViewHolder(header, 1)
        assertEquals(listOf(View.VISIBLE, "Pick any", View.GONE), header.binding.run { listOf(description.visibility, description.text.toString(), checkbox.visibility) })
    }

    @Test
    fun searchSectionsOpenTheirStores() {
        val main = AppStartTest.browseToHome()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        main.findViewById<View>(R.id.searchFragment).performClick()
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "City Pharmacy") != null }, 20000))
        println("search: " + AppStart.visibleTexts(main.window.decorView))
        tap(findText(main.window.decorView, "City Pharmacy")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && findText(main.window.decorView, "Mint toothpaste") != null }, 20000))
    }

    @Test
    fun theBottomBarsShowTheirWordsAndComeBackWhenTheBasketIsLeft() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openGreenGrocer(AppStartTest.signedInHome("nav-bar-user", "+15553705"))
        val bar = main.findViewById<View>(R.id.navigationBar)
        assertTrue(listOf("Home", "Search", "Basket", "Favourites", "Profile").all { findText(bar, it) != null })
        // The basket hides the bars; back on the store they show again.
        waitOutTapWindow()
        main.findViewById<View>(R.id.cart).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment && !bar.isShown }, 20000))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && bar.isShown }, 20000))
    }

    @Test
    fun aGuestsHomeShowsTheWordOfEachBottomBarItemAndOfDiscoversViewAll() {
        val main = AppStartTest.browseToHome()
        // A guest sees only the Material bottom bar: each item shows its word, not only the selected one.
        val bar = main.findViewById<View>(R.id.bottom_bar)
        assertTrue(AppStart.visibleTexts(bar).toString(), listOf("Home", "Search", "Basket", "Favourites", "Profile").all { findText(bar, it) != null })
        // Discover's block (further down home's list) offers its View all by its word.
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = home.binding.container.recyclerView
        assertTrue(AppStart.runUntil({ list.scrollToPosition(home.viewModel.homePage.items.size - 1); findText(list, "Discover") != null }, 20000))
        var block: View = findText(list, "Discover")!!
        while (block.findViewById<View>(R.id.viewAll) == null) block = block.parent as View
        assertEquals("View all", block.findViewById<TextView>(R.id.viewAll).text.toString())
    }

    @Test
    fun homeShowsTheWalletAndTheActiveOrderAndLeavesItsListInSight() {
        // A user with the wallet code's 5 € and a grocer order under way.
        MarketBackend.use()
        val token = MarketBackend.signIn("home-order-user", "+15553706")
        keep(token, "validatePromoCode", """{"promo":"WALLET5"}""")
        MarketBackend.placeGrocerOrder(1)
        val main = AppStartTest.signedInHome("home-order-user", "+15553706")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val bar = home.binding.activeOrderLayout
        assertTrue(AppStart.runUntil({ AppStart.marketLoaded() && bar.isShown && home.binding.activeOrderEta.text.isNotEmpty() }, 20000))
        assertEquals("\u20ac5.00", home.binding.hToolbar.walletValue.text.toString())
        // Loaded, home hides its spinner, and its stores show between the header and the bottom bar.
        assertFalse(home.binding.progressBar.isShown)
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val list = home.binding.container.recyclerView
        assertTrue(AppStart.runUntil({ list.childCount > 1 }, 20000))
        // A store shows on the first screen, above the bars.
        val store = findText(list, "Green Grocer")
        assertTrue(store != null && top(store) < top(main.findViewById(R.id.navigationBar)))
        // The active order's count stands in the Profile tab, where the orders are reached.
        val count = main.findViewById<View>(R.id.navigationBar).findViewById<TextView>(R.id.notifications)
        assertTrue(count.isShown && count.text.toString() == "1" && (count.parent as View).id == R.id.profileButton)
    }

    @Test
    fun theStoresHeaderHasNoEmptyBarUnderItAndItsFavouriteLooksOtherwiseOnceTapped() {
        val (main, host) = openGreenGrocer(AppStartTest.signedInHome("favourite-look-user", "+15553708"))
        val store = host.childFragmentManager.primaryNavigationFragment as FinalGridFragment
        // No empty toolbar under the header (the page's custom header is off).
        assertFalse(store.binding.toolbarLayout.isShown)
        // The favourite mark takes the colour of each state.
        val box = store.binding.header.favoriteBox
        fun look() = box.background?.let { box.backgroundTintList?.defaultColor }
        val before = look()
        waitOutTapWindow()
        tap(findText(box, "Favourite")!!)
        assertTrue(AppStart.runUntil({ look() != before }, 10000))
        assertTrue(before != null && look() != null)
    }

    @Test
    fun eachCategoryTabOfAStoreShowsAndOpensItsPage() {
        val (main, host) = openGreenGrocer()
        val store = host.childFragmentManager.primaryNavigationFragment as FinalGridFragment
        val tab = findText(store.binding.slidingTabs, "Vegetables")!!
        assertTrue(tab.width > 0)
        tap(tab)
        assertTrue(AppStart.runUntil({ store.binding.pager.currentItem == 1 }, 5000))
    }

    /** Three croissants added with Extra butter from its screen, then opened again by its quick add's repeat sheet and the sheet's Add, as a new product: the basket's line. */
    private fun croissantAgainFromTheRepeatSheet(main: MainActivity, host: NavHostFragment): MenuItemObject {
        findText(main.window.decorView, "Extra butter")!!.performClick()
        tap(findText(main.window.decorView, "Add to basket")!!)
        assertTrue(AppStart.runUntil({ main.findViewById<View>(R.id.add).isShown }, 5000))
        repeat(2) { main.findViewById<View>(R.id.add).performClick() }
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to order")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment }, 20000))
        val line = ServicesModel.instance().cart.single()
        assertEquals(listOf("Extra butter", "3"), listOf(line.selectedCustomizations, line.itemsCount()))
        // The croissant's quick add offers the repeat sheet; its Add opens the product for another choice.
        val cell = cellOf(main, "Butter croissant")
        waitOutTapWindow()
        tap(findText(cell, "Quick add") ?: findText(cell, "+")!!)
        var sheet: ProductRepeatSheet? = null
        assertTrue(AppStart.runUntil({ sheet = main.supportFragmentManager.fragments.filterIsInstance<ProductRepeatSheet>().firstOrNull(); sheet?.view != null }, 20000))
        // The sheet shows no Confirm that nothing answers.
        assertEquals(null, findText(sheet!!.requireView(), "Confirm"))
        tap(findText(sheet!!.requireView(), "Add")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Jam") != null }, 20000))
        // Nothing chosen and none of it added yet.
        assertTrue(findText(main.window.decorView, "Add to basket") != null && all(main.window.decorView).none { it is CheckBox && it.isShown && it.isChecked })
        return line
    }

    @Test
    fun aNewChoiceFromTheRepeatSheetIsASecondLineAndLeavesTheFirstAsItWas() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome("repeat-user", "+15553707"))
        // Option groups show no box without a word.
        assertTrue(main.window.decorView.let { all(it) }.none { it is CheckBox && it.isShown && it.text.isEmpty() })
        val line = croissantAgainFromTheRepeatSheet(main, host)
        findText(main.window.decorView, "Jam")!!.performClick()
        // Ticking on the new choice leaves the basket's line as it was.
        assertEquals("Extra butter", line.selectedCustomizations)
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to order")!!)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.size == 2 }, 20000))
        assertEquals(listOf("Extra butter 3", "Jam 1"), ServicesModel.instance().cart.map { it.selectedCustomizations + " " + it.itemsOrdered })
    }

    @Test
    fun theSameChoiceAddedAgainFromTheRepeatSheetAddsToItsLine() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome("repeat-same-user", "+15553708"))
        // Added again with the same choice, the croissant joins its line with the one the screen shows.
        croissantAgainFromTheRepeatSheet(main, host)
        tickAndAddToOrder(main, host, "Extra butter")
        val badge = main.findViewById<View>(R.id.navigationBar).findViewById<TextView>(R.id.totalItems)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.singleOrNull()?.itemsOrdered == 4 && badge.text.toString() == "4" }, 20000))
    }

    @Test
    fun aCountTappedBeforeItsChoiceEndsOnTheLineOfTheChoice() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome("repeat-count-user", "+15553709"))
        croissantAgainFromTheRepeatSheet(main, host)
        // Two of the new choice before it is chosen, then Extra butter: the line of Extra butter takes both.
        tap(findText(main.window.decorView, "Add to basket")!!)
        assertTrue(AppStart.runUntil({ main.findViewById<View>(R.id.add).isShown }, 5000))
        main.findViewById<View>(R.id.add).performClick()
        tickAndAddToOrder(main, host, "Extra butter")
        assertEquals(listOf("Extra butter 5"), ServicesModel.instance().cart.map { it.selectedCustomizations + " " + it.itemsOrdered })
    }

    @Test
    fun aChoiceTickedAfterTheCountTakesTheCountToItsLineHoweverTheScreenIsLeft() {
        val (main, host) = plainCroissantThenTwoOfACopy("tick-after-count-user", "+15553711")
        val lines = { ServicesModel.instance().cart.map { it.selectedCustomizations + " " + it.itemsOrdered } }
        findText(main.window.decorView, "Jam")!!.performClick()
        assertEquals(listOf(" 1", "Jam 2"), lines())
        // Unticked, the two go back to the plain line; ticked again, Back keeps them on Jam's.
        findText(main.window.decorView, "Jam")!!.performClick()
        assertEquals(listOf(" 3"), lines())
        findText(main.window.decorView, "Jam")!!.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment }, 20000))
        assertEquals(listOf(" 1", "Jam 2"), lines())
    }

    @Test
    fun aCopysScreenWhoseLineWasClearedInTheBasketShowsNoneOnReturn() {
        val (main, host) = plainCroissantThenTwoOfACopy("cleared-line-user", "+15553712")
        main.findViewById<View>(R.id.cart).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment && findText(main.window.decorView, "Clear") != null }, 20000))
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Clear")!!)
        var confirm: View? = null
        assertTrue(AppStart.runUntil({ confirm = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.confirmButton); confirm?.isShown == true }, 10_000))
        waitOutTapWindow()
        confirm!!.performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.isEmpty() }, 10_000))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Add to basket") != null }, 20000))
        tap(findText(main.window.decorView, "Add to basket")!!)
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.singleOrNull()?.itemsOrdered == 1 }, 10_000))
    }

    @Test
    fun aCopysScreenWhoseLineWasLoweredInTheBasketCountsFromWhatTheLineHolds() {
        val (main, host) = plainCroissantThenTwoOfACopy("lowered-line-user", "+15553713")
        main.findViewById<View>(R.id.cart).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment && findText(main.window.decorView, "Butter croissant") != null }, 20000))
        for (count in listOf(2, 1)) {
            waitOutTapWindow()
            cellOf(main, "Butter croissant").findViewById<View>(R.id.minusHitArea).performClick()
            assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.single().itemsOrdered == count }, 10_000))
        }
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && main.findViewById<View>(R.id.add).isShown }, 20000))
        waitOutTapWindow()
        main.findViewById<View>(R.id.add).performClick()
        assertEquals(2, ServicesModel.instance().cart.sumOf { it.itemsOrdered })
    }

    @Test
    fun aCopysScreenWhoseLineHadItsChoicesChangedOnItsOwnScreenHoldsNoneOfIt() {
        val (main, host) = plainCroissantThenTwoOfACopy("changed-line-user", "+15553716")
        main.findViewById<View>(R.id.cart).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.basketFragment && findText(main.window.decorView, "Butter croissant") != null }, 20000))
        waitOutTapWindow()
        (cellOf(main, "Butter croissant").parent as View).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Jam") != null }, 20000))
        findText(main.window.decorView, "Jam")!!.performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.single().selectedCustomizations == "Jam" }, 10_000))
        for (screen in listOf(R.id.basketFragment, R.id.productFragment)) {
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == screen }, 20000))
        }
        // The copy holds none of the Jam line: its Add to basket makes one plain croissant and leaves that line as the user set it.
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Add to basket") != null }, 5000))
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to basket")!!)
        assertEquals(listOf("Jam" to 3, "" to 1), ServicesModel.instance().cart.map { it.selectedCustomizations to it.itemsOrdered })
    }

    /** A plain croissant by Add to order, then a copy from its cell's repeat sheet with two on the screen: the plain line holds three. */
    private fun plainCroissantThenTwoOfACopy(user: String, phone: String): Pair<MainActivity, NavHostFragment> {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome(user, phone))
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to order")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && ServicesModel.instance().cart.size == 1 }, 20000))
        anotherCroissantFromItsCellsRepeatSheet(main, host)
        tap(findText(main.window.decorView, "Add to basket")!!)
        assertTrue(AppStart.runUntil({ main.findViewById<View>(R.id.add).isShown }, 5000))
        main.findViewById<View>(R.id.add).performClick()
        assertEquals(3, ServicesModel.instance().cart.single().itemsOrdered)
        waitOutTapWindow()
        return Pair(main, host)
    }

    @Test
    fun aCellsPlusAndMinusActOnTheLinesItCountsThoughNoneIsItsOwn() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome("cell-lines-user", "+15553710"))
        fun cell() = cellOf(main, "Butter croissant")
        // Extra butter from the cell's own product, then Jam from the repeat sheet's Add.
        tickAndAddToOrder(main, host, "Extra butter")
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.size == 1 }, 20000))
        val sheet = anotherCroissantFromItsCellsRepeatSheet(main, host)
        tickAndAddToOrder(main, host, "Jam")
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.size == 2 }, 20000))
        // The cell's minus takes the Extra butter line off; the Jam line, made from a copy, is what the cell counts now.
        waitOutTapWindow()
        cell().findViewById<View>(R.id.minusHitArea).performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.map { it.selectedCustomizations } == listOf("Jam") && findText(cell(), "1") != null }, 20000))
        // Its plus offers to repeat that line, and its minus takes that line off.
        waitOutTapWindow()
        cell().findViewById<View>(R.id.plusHitArea).performClick()
        assertTrue(AppStart.runUntil({ sheet()?.let { findText(it, "Extras: Jam") } != null }, 20000))
        tap(findText(sheet()!!, "Close")!!)
        waitOutTapWindow()
        cell().findViewById<View>(R.id.minusHitArea).performClick()
        assertTrue(AppStart.runUntil({ ServicesModel.instance().cart.isEmpty() }, 20000))
    }

    @Test
    fun aRepeatSheetOpenWhenThePhoneTurnsClosesAndItsCellOffersItAgain() {
        ServicesModel.instance().clearCart(false)
        val (main, host) = openCroissant(AppStartTest.signedInHome("repeat-turn-user", "+15553717"))
        tickAndAddToOrder(main, host, "Extra butter")
        waitOutTapWindow()
        cellOf(main, "Butter croissant").findViewById<View>(R.id.plusHitArea).performClick()
        assertTrue(AppStart.runUntil({ main.supportFragmentManager.fragments.any { it is ProductRepeatSheet } }, 20000))
        main.recreate()
        var turned: MainActivity? = null
        assertTrue(AppStart.runUntil({ turned = ServicesModel.instance().currentActivity as? MainActivity; turned !== main && turned?.window?.decorView?.let { findText(it, "Butter croissant") } != null }, 20000))
        assertTrue(turned!!.supportFragmentManager.fragments.none { it is ProductRepeatSheet })
        waitOutTapWindow()
        cellOf(turned!!, "Butter croissant").findViewById<View>(R.id.plusHitArea).performClick()
        assertTrue(AppStart.runUntil({ turned!!.supportFragmentManager.fragments.filterIsInstance<ProductRepeatSheet>().firstOrNull()?.view?.let { findText(it, "Extras: Extra butter") } != null }, 20000))
    }

    @Test
    fun aFruitPagesSubCategoryIsShownOnceAfterComingBackToIt() {
        val (main, host) = openGreenGrocer()
        val once = AppStart.visibleTexts(main.window.decorView).count { it == "Fresh fruit" }
        tapImageOf(findText(main.window.decorView, "Apples")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment }, 20000))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && findText(main.window.decorView, "Apples") != null }, 20000))
        assertEquals(once, AppStart.visibleTexts(main.window.decorView).count { it == "Fresh fruit" })
    }

    @Test
    fun sameBrandCollectionIsTitledByItsName() {
        val (main, host) = openGreenGrocer()
        var cell: View = findText(main.window.decorView, "Lettuce")!!
        while (!(cell.findViewById<View>(R.id.image)?.hasOnClickListeners() ?: false)) cell = cell.parent as View
        cell.findViewById<View>(R.id.image).performClick()
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Same brand") != null }, 20000))
        waitOutTapWindow()
        main.findViewById<ViewGroup>(R.id.relatedSupplier).findViewById<View>(R.id.subTitle).performClick()
        val titled = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productCollectionFragment && findText(main.window.decorView, "Spinach") != null }, 20000)
        println("collection: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(titled && findText(main.window.decorView, "Same brand") != null)
    }

    /** From the start: home's sub-page, then its bakery. */
    private fun openBakery(start: MainActivity? = null): Pair<MainActivity, NavHostFragment> {
        val main = start ?: AppStartTest.browseToHome()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(AppStart.runUntil({ findText(main.window.decorView, "Breakfast corner") != null }, 20000))
        tapImageOf(findText(main.window.decorView, "Breakfast corner")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.pageFragment && findText(main.window.decorView, "Corner Bakery") != null }, 20000))
        println("page: " + AppStart.visibleTexts(main.window.decorView))
        tap(findText(main.window.decorView, "Corner Bakery")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && findText(main.window.decorView, "Butter croissant") != null }, 20000))
        return Pair(main, host)
    }

    /** From the start: the bakery, then the croissant's screen with its extras. */
    private fun openCroissant(start: MainActivity? = null): Pair<MainActivity, NavHostFragment> {
        val (main, host) = openBakery(start)
        tapImageOf(findText(main.window.decorView, "Butter croissant")!!)
        val shown = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && findText(main.window.decorView, "Jam") != null }, 20000)
        println("product: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(shown)
        return Pair(main, host)
    }

    /** The grid cell of the product with the label, with its + and −. */
    internal fun cellOf(main: MainActivity, label: String): View {
        var cell: View = findText(main.window.decorView, label)!!
        while (cell.findViewById<View>(R.id.plusHitArea) == null) cell = cell.parent as View
        return cell
    }

    /** The croissant cell's +: the repeat sheet, whose Add opens a fresh copy's screen. Returns the sheet's view, as it shows at the time asked. */
    private fun anotherCroissantFromItsCellsRepeatSheet(main: MainActivity, host: NavHostFragment): () -> View? {
        waitOutTapWindow()
        cellOf(main, "Butter croissant").findViewById<View>(R.id.plusHitArea).performClick()
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<ProductRepeatSheet>().firstOrNull()?.view }
        assertTrue(AppStart.runUntil({ sheet() != null }, 20000))
        tap(findText(sheet()!!, "Add")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.productFragment && listOf("Jam", "Add to basket").all { findText(main.window.decorView, it) != null } }, 20000))
        return sheet
    }

    /** On the product screen: ticks the option and taps Add to order, which goes back to the store's grid. */
    private fun tickAndAddToOrder(main: MainActivity, host: NavHostFragment, option: String) {
        findText(main.window.decorView, option)!!.performClick()
        waitOutTapWindow()
        tap(findText(main.window.decorView, "Add to order")!!)
        assertTrue(AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment }, 20000))
    }

    /** A control of the option row that shows the label (the list redraws the row after each tap). */
    private fun optionControl(main: MainActivity, label: String, id: Int): View {
        var row: View = findText(main.window.decorView, label)!!
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row.findViewById(id)
    }

    /** The product screen's price in cents (the app state keeps the options an earlier test chose). */
    private fun priceInCents(host: NavHostFragment): () -> Long {
        val price = (host.childFragmentManager.primaryNavigationFragment as ProductFragment).binding.priceText
        return { Math.round(price.text.toString().removePrefix("€").toDouble() * 100) }
    }

    /** From the start: an address chosen on home, then the Green Grocer opened from the home's stores. */
    internal fun openGreenGrocer(start: MainActivity? = null): Pair<MainActivity, NavHostFragment> {
        val (main, host) = chooseHomeAddress(start)
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val list = home.binding.container.recyclerView
        // The marketplace of the chosen address has come.
        assertTrue("no stores section", AppStart.runUntil({ home.viewModel.productsMap.isNotEmpty() && home.viewModel.homePage.items.size > 1 }, 20000))
        list.scrollToPosition(home.viewModel.homePage.items.size - 1)
        assertTrue(AppStart.runUntil({ findText(list, "Green Grocer") != null }, 20000))

        // The store's cell opens its menu.
        var cell: View = findText(list, "Green Grocer")!!
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
        val opened = AppStart.runUntil({ host.navController.currentDestination?.id == R.id.finalGridFragment && AppStart.visibleTexts(main.window.decorView).contains("Apples") }, 20000)
        println("store: " + AppStart.visibleTexts(main.window.decorView))
        assertTrue(opened)
        return Pair(main, host)
    }

    /** From the start: the user's saved address chosen in home's address sheet. */
    private fun chooseHomeAddress(start: MainActivity? = null): Pair<MainActivity, NavHostFragment> {
        val main = start ?: AppStartTest.browseToHome()
        // The user's saved address, as the app keeps the addresses it loaded (none from earlier tests).
        ServicesModel.instance().locations.clear()
        ServicesModel.instance().locations.add(AddressObject().apply { code = "a-1"; lat = 37.98; lon = 23.73; label = "Home"; street = "Main 1"; city = "Athens" })
        tap(main.findViewById(R.id.changeLocationText))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var sheet: AddressSheet? = null
        assertTrue(AppStart.runUntil({ sheet = host.childFragmentManager.fragments.filterIsInstance<AddressSheet>().firstOrNull(); sheet?.binding?.list?.getChildAt(0) != null }, 20000))
        // What an earlier test loaded is not this start's marketplace.
        ServicesModel.instance().productsMap.clear()
        ServicesModel.instance().nearByStores = ArrayList()
        sheet!!.binding.list.getChildAt(0).performClick()
        return Pair(main, host)
    }

    /** Posts a user's call to the marketplace stand-in, as the app's own screens post it. */
    private fun keep(token: String, call: String, json: String) {
        val connection = URL(MarketBackend.server.url() + "api/market/app/" + call).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** The app takes one tap each half second (of the machine's clock). */
    internal fun waitOutTapWindow() = Thread.sleep(600)

    /** Taps the picture of the list cell that shows the view. */
    private fun tapImageOf(view: View) {
        var cell = view
        while (!(cell.findViewById<View>(R.id.image)?.hasOnClickListeners() ?: false)) cell = cell.parent as View
        cell.findViewById<View>(R.id.image).performClick()
    }

    /** The view and all views under it. */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the view, or the nearest of its parents that takes taps. */
    internal fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The shown view with the word: a text, or a placeholder button's word. */
    internal fun findText(root: View, text: String): View? =
        if (root.isShown && ((root as? TextView)?.text ?: (root as? LabelledImageButton)?.text)?.toString() == text) root
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }
}
