/*
 * Rebuilds the repository's searchable product entries from the in-memory ServicesModel products
 * map as a flow that emits Loading, then Success(true) or a handled error, then Idle. The existing
 * entries are cleared first, and then each eligible product is converted into a ProductParams.
 * Brand and category are normalized and lowercased, keyword commas become spaces, and blank fields
 * are left unset.
 */
package com.dravirel.module.domain.product

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import products.ProductParams
import products.ProductsRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class UpdateProductsUseCase(
    private val productsRepo: ProductsRepository,
    private val exceptionHandling: NetworkExceptionHandling
) {

    fun updateProducts(service: String?): Flow<ApiResult<Boolean?>> {
        return flow {
            try {
                emit(ApiResult.Loading(ProgressBarState.Loading))

                // The clear happens only when the map has products, so an empty map leaves the
                // earlier entries in place and still reports success.
                if (ServicesModel.instance().productsMap.values.size > 0) {
                    productsRepo.clearProducts()
                }
                val products: Collection<MenuItemObject> = ServicesModel.instance().productsMap.values
                for (product in products) {
                    val productParams = ProductParams()
                    // In multi-store mode only products of the given service are indexed
                    if (!(ServicesModel.instance().singleStore
                        || service == product.service!!.id)) {
                        continue
                    }
                    productParams.id = product.id
                    if (!product.brandName.isNullOrBlank()) {
                        productParams.brandName =
                            Utilities.normalize(product.brandName).lowercase(Locale.ROOT)
                    }
                    productParams.searchLabel = product.searchLabel1
                    if (!product.searchKeywords.isNullOrBlank()) productParams.searchKeywords =
                        product.searchKeywords!!.replace(",", " ")
                    if (!product.category.isNullOrBlank()) productParams.category =
                        Utilities.normalize(product.category).lowercase(Locale.ROOT)
                    productsRepo.updateProduct(productParams)
                }
                // Success(true) is emitted even if no product passed the service filter.
                emit(ApiResult.Success(true))
            } catch (exception: Exception) {
                val error: ApiResult<Boolean?> = exceptionHandling.handleException(exception)
                emit(error)
            } finally {
                emit(ApiResult.Loading(ProgressBarState.Idle))
            }
        }
    }

}
