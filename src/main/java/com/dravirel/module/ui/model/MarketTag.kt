/*
 * Holds a mutable tag record (id, name, image, sort order, type, alignment, selection flag) and
 * exposes it as a list item of view type 9022 keyed by its id.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.HomePageCategoryBean

class MarketTag : IListItem {

    var id = ""
    var name = ""
    var imageUrl: String? = null
    var operationUid: String? =null
    var tenantUid = ""
    var isDeleted = false
    var sortOrder: Int? = null
    var type : HomePageCategoryBean.Type? = null
    var textAlignment = ""
    override val itemLabel: String get() = name
    override val itemDescription: String? get() = TODO("Not yet implemented")
    /**
     * A null imageUrl becomes an empty string, so this value is never null.
     */
    override val itemImageUrl: String get() = this.imageUrl ?: ""
    override val action: String? get() = TODO("Not yet implemented")
    override val itemTag:String? get() = TODO("Not yet implemented")
    override val itemThumbUrl: String? get() = TODO("Not yet implemented")
    override val itemViewType get() = 9022 // filter list item view type
    /**
     * A missing sortOrder is reported as 0, so an unsorted tag matches a tag explicitly sorted at
     * 0.
     */
    override val itemSorting: Int? get() = this.sortOrder ?: 0
    /**
     * isSelected is not part of the content comparison, so toggling it alone is not a content
     * change.
     */
    var isSelected = false
    override val identifier get() = id
    override fun  areItemsTheSame(iListItem: IDiffItem) = super.areItemsTheSame(iListItem)
    override fun isSameContent(iListItem: IDiffItem)  = super.isSameContent(iListItem)

}
