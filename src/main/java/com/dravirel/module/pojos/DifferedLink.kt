package com.dravirel.module.pojos

/** A deep link kept until the main screen can open what it points at. */
class DifferedLink(val type: DifferedLinkType) {

    var id: String? = null
    var title: String? = null
    var text: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var promoCode: String? = null
    var actionLabel: String? = null
    var actionUrl: String? = null

    enum class DifferedLinkType {
        ORDER,
        PRODUCT,
        COLLECTION,
        REFERRAL,
        BANNER,
        PROMO_QUICK_LINK,
        NOTIFICATION,
        SUPPORT,
        REFER_FRIEND,
        PRODUCT_STOCK,
        STORE,
    }
}
