/*
 * Handles a notify-me click in the final grid list: with the setting on, it asks the API to flip
 * the item's subscription and, only on success, logs the analytics event and redraws the row; with
 * the setting off, it only redraws the row.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import app.homeblock.ItemClickListener

/**
 * Toggles the notify-me subscription of the item when the feature is enabled;
 * otherwise only refreshes the item's row.
 */
class PageObjectFragmentOnViewCreatedClickerOnClickClosure1x3(
    private val fragment: FinalGridListFragment,
    private val item: MenuItemObject,
    private val position: Int?,
    private val categoryCollection: CollectionData
) : ItemClickListener<Any>
{
    override fun click(data: Any): Unit
    {
        if(this.fragment.appSettings.enableNotifyMe)
        {
            // The requested state is the inverse of isNotifyMeProduct, so a subscribed item is
            // unsubscribed and the reverse.
            Api.instance.addToNotifyProducts(
                this.fragment.requireActivity(),
                this.fragment.binding.root,
                this.item,
                this.item.isNotifyMeProduct().not()
            ) { success: Boolean ->
                if(success)
                {
                    Segment.productNotifyMe(this.item, this.categoryCollection)
                    // position is force-unwrapped here and in the else branch, so every click
                    // needs a non-null position.
                    this.fragment.adapter!!.notifyItemChanged(this.position!!)
                }
            }
        }
        else this.fragment.adapter!!.notifyItemChanged(this.position!!)
    }
}
