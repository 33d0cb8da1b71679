/*
 * Runs a product search as a cold flow that emits Loading, then either the matches or the error
 * produced by exceptionHandling, and finally Idle. If the repository search returns nothing, it
 * gathers the label, brand name, category and keywords of every product in the ServicesModel
 * products map. The words that SqlDatabase.matchingWords returns for the query are then each
 * searched in turn.
 */
package com.dravirel.module.domain.product

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.SqlDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import products.ProductsRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class SearchProductsUseCase(
    private val productsRepo: ProductsRepository,
    private val exceptionHandling: NetworkExceptionHandling
) {

    fun searchProducts(searchString: String): Flow<ApiResult<Collection<MenuItemObject>>> {
        return flow {
            try {
                emit(ApiResult.Loading(ProgressBarState.Loading))  // Emitting loading state
                var result: Collection<MenuItemObject> = productsRepo.search(searchString)
                // A misspelt search: the products' words nearest to it are searched instead.
                if (result.isEmpty()) {
                    val texts = ServicesModel.instance().productsMap.values.flatMap { listOf(it.label, it.brandName, it.category, it.searchKeywords) }
                    // Results from the different words are merged, and distinctBy keeps only the
                    // first item for each id, so a product found through two words is listed once.
                    result = SqlDatabase.matchingWords(texts, searchString).flatMap { productsRepo.search(it) }.distinctBy { it.id }
                }
                AppLogger.tag("SearchProductsUseCase")
                AppLogger.d(result.toString())
                emit(ApiResult.Success(result))
            } catch (exception: Exception) {
                // Any exception from the repository, from ServicesModel or from the word matching
                // becomes an ApiResult that is emitted to the collector rather than thrown.
                val error: ApiResult<Collection<MenuItemObject>> = exceptionHandling.handleException(exception)
                emit(error)
            } finally {
                // The finally block runs after both the success and the error paths, so the
                // progress state goes back to Idle either way.
                emit(ApiResult.Loading(ProgressBarState.Idle))
            }
        }
    }

}
