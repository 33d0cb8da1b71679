package favorites;

import bp.c_2;

import com.dravirel.module.domain.model.request.AddToFavoritesParam;

/**
 * Suspend-style call: the result is delivered through the continuation.
 */
public interface FavoritesRepository {
    Object addToFavorites(AddToFavoritesParam param, c_2<? super Number> continuation);
}
