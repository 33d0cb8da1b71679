/*
 * Stores a missing item's details; reading quantityOnHand turns negative values into zero.
 */
package com.dravirel.module.pojos

class MissingItem(var id: String, var label: String?, var imageUrl: String?, quantityOnHand: Int) {

    var quantityOnHand: Int = quantityOnHand
        get() = if (field < 0) 0 else field

}
