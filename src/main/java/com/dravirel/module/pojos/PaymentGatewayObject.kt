package com.dravirel.module.pojos

import com.dravirel.module.ui.model.IListItem

/** A card payment gateway offered to add a card with, by the text it is shown under. */
class PaymentGatewayObject : IListItem {
    var paymentGatewayDisplayText: String? = null

    override val identifier: String? get() = paymentGatewayDisplayText
    override val itemLabel: String? get() = paymentGatewayDisplayText
    override val itemDescription: String? get() = null
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val action: String? get() = null
    override val itemViewType: Int get() = 1
    override val itemSorting: Int? get() = null
    override val itemTag: String? get() = null
}
