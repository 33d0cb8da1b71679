/*
 * Adds an item to favorites by passing the request straight to the injected FavoritesApi, with no
 * mapping or caching in between.
 */
package com.dravirel.module.data.favorite

import app.favorites.FavoritesApi
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import favorites.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteRepoImpl(val favoriteApi: FavoritesApi):FavoritesRepository {
    override suspend fun addToFavorites(addToFavoritesParam: AddToFavoritesParam): Number {
        // withContext runs the API call on Dispatchers.IO, and its Number result becomes this
        // method's return value.
        return withContext(Dispatchers.IO){
            favoriteApi.addFavorite(addToFavoritesParam)
        }
    }
}
