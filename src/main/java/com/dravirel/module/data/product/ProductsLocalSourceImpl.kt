package com.dravirel.module.data.product

import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.pojos.services.MenuItemObject
import products.ProductList
import products.ProductsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Room-backed product store; every call switches to Dispatchers.IO so callers may invoke it from
 * the main thread without blocking it.
 */
class ProductsLocalSourceImpl(private val database: AppDatabase) :
    ProductsRepository {
    override suspend fun insertProducts(products: ProductList) {
        withContext(Dispatchers.IO) {
            database.productDao().insertAll(products)
        }
    }

    /**
     * Returns the row count reported by deleteAll, so zero means the table was already empty.
     */
    override suspend fun deleteProducts(): Int =
        withContext(Dispatchers.IO) {
            database.productDao().deleteAll()
        }

    override suspend fun searchProducts(searchString: String): Collection<MenuItemObject> =
        withContext(Dispatchers.IO) {
            database.productDao().search(searchString)
        }
}
