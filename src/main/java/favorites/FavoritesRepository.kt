package favorites

import com.dravirel.module.domain.model.request.AddToFavoritesParam

/** Adds a product to the favourites or removes it; the answer is 0 on failure. */
interface FavoritesRepository {
    suspend fun addToFavorites(param: AddToFavoritesParam): Number
}
