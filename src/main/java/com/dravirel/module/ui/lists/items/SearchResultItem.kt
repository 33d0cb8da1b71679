package com.dravirel.module.ui.lists.items

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.PickupStore
import com.dravirel.module.ui.model.IListItem

/**
 * A row of a picker list (addresses, places, cards, stores, product facts): its texts and icon for
 * the row, the object it stands for in data, and its kind in type.
 */
class SearchResultItem() : IListItem {

    @JvmField
    var label: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var icon: Int = 0
    override var colorizeIcon: Boolean = false
    @JvmField
    var data: Any? = null
    @JvmField
    var type: String? = null
    @JvmField
    var uid: String? = null

    constructor(store: PickupStore) : this() {
        label = store.label
        description = store.address
        uid = store.id
        data = store
    }

    constructor(address: AddressObject) : this() {
        label = address.itemLabel
        description = address.itemDescription
        uid = address.code
        data = address
        type = "DRAVIREL"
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
    override val itemTag: String? get() = type
}
