/*
 * Click handler that removes one customization option: it asks the product in the fragment's view
 * model state to remove the item under customization, given the adapter's displayed rows and the
 * current group index. It keeps the returned pair of row positions in pairIndex, which the
 * decrement handler also reads. groupIndex must hold a value before a click, or the !! throws.
 */
package com.dravirel.module.presentation.product

import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem
import java.util.concurrent.atomic.AtomicReference

internal class ProductFragmentOnViewCreatedClickClosure12x3x1(
    private val pairIndex: AtomicReference<Pair<Int, Int>?>,
    private val fragment: ProductFragment,
    private val customization: ProductCustomizationItem,
    private val adapter: ProductCustomizationAdapter,
    private val groupIndex: AtomicReference<Int?>
) : (ProductCustomizationItem) -> Unit {
    override fun invoke(item: ProductCustomizationItem) {
        pairIndex.set(
            fragment.viewModelState.product!!.removeCustomization(
                item,
                customization,
                adapter.displayedItems,
                groupIndex.get()!!
            )
        )
        // Refresh both positions touched by the removal
        adapter.notifyItemChanged(pairIndex.get()!!.first)
        adapter.notifyItemChanged(pairIndex.get()!!.second)
    }
}
