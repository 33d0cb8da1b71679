/*
 * Defines the event classes posted on the PostHandler bus and a singleton with one helper per
 * posted event, each building a new event and posting it to PostHandler.getDefault(). The events
 * carry only their constructor data, and classes with no fields work purely as signals told apart
 * by type. The helpers keep no state, and updateGridItem is the only one that posts two events.
 * The companion creates the shared instance lazily and exposes it both as instance and through
 * getInstance().
 */
package com.dravirel.module.ui.model

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PurchaseOrderObject
import events.PostHandler

class EventManager {

    class ViewOrderDetails

    class DisplayBanner(val banner: BannerDto)

    class UpdateSelectedService(val slug: String)

    class UpdateItemEvent(val id: String)

    class UpdateFavoritesEvent(val id: String? = null)

    class UpdateAddressEvent(val addressObject: AddressObject, val reloadMarket: Boolean = false)

    class UpdateCartEvent

    class AddButtonEvent(val productItem: MenuItemObject, val originalPos: IntArray)

    // UI
    class NavBarEvent(val show: Boolean = true)
    class PopToMainEvent
    class RefreshActiveOrders
    class NavBarColorEvent(val index: Int)

    class ShowBanner(val id: String)

    class LoginEvent(val loginComplete: Boolean = false)

    class UpdateNotifications(val show: Boolean = true)

    class UpdateChatEvent(val show: Boolean = true)

    class DisplayUserInfoEvent

    class CheckCredibility(val isSingUp: Boolean? = false)
    class ConsumeDifferedLink

    class RepeatOrderEvent(val purchaseOrder: PurchaseOrderObject)
    class GetOrderFeedback
    class SelectLanguage
    class CuisineEvent

    /**
     * Unlike the other events, its fields are var, and applyFilter is nullable even though
     * filterStores always passes a non-null value.
     */
    class FilterStoresEvent(
        var applyFilter: Boolean? = true,
        var showFiltersList: Boolean
    )

    class LoadServices(val showLoader: Boolean = false)
    class SubmitFeedback(val rate: Double?)

    /**
     * Posts UpdateItemEvent for the id and then UpdateCartEvent, in that order, so every
     * single-item update also signals a cart update.
     */
    fun updateGridItem(id: String) {
        PostHandler.getDefault().post(UpdateItemEvent(id))
        updateCart()
    }

    /**
     * isSingUp defaults to false, may be null, and is passed through unchanged.
     */
    fun checkCredibility(isSingUp: Boolean? = false) {
        PostHandler.getDefault().post(CheckCredibility(isSingUp))
    }

    fun checkFeedback() {
        PostHandler.getDefault().post(GetOrderFeedback())
    }

    fun consumeDifferedLink() {
        PostHandler.getDefault().post(ConsumeDifferedLink())
    }

    fun displayBanner(banner: BannerDto) {
        PostHandler.getDefault().post(DisplayBanner(banner))
    }

    fun displayUserInfo() {
        PostHandler.getDefault().post(DisplayUserInfoEvent())
    }

    fun feedbackSubmitted(rate: Double?) {
        PostHandler.getDefault().post(SubmitFeedback(rate))
    }

    /**
     * Both flags default to true here, while FilterStoresEvent itself gives showFiltersList no
     * default.
     */
    fun filterStores(applyFilter: Boolean = true, showFiltersList: Boolean = true) {
        PostHandler.getDefault().post(
            FilterStoresEvent(
                applyFilter = applyFilter,
                showFiltersList = showFiltersList
            )
        )
    }

    fun loadServices(showLoader: Boolean = false) {
        PostHandler.getDefault().post(LoadServices(showLoader))
    }

    fun login(loginComplete: Boolean = false) {
        PostHandler.getDefault().post(LoginEvent(loginComplete))
    }

    fun popToMain() {
        PostHandler.getDefault().post(PopToMainEvent())
    }

    fun refreshActiveOrders() {
        PostHandler.getDefault().post(RefreshActiveOrders())
    }

    fun repeatOrder(purchaseOrder: PurchaseOrderObject) {
        PostHandler.getDefault().post(RepeatOrderEvent(purchaseOrder))
    }

    fun selectLanguage() {
        PostHandler.getDefault().post(SelectLanguage())
    }

    fun showBanner(id: String) {
        PostHandler.getDefault().post(ShowBanner(id))
    }

    fun updateAddress(addressObject: AddressObject, reloadMarket: Boolean = false) {
        PostHandler.getDefault().post(UpdateAddressEvent(addressObject, reloadMarket))
    }

    fun updateCart() {
        PostHandler.getDefault().post(UpdateCartEvent())
    }

    /**
     * Takes no argument, so the posted event always uses its default show = true.
     */
    fun updateChat() {
        PostHandler.getDefault().post(UpdateChatEvent())
    }

    fun updateCuisines() {
        PostHandler.getDefault().post(CuisineEvent())
    }

    fun updateFavorites(id: String? = null) {
        PostHandler.getDefault().post(UpdateFavoritesEvent(id))
    }

    fun updateNavBar(show: Boolean = true) {
        PostHandler.getDefault().post(NavBarEvent(show))
    }

    fun updateNavBarColor(index: Int) {
        PostHandler.getDefault().post(NavBarColorEvent(index))
    }

    /**
     * Unlike the event's own default of true, show has no default here and must be given.
     */
    fun updateNotifications(show: Boolean) {
        PostHandler.getDefault().post(UpdateNotifications(show))
    }

    fun updateSelectedService(slug: String) {
        PostHandler.getDefault().post(UpdateSelectedService(slug))
    }

    fun viewOrderDetails() {
        PostHandler.getDefault().post(ViewOrderDetails())
    }

    companion object {
        /**
         * Set on the first getInstance call and kept afterwards; nothing in this class resets it.
         */
        private var INSTANCE: EventManager? = null

        val instance: EventManager
            /**
             * The property's getter would otherwise take the JVM name getInstance and clash with
             * the function below, so it is renamed instance() for Java callers.
             */
            @JvmName("instance") get() = getInstance()

        fun getInstance(): EventManager {
            if (INSTANCE == null) {
                INSTANCE = EventManager()
            }

            return INSTANCE!!
        }
    }
}
