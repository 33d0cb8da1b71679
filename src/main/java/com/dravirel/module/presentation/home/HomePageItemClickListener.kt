/*
 * Routes a selected HomePageItemBean inside a home-page block to a page, a web view, a service
 * group or a service provider, checked in that order. A tap on the block itself, through onClick,
 * runs the same routing for the last HomePageItemBean among the block's displayed items.
 */
package com.dravirel.module.presentation.home

import android.view.View
import app.homeblock.BaseListAdapter
import app.homeblock.ThrottledPositionClick
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ViewRouter

class HomePageItemClickListener(
    private val homePageAdapter: HomePageAdapter,
    private val holder: HomePageAdapter.BlockViewHolder,
    adapter: BaseListAdapter<*>
) : ThrottledPositionClick<HomePageItemBean?>(adapter), View.OnClickListener {
    override fun onItemSelected(bean: HomePageItemBean?, integer: Int?) {
        // The holder's own list item supplies the identifier for the provider route only; it is
        // dereferenced there, and the !! throws if no item is bound at that position.
        val item = homePageAdapter.getItem(holder.bindingAdapterPosition) as IListItem?
        if (bean != null && "PAGE" == bean.type && bean.itemId != null) {
            ViewRouter.getInstance()
                .gotToPage((homePageAdapter.context as MyAppCompatActivity), bean.itemId!!)
        } else if (bean?.webViewUrl != null && bean.webViewUrl!!
                .isNotEmpty()
        ) ViewRouter.getInstance().loadWebview(
            (homePageAdapter.context as MyAppCompatActivity),
            bean.webViewUrl!!
        )
        else if (bean?.storeGroupList != null && !bean.storeGroupList!!
                .isEmpty()
        ) ViewRouter.getInstance()
            .goToServiceGroup(
                (homePageAdapter.context as MyAppCompatActivity),
                bean.itemLabel,
                bean.storeGroupList!!,
                bean.collectionData
            )
        else ViewRouter.getInstance().goToServiceProvider(
            (homePageAdapter.context as MyAppCompatActivity), bean?.serviceSlug,
            bean?.serviceCategory, item!!.identifier, null, bean?.collectionData
        )
    }

    // Opens the last home page item shown in the block
    override fun onClick(view: View?) {
        // For example, displayed items [bean, other, bean] leave _pos at 2 and _item as the second
        // bean; with no bean in the list nothing is selected.
        var pos = 0
        var _pos: Int? = null
        var _item: IListItem? = null
        for (obj: Any? in holder.adapter.displayedItems) {
            val item = obj as IListItem?
            if (item is HomePageItemBean) {
                _pos = pos
                _item = item
            }
            pos++
        }
        if (_item != null && _pos != null) {
            onItemSelected(_item as HomePageItemBean?, _pos)
        }
    }
}
