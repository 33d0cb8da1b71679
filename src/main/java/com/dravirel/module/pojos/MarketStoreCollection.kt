package com.dravirel.module.pojos

import java.io.Serializable

/** A collection of a store section: its id, label and extra values such as the eta text. */
class MarketStoreCollection : Serializable {
    var id: String? = null
    var label: String? = null
    var additionalData: HashMap<String, Any> = HashMap()
}
