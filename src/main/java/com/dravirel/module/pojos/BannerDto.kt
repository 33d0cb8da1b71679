/*
 * Describes a banner that can be shown as a ListItem, either built empty and filled field by field
 * or copied from a DifferedLink; its identifier and label come from id and title.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem

class BannerDto: ListItem {

    var id: String? = null
    var title: String? = null
    var text: String? = null
    var subtitle: String? = null
    var actionUrl: String? = null
    var actionLabel: String? = null
    var imageUrl: String? = null
    var promoCode: String? = null
    var layoutType: LayoutType = LayoutType.GRID
    var thirdPartyUid: String? = null
    var items: List<String>? = null
    var displayType: DisplayType? = null

    constructor() : super()
    /**
     * Copies the eight shared text, image and action fields; layoutType stays GRID, and
     * thirdPartyUid, items and displayType stay null.
     */
    constructor(link: DifferedLink) : super() {
        promoCode = link.promoCode
        imageUrl = link.imageUrl
        actionLabel = link.actionLabel
        actionUrl = link.actionUrl
        subtitle = link.subtitle
        text = link.text
        title = link.title
        id = link.id
    }

    override val identifier: String? get() = id

    /**
     * Throws NullPointerException when title is null, so any banner used as a ListItem needs a
     * title.
     */
    override val itemLabel: String get() = title!!

    enum class LayoutType {
        GRID, LIST
    }

    enum class DisplayType {
        HOME, HIDDEN
    }
}
