package app.favorites

import com.dravirel.module.domain.model.request.AddToFavoritesParam

import tx.o_2

interface FavoritesApi {
    @o_2(value = "addToFavorites")
    suspend fun addFavorite(
        @tx.a_2 body: AddToFavoritesParam
    ): Number
}
