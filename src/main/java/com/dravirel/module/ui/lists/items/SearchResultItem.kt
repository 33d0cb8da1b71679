package com.dravirel.module.ui.lists.items

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.IListItem
import com.ixvarel.R

/**
 * A row of a result list: a saved address ("DRAVIREL"), a place suggestion ("GOOGLE"), a store,
 * or a plain entry; data holds what the row stands for.
 */
class SearchResultItem() : IListItem {
    var uid: String? = null
    var label: String? = null
    var description: String? = null
    var icon: Int = 0
    var data: Any? = null
    var type: String? = null
    override var colorizeIcon: Boolean = false

    constructor(address: AddressObject) : this() {
        uid = address.code
        label = address.itemLabel
        description = address.addressDetails
        icon = R.drawable.pin_simple
        data = address
        type = "DRAVIREL"
    }

    constructor(store: ServiceObject) : this() {
        uid = store.id
        label = store.itemLabel
        description = store.itemDescription
        data = store
        type = "STORE"
    }

    override val identifier: String? get() = uid ?: label
    override val itemLabel: String? get() = label
    override val itemDescription: String? get() = description
    override val itemIcon: Int get() = icon
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val action: String? get() = null
    override val itemViewType: Int get() = 1
    override val itemSorting: Int? get() = null
    override val itemTag: String? get() = null
}
