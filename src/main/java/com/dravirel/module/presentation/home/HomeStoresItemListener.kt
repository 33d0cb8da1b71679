/*
 * Opens the provider screen for a store tapped in the home page's stores list, tagging it with
 * fixed home-page-stores collection data; only the store's slug is passed, with no category or
 * identifiers, so a null store passes a null slug.
 */
package com.dravirel.module.presentation.home

import app.home.StoresAdapter
import app.homeblock.ThrottledPositionClick
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ViewRouter

class HomeStoresItemListener(
    private val homePageAdapter: HomePageAdapter,
    adapter: StoresAdapter
) :
    ThrottledPositionClick<ServiceObject?>(adapter) {
    override fun onItemSelected(sp: ServiceObject?, integer: Int?) {
        ViewRouter.getInstance().goToServiceProvider(
            (homePageAdapter.context as MyAppCompatActivity), sp?.slug, null, null,
            null,
            CollectionData(
                "home_page_stores",
                "Home page stores",
                CollectionData.Type.HOME_PAGE
            )
        )
    }
}
