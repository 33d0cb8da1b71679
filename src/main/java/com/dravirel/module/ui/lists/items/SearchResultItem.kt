package com.dravirel.module.ui.lists.items

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.IListItem
import com.ixvarel.R

/**
 * A row of a result list: a saved address ("DRAVIREL"), a place suggestion ("GOOGLE"), a store,
 * a pickup store, or a plain entry; data holds what the row stands for.
 */
class SearchResultItem() : IListItem {
    @JvmField
    var uid: String? = null
    @JvmField
    var label: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var icon: Int = 0
    @JvmField
    var data: Any? = null
    @JvmField
    var type: String? = null
    override var colorizeIcon: Boolean = false

    constructor(address: AddressObject) : this() {
        uid = address.code
        label = address.itemLabel
        // The details end with the locality, which the title shows when the address has no label: left out there.
        description = if (address.label != null) address.addressDetails else AddressObject().apply { update(address); locality = null }.addressDetails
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

    constructor(store: PickupStore) : this() {
        uid = store.id
        label = store.label
        description = store.address
        data = store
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
