/*
 * Implements ProductsRepository on the local database. Each call moves to the IO dispatcher with
 * withContext and forwards to the product DAO, so the database work runs off the calling thread.
 */
package com.dravirel.module.data.product

import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.pojos.services.MenuItemObject
import products.ProductParams
import products.ProductsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductsLocalSourceImpl(private val database: AppDatabase) :
    ProductsRepository {
    override suspend fun updateProduct(product: ProductParams) {
        withContext(Dispatchers.IO) {
            database.productDao().insert(product)
        }
    }

    /**
     * Returns the Int from the DAO's deleteAll unchanged.
     */
    override suspend fun clearProducts(): Int =
        withContext(Dispatchers.IO) {
            database.productDao().deleteAll()
        }

    /**
     * The search string goes to the DAO as given, with no trimming or escaping here.
     */
    override suspend fun search(searchString: String): Collection<MenuItemObject> =
        withContext(Dispatchers.IO) {
            database.productDao().searchMenuItems(searchString)
        }
}
