/*
 * Links the sub-categories popup to the list fragment: the chosen sub-category's first product is
 * looked up among the adapter's displayed items, and its index is passed to scrollToItem.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuCategoryObject
import app.dialog.ListPopupDialog

/**
 * Closes the sub-categories popup and scrolls to the first product of the chosen sub-category.
 */
internal class PageObjectFragmentDisplaySubCategoriesPopupClosure2(
    private val alertDialog: ListPopupDialog<MenuCategoryObject>,
    private val fragment: FinalGridListFragment
) : Function1<MenuCategoryObject, Unit>
{
    override fun invoke(obj: MenuCategoryObject): Unit
    {
        this.alertDialog.dismissDialog()

        // Throws if the chosen sub-category has no items.
        val productObject = obj.items[0]
        // indexOf gives -1 when that product is not among the displayed items, and that value
        // reaches scrollToItem as is.
        val productPosition = this.fragment.adapter!!.displayedItems.indexOf(productObject)

        this.fragment.scrollToItem(productPosition)
    }
}
