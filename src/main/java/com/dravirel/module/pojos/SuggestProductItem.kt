package com.dravirel.module.pojos

import com.dravirel.module.ui.model.IListItem

/** The row offered under an empty search result: a button to suggest a product to the store. */
class SuggestProductItem : IListItem {
    override val identifier: String get() = "suggest_product"
    override val itemLabel: String? get() = null
    override val itemDescription: String? get() = null
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val action: String? get() = null
    override val itemViewType: Int get() = 898
    override val itemSorting: Int? get() = null
    override val itemTag: String? get() = null
    override fun isSameContent(iListItem: com.dravirel.module.components.IDiffItem): Boolean = iListItem is SuggestProductItem
}
