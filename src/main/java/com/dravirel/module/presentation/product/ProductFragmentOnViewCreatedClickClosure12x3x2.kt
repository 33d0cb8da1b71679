/*
 * Click handler that decrements a customization's count on the product and redraws its row. The
 * row comes from the second value of the pair shared with the removal handler, so a pair must
 * already be stored. For example, (2, 5) redraws row 5, while (2, -1) redraws wherever
 * customization sits in the adapter.
 */
package com.dravirel.module.presentation.product

import app.product.sheets.ProductCustomizationAdapter
import com.dravirel.module.pojos.services.ProductCustomizationItem
import java.util.concurrent.atomic.AtomicReference

internal class ProductFragmentOnViewCreatedClickClosure12x3x2(
    private val fragment: ProductFragment,
    private val customization: ProductCustomizationItem,
    private val adapter: ProductCustomizationAdapter,
    private val pairIndex: AtomicReference<Pair<Int, Int>?>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModelState.product!!.decrementItem(customization)
        // Without a known position, look the item up in the adapter
        adapter.notifyItemChanged(if (pairIndex.get()!!.second == -1) adapter.displayedItems.indexOf(customization) else pairIndex.get()!!.second)
    }
}
