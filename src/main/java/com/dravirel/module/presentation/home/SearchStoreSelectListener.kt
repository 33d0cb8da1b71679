/*
 * Switches the home screen to a tapped pickup store: clears the cart, drops the current address,
 * sets the current location to the store's coordinates and fetches services for that store's id.
 * The result's data must be a PickupStore; the non-null cast throws otherwise, including on null.
 */
package com.dravirel.module.presentation.home

import app.homeblock.ThrottledPositionClick
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.utils.Utilities
import com.google.android.gms.maps.model.LatLng
import list.ListItemAdapter

class SearchStoreSelectListener(
    adapter: ListItemAdapter,
    private val homePageAdapter: HomePageAdapter
) :
    ThrottledPositionClick<SearchResultItem?>(adapter) {

    override fun onItemSelected(o: SearchResultItem?, integer: Int?) {
        val bean: Any? = o?.data
        val pickupStore = bean as PickupStore
        Utilities.clearCart()
        homePageAdapter.servicesModel.currentAddress = null
        homePageAdapter.servicesModel.currentLocation =
            LatLng(pickupStore.lat, pickupStore.lon)
        (homePageAdapter.fragment as HomeFragment).fetchServices(pickupStore.id)
    }
}
