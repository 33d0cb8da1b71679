/*
 * A base list item where subclasses supply only the identifier and label, and every other field
 * defaults to null, 0, false or view type 1.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.components.IDiffItem

abstract class ListItem : IListItem {

    abstract override val identifier: String?
    override val itemDescription: String? get() = null
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val action: String? get() = null
    override val itemViewType get() = 1 // home list item view type
    override val itemTag: String? get() = null;
    override val itemSorting: Int? get() = null
    override val colorizeIcon get() = false
    override val itemIcon get() = 0

    /**
     * Always returns false, replacing the field comparison from IListItem, so two instances never
     * count as having the same content.
     */
    override fun isSameContent(iListItem: IDiffItem) = false
    override fun areItemsTheSame(iListItem: IDiffItem) = super.areItemsTheSame(iListItem)

}
