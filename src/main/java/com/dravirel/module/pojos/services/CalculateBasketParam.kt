/*
 * Holds the request data for a basket calculation: provider, delivery, promo code, tip, wallet
 * choice, line items and locale. Items start empty and locale null; populateItems and setLocale
 * are the only code here that fills them.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.pojos.IJsonParam
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

data class CalculateBasketParam(
    var serviceProviderId: String?,
    var dynamicDeliveryParam: DynamicDeliveryParam?,
    var promoCodeUid: String?,
    var orderHasDelivery: Boolean?,
    var tip: Double? = null,
    var promoCodeParam: PromoCodeParam? = null,
    var isPayWithWallet: Boolean? = null
) : Serializable, IJsonParam {

    var locale: String? = null

    var items = mutableListOf<Item>()

    data class Item(
        var customizationItems: List<ProductCustomizationGroup>?,
        var price: Double? = 0.0,
        val hasPriceRange: Boolean? = null,
        var itemsOrdered: Int? = 0,
        var vatPercent: Double? = 0.0,
        var vatFree: Boolean? = false,
        var id: String,
    )

    /**
     * Appends rather than replaces, so a second call adds the same items again; returns the addAll
     * result, true when the input list is non-empty.
     */
    fun populateItems(menuItemObjects: List<MenuItemObject>) = items.addAll(menuItemObjects.map {
        Item(
            customizationItems = it.customizationItems,
            price = it.price,
            hasPriceRange = it.hasPriceRange,
            itemsOrdered = it.itemsOrdered,
            vatPercent = it.vatPercent,
            vatFree = it.vatFree,
            id = it.id,
        )
    })

    override fun setLocale() {
        // Keeps only the language field of the default locale from ServicesModel.
        locale = ServicesModel.instance().getDefaultLocale().language
    }
}
