/*
 * Opens either a service-group screen or a single provider screen when a home-page category row is
 * tapped, choosing by the first item of the category bound at the holder's current adapter
 * position; the adapter's context must be a MyAppCompatActivity for the casts to hold.
 */
package com.dravirel.module.presentation.home

import android.view.View
import app.homeblock.DebouncedClickListener
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.ui.model.ViewRouter

class HomeCategoryClickListener(
    private val homePageAdapter: HomePageAdapter,
    private val holder: HomePageAdapter.FullItemViewHolder
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        val cat = homePageAdapter.getItem(holder.bindingAdapterPosition) as HomePageCategoryBean?
        val bean = cat!!.items[0] as HomePageItemBean
        // A non-empty store group list wins; a null or empty list falls back to the provider
        // screen, opened by slug and category with no identifiers.
        if (bean.storeGroupList != null && !bean.storeGroupList!!
                .isEmpty()
        ) ViewRouter.getInstance()
            .goToServiceGroup(
                (homePageAdapter.context as MyAppCompatActivity),
                bean.itemLabel,
                bean.storeGroupList!!,
                bean.collectionData
            )
        else ViewRouter.getInstance().goToServiceProvider(
            (homePageAdapter.context as MyAppCompatActivity), bean.serviceSlug,
            bean.serviceCategory, null, null, bean.collectionData
        )
    }
}
