/*
 * Orders sections by sortOrder; sections left at Int.MAX_VALUE sort last.
 */
package com.dravirel.module.pojos

import java.io.Serializable

class MarketStoreSection : Serializable, Comparable<MarketStoreSection> {

    var collection: MarketStoreCollection? = null
    var sortOrder = Int.MAX_VALUE

    override fun compareTo(other: MarketStoreSection): Int = sortOrder.compareTo(other.sortOrder)

}
