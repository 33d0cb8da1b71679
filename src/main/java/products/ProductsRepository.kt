package products

import com.dravirel.module.pojos.services.MenuItemObject

/** The products kept for search: one is stored, all are removed, or those matching a text found. */
interface ProductsRepository {
    suspend fun updateProduct(product: ProductParams)

    suspend fun clearProducts(): Int

    suspend fun search(searchString: String): Collection<MenuItemObject>
}
