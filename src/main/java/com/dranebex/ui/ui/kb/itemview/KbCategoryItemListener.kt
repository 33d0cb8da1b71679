/*
 * Callback for when a category row is tapped; it receives that category.
 */
package com.dranebex.ui.ui.kb.itemview

import com.dranebex.core.models.kb.KusKbCategory

internal interface KbCategoryItemListener {
    fun onClick(category: KusKbCategory)
}
