/*
 * Defines a serializable list item for diffed lists: label, description, images, action, view
 * type, sort position and tag, with icon 0 and tinting off by default.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.components.IDiffItem
import java.io.Serializable

interface IListItem : IDiffItem, Serializable {

    val itemLabel: String?
    val itemDescription: String?
    val itemIcon: Int
        get() = 0
    val itemImageUrl: String?
    val itemThumbUrl: String?
    val action: String?
    val itemViewType: Int
    val itemSorting: Int?
    val itemTag: String?
    val colorizeIcon: Boolean
        get() = false

    /**
     * Casts the other item to IListItem, so any other IDiffItem type throws; only label,
     * description, both URLs and sorting are compared, so changes to action, tag, view type or
     * icon alone count as same content.
     */
    override fun isSameContent(iListItem: IDiffItem) = with(iListItem as IListItem) {
        this@IListItem.itemLabel == itemLabel &&
            this@IListItem.itemDescription == itemDescription &&
            this@IListItem.itemImageUrl == itemImageUrl &&
            this@IListItem.itemThumbUrl == itemThumbUrl &&
            this@IListItem.itemSorting == itemSorting
    }

}
