/*
 * Zero-argument click callback that opens the product view for one menu item within its category
 * collection.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ViewRouter

/**
 * Keeps the item and collection captured at view creation, so a later click routes with those
 * values.
 */
internal class PageObjectFragmentOnViewCreatedClickerOnClickClosure1x1(
    private val fragment: FinalGridListFragment,
    private val myItem: MenuItemObject,
    private val categoryCollection: CollectionData
) : Function0<Unit>
{
    override fun invoke()
    {
        ViewRouter.instance.viewProduct(this.fragment.requireMainActivity(), this.myItem, this.categoryCollection, true, true)
    }
}
