/*
 * Applies a services payload to the shared ServicesModel and then refreshes the store and product
 * search view models. ServicesLoader resolves the model from its activity and can post the ids of
 * inventory-carrying stores to refresh their inventory. ServicesLoadTask does the mapping in
 * doInBackground and reports back on the main thread in onPostExecute. The order of steps in
 * doInBackground matters: frequently ordered ids are resolved only after initializeProducts, and
 * the no-services placeholder and the banner header are inserted only after buildHomePageSections
 * has filled homePage. View models are looked up through the model's currentActivity, not the
 * loader's activity.
 */
package app.services

import android.os.AsyncTask

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.dravirel.module.api.Rest
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.InventoryResponse
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel
import com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities

import json.JsonBody
import org.json.JSONArray

import logging.AppLogger

import productsearch.ProductsAction

import storesearch.StoresAction

class ServicesLoader(val activity: FragmentActivity) {
    val servicesModel: ServicesModel

    @JvmField var callback: ServicesCallback<Any?>? = null

    init {
        servicesModel = ServicesModel.instance(activity)
    }

    /**
     * Sends nothing unless the user is logged in and at least one loaded service has hasInventory.
     * The ids are collected in a HashSet, so duplicates collapse; services A and B with only B
     * flagged send storeIds [B]. The parsed InventoryResponse is handed to
     * servicesModel.updateInventory in the response callback.
     */
    fun fetchInventory() {
        if (Utilities.isLoggedIn()) {
            if (!servicesModel.servicesMap.isEmpty()) {
                val ids = HashSet<String>()
                for (service in servicesModel.servicesMap.values) {
                    if (service.hasInventory) {
                        ids.add(service.id)
                    }
                }
                // Stops here so no request is posted with an empty storeIds array.
                if (ids.size == 0) return
                val params = JsonBody()
                params.put("storeIds", JSONArray(ids))
                Rest.api("inventory").params(params)
                        .response(InventoryResponse::class.java) { storesInventory -> servicesModel.updateInventory(storesInventory) }
                        .post()
            }
        }
    }

    /**
     * The callback is passed in at construction because this nested, non-inner class cannot read
     * the loader's callback field. It must be executed with at least one ServicesBean, since
     * resp[0] is read without a size check.
     */
    class ServicesLoadTask(val callback: ServicesCallback<Any?>?) : AsyncTask<ServicesBean, Void, ServicesBean>() {
        override fun doInBackground(vararg resp: ServicesBean?): ServicesBean? {
            val servicesModel = ServicesModel.instance()
            // A null bean skips every model update and is returned as null, which onPostExecute
            // reports as failure.
            val servicesBean = resp[0]
            if (servicesBean != null) {
                servicesModel.setServicesInitialized(true)
                // A single store that cannot serve the current mode: its content is dropped.
                if (servicesBean.stores.isNotEmpty() && servicesModel.singleStore) {
                    val store = servicesBean.stores[0]
                    // Content is dropped in two cases. The first is delivery mode with the pickup
                    // store list enabled and a store without delivery; for example, isDelivery
                    // true, enablePickupStoresList true and hasDelivery false drops it even when
                    // hasPickup is true. The second is a store with neither delivery nor pickup,
                    // where isPickup and hasPickup are both false.
                    if ((servicesModel.isDelivery && servicesModel.enablePickupStoresList && !store.hasDelivery) || (!store.hasDelivery && !store.isPickup && !store.hasPickup)) {
                        servicesBean.homeSections = emptyList()
                        servicesBean.searchSections = emptyList()
                        servicesBean.items = emptyList()
                        servicesBean.alerts = emptyList()
                        // Stores and nearby stores are cleared only when there are no banners.
                        // With banners the store list survives, so idTenant, calculatePromiseTime
                        // and activeService below are still taken from it.
                        if (servicesBean.banners.isEmpty()) {
                            servicesBean.stores = emptyList()
                            servicesBean.nearByStores = emptyList<NearByStores>()
                        }
                    }
                }
                servicesModel.setAlerts(servicesBean.alerts)
                servicesModel.setLoadRecentlyOrdered(false)
                servicesModel.setFeedbackText(servicesBean.feedbackText)
                servicesModel.setWelcomeMessage(servicesBean.welcomeMessage)
                servicesModel.setBanners(servicesBean.banners)
                servicesModel.setProductRecommendations(servicesBean.productRecommendations)
                servicesModel.setTurfs(servicesBean.turfs)
                servicesModel.setCollectionGroups(servicesBean.collectionGroups)
                servicesModel.setCloseMerchants(servicesBean.closeMerchants)
                // An empty store list falls back to tenant 0 and to calculatePromiseTime false.
                servicesModel.setIdTenant(if (servicesBean.stores.isNotEmpty()) servicesBean.stores[0].idTenant else 0L)
                servicesModel.setCalculatePromiseTime(if (servicesBean.stores.isNotEmpty()) servicesBean.stores[0].calculatePromiseTime else false)
                servicesModel.initializeServices(servicesBean.stores)
                servicesModel.initializeProducts(servicesBean.items, true)
                servicesModel.initializeCategories()
                servicesModel.setCreditCards(servicesBean.creditCards)
                // A missing wallet amount is stored as 0.0.
                servicesModel.amountInWallet = servicesBean.walletAmount ?: 0.0
                servicesModel.verifiedUser = servicesBean.verifiedUser
                if (servicesModel.singleStore && servicesBean.stores.isNotEmpty()) {
                    servicesModel.isStaging
                }
                // predefinedNotes is cleared even when the bean has none. defaultLocations is kept
                // when the bean's list is null or empty. Favorites, notifyProducts and
                // favoriteStores are kept only when null; an empty list clears them.
                servicesModel.predefinedNotes.clear()
                servicesBean.predefinedNotes?.let { servicesModel.predefinedNotes.addAll(it) } //predefined notes

                // support phone number.
                if (Utilities.isNotEmpty(servicesBean.supportPhoneNumber)) {
                    // An empty or missing number leaves the previously stored one in place.
                    servicesModel.setSupportPhoneNumber(servicesBean.supportPhoneNumber)
                }
                if (!servicesBean.defaultLocations.isNullOrEmpty()) {
                    servicesModel.defaultLocations.clear()
                    servicesModel.defaultLocations.addAll(servicesBean.defaultLocations)
                }
                //favorites ids.
                servicesBean.favorites?.let { favorites ->
                    servicesModel.favoriteIds.clear()
                    servicesModel.favoriteIds.addAll(favorites)
                }
                if (servicesBean.notifyProducts != null) {
                    servicesModel.notifyProductsIds.clear()
                    servicesModel.notifyProductsIds.addAll(servicesBean.notifyProducts!!)
                }
                // favorite stores.
                servicesBean.favoriteStores?.let { favoriteStores ->
                    servicesModel.favoriteStoresIds.clear()
                    servicesModel.favoriteStoresIds.addAll(favoriteStores)
                    // Rebuilt only after the ids are replaced and after initializeServices has
                    // loaded the stores.
                    servicesModel.buildFavoriteStores()
                }

                //tags.
                servicesBean.marketTags?.let { servicesModel.initializeTags(it) }

                //cuisines.
                servicesBean.storeTags?.let { storeTags ->
                    servicesModel.cuisines.clear()
                    for (cuisine in storeTags) {
                        servicesModel.cuisines.add(Cuisine(cuisine, false))
                    }
                }

                //FrequentlyOrdered.
                servicesBean.frequentlyOrdered?.let { frequentlyOrdered ->
                    servicesModel.recentlyOrdered.clear()
                    // Ids that findMenuItemById resolves to null are skipped, so recentlyOrdered
                    // can be shorter than the id list. The lookup runs after initializeProducts
                    // above.
                    for (productId in frequentlyOrdered) {
                        val item = servicesModel.findMenuItemById(productId)
                        item?.let { servicesModel.recentlyOrdered.add(it) }
                    }
                }

                // PopularSearches.
                servicesBean.popularSearches?.let { searchesList ->
                    val popularSearches: MutableList<PopularSearchItem> = ArrayList()
                    for (searches in searchesList) {
                        popularSearches.add(PopularSearchItem(searches))
                    }
                    // The LiveData object itself is replaced rather than given a new value. The
                    // single-store branch below may replace or post to it again.
                    servicesModel.popularSearchesData = MutableLiveData(popularSearches)
                }
                // Both page maps are cleared on every load, but only homePages is refilled. It is
                // keyed by page id, so a repeated id keeps the last page.
                servicesModel.homePages.clear()
                servicesModel.searchPages.clear()
                servicesBean.pages?.let { pages ->
                    for (page in pages) {
                        servicesModel.homePages[page.id] = page
                    }
                }
                servicesModel.buildHomePageSections(servicesBean.homeSections)
                servicesModel.buildSearchPageSections(servicesBean.searchSections)

                // Looked up after buildHomePageSections, so it reflects the freshly built homePage
                // items. The nullable cast yields null when no placeholder matches.
                val servicePagePlaceHolder = servicesModel.homePage.items.firstOrNull { offer -> offer is HomePageCategoryBean && (offer.type == HomePageCategoryBean.Type.NO_SERVICES || offer.type == HomePageCategoryBean.Type.NO_SERVICE_PICKUP) } as HomePageCategoryBean?
                servicesModel.pickupStores = servicesBean.pickupStores ?: ArrayList()
                // With no services, the home page is cleared and a placeholder header for the
                // current mode, labelled with noServicesMessage, is put at index 0.
                if (servicesModel.servicesMap.isEmpty()) {
                    servicesModel.homePage.clear()

                    if (servicePagePlaceHolder == null || !servicesModel.homePage.items.contains(servicePagePlaceHolder)) {
                        val header = HomePageCategoryBean()
                        header.type = if (servicesModel.isDelivery) HomePageCategoryBean.Type.NO_SERVICES else HomePageCategoryBean.Type.NO_SERVICE_PICKUP
                        header.label = servicesModel.noServicesMessage
                        header.setShowActionText(false)
                        header.items = ArrayList()
                        servicesModel.homePage.items.add(0, header)
                    }
                } else {
                    // When services exist, a placeholder left in the built sections is removed.
                    if (servicePagePlaceHolder != null) servicesModel.homePage.items.remove(servicePagePlaceHolder)
                }
                // The banner header is inserted at index 0 after the placeholder step, so when
                // both exist the banners come first. Its sortOrder is also set to -100.
                if (!servicesModel.banners.isNullOrEmpty()) {
                    val header = HomePageCategoryBean()
                    header.sortOrder = -100
                    header.type = HomePageCategoryBean.Type.BANNERS
                    for (banner in servicesModel.banners!!) {
                        header.items.add(
                                HomePageItemBean(banner)
                        )
                    }
                    servicesModel.homePage.items.add(0, header)
                }
                servicesBean.negativeFeedbackList?.let { servicesModel.negativeFeedbackList = it }
                servicesBean.positiveFeedbackList?.let { servicesModel.positiveFeedbackList = it }
                servicesModel.loadCartFromStorage()
                EventManager.getInstance().updateFavorites(null)
                // With several stores, the store choice lists the nearby ones as they come.
                if (!servicesModel.singleStore) servicesModel.setNearByStores(servicesBean.nearByStores)
                // In single-store mode the first store becomes active and is removed from its own
                // nearby list. For example, nearby ids [7, 9] with active id 7 leave [9].
                if (servicesModel.singleStore && servicesBean.stores.isNotEmpty()) {
                    servicesModel.activeService = servicesBean.stores[0]
                    val nearBy: List<NearByStores> = servicesBean.nearByStores.filter { nearBy: NearByStores -> nearBy.id != servicesModel.activeService?.id }
                    servicesModel.setNearByStores(nearBy)
                    val activeService = servicesModel.activeService
                    if (activeService != null) {
                        // The store's own popularSearches string overrides the list built from
                        // servicesBean.popularSearches. A null or empty string posts null instead.
                        if (servicesBean.stores[0].popularSearches.isNullOrEmpty()) {
                            servicesModel.popularSearchesData.postValue(null)
                        } else {
                            val searchItems: MutableList<PopularSearchItem> = ArrayList()
                            val searches = activeService.popularSearches!!
                            // The Arabic comma U+060C is used as the separator when present,
                            // otherwise a plain comma; both are literal in the regex. "milk,bread"
                            // gives two items and "milk" gives one. Parts are not trimmed, so
                            // "milk, bread" yields " bread".
                            val separator = if (searches.contains("\u060c")) "\u060c" else ","
                            if (searches.contains(separator)) {
                                val list = searches.split(separator.toRegex()).toTypedArray()
                                for (search in list) {
                                    searchItems.add(PopularSearchItem(search))
                                }
                            } else {
                                searchItems.add(PopularSearchItem(searches))
                            }
                            servicesModel.popularSearchesData = MutableLiveData(searchItems)
                        }
                    }
                }
                // The feedback check runs last and only for logged-in users.
                if (Utilities.isLoggedIn()) EventManager.getInstance().checkFeedback()
            }
            return servicesBean
        }

        /**
         * Runs on the main thread. The progress indicator is hidden even when there is no
         * callback.
         */
        override fun onPostExecute(response: ServicesBean?) {
            Utilities.hideProgress()
            if (callback != null) {
                // Success means a non-null bean with stores or with a non-empty frequentlyOrdered
                // list. No stores and a null frequentlyOrdered reports false.
                callback.onResult(response != null && !(response.stores.isEmpty() && (response.frequentlyOrdered == null || response.frequentlyOrdered!!.isEmpty())))
                val activity = ServicesModel.instance().currentActivity
                // Resolved with the activity-scoped viewModels delegate on the model's
                // currentActivity. The store and product refreshes happen only when a callback was
                // given.
                val storeViewModel: StoresLocalSourceViewModel by activity.viewModels()
                storeViewModel.onAction(StoresAction.Update)
                if (ServicesModel.instance().singleStore) {
                    // In single-store mode products are refreshed with an empty query.
                    ProductSearchTrigger().searchProducts("")
                }
            }
            AppLogger.d("POST_COMPLETE")
        }
    }

    class ProductSearchTrigger {
        fun searchProducts(query: String?) {
            // A null query does nothing, while an empty string is still sent as an Update.
            if (query != null) {
                val activity = ServicesModel.instance().currentActivity
                val productViewModel: ProductsLocalSourceViewModel by activity.viewModels()
                productViewModel.onAction(ProductsAction.Update(query))
            }
        }
    }

    /**
     * ServicesLoadTask calls only onResult here, passing a Boolean success flag.
     */
    interface ServicesCallback<T> {
        fun onStart()
        fun onResult(result: T)
    }
}
