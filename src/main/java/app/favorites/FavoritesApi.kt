/*
 * Declares a Retrofit call that posts an AddToFavoritesParam body to "addToFavorites" and returns
 * a Number.
 */
package app.favorites

import com.dravirel.module.domain.model.request.AddToFavoritesParam

import retrofit2.http.Body
import retrofit2.http.POST

interface FavoritesApi {
    @POST(value = "addToFavorites")
    suspend fun addFavorite(
        @Body body: AddToFavoritesParam
    ): Number
}
