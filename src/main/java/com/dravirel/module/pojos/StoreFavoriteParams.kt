package com.dravirel.module.pojos

/** Marks a store as a favourite of the user, or no longer. */
data class StoreFavoriteParams(var storeId: String?, var isFavorite: Boolean)
