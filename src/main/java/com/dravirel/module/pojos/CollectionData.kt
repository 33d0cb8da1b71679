package com.dravirel.module.pojos

import java.io.Serializable

/** A named list of products opened as a collection screen, and where it came from. */
/** id names the collection for the app; name is the title the user sees. */
class CollectionData(var id: String, var name: String, private val type: Type) : Serializable {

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
