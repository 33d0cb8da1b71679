/*
 * A list item that adds a quantity, plus price and price-label text built from a Context.
 */
package com.dravirel.module.ui.model

import android.content.Context

interface IProductItem : IListItem {

    fun getItemPrice(context: Context): String
    val itemQty: String
    fun getPriceLabel(context: Context): String

}
