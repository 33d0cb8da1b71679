/*
 * Turns a tapped location search result into a default delivery address and hands it to the home
 * fragment. The result's data must be a DefaultLocation and the adapter's fragment a HomeFragment,
 * or the casts and !! throw.
 */
package com.dravirel.module.presentation.home

import app.homeblock.ThrottledPositionClick
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import list.ListItemAdapter

class SearchLocationClickListener(
    private val homePageAdapter: HomePageAdapter,
    adapter: ListItemAdapter
) :
    ThrottledPositionClick<SearchResultItem?>(adapter) {

    override fun onItemSelected(o: SearchResultItem?, integer: Int?) {
        val deliveryLoc = o?.data as DefaultLocation?
        val addr = AddressObject()
        addr.lat = deliveryLoc!!.lat
        addr.lon = deliveryLoc.lon
        addr.locality = deliveryLoc.label
        addr.code = deliveryLoc.label
        addr.isDefaultLocation = true
        // The cart is cleared and services marked uninitialized before selectAddress is called.
        ServicesModel.instance().clearCart(false)
        homePageAdapter.servicesModel.servicesInitialized = false
        (homePageAdapter.fragment as HomeFragment).selectAddress(addr)
    }
}
