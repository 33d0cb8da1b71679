package com.dravirel.module.pojos

import java.io.Serializable

/** A named list of products opened as a collection screen, and where it came from. */
class CollectionData(var name: String, var label: String, private val type: Type) : Serializable {

    fun getType(): Type = type

    enum class Type {
        ALTERNATIVES,
        BANNER,
        BASKET,
        DEEP_LINK,
        FAVORITES,
        HOME_PAGE,
        NOTIFY_ME,
        RECOMMENDATION,
        SEARCH,
        SERVICE,
        STORE_SECTION,
    }
}
