/*
 * A placeholder list group with no items, label, icon or identifiers, set apart from other rows
 * only by its view type 9021.
 */
package com.dravirel.module.ui.lists.items

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup

class NoResultsItem : IListItemGroup {
    override val identifier: String?
        get() = null
    override val itemSorting: Int?
        get() = null
    override val collectionData: CollectionData?
        get() = null
    override val items: List<IListItem>
        get() = listOf()
    override val itemViewType: Int
        get() = 9021
    override val itemTag: String?
        get() = null
    override val action: String?
        get() = null
    override val itemIcon: Int
        get() = 0
    override val itemThumbUrl: String?
        get() = null
    override val itemImageUrl: String?
        get() = null
    override val itemDescription: String?
        get() = null
    override val itemLabel: String
        get() = ""
    override val colorizeIcon: Boolean
        get() = false

    /**
     * Both diff checks return false, so no comparison ever matches this item, not even against
     * another NoResultsItem.
     */
    override fun areItemsTheSame(item: IDiffItem) = false

    override fun isSameContent(iListItem: IDiffItem) = false
}
