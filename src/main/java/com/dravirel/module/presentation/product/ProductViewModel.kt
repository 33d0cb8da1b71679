/*
 * Backs a product sheet. It builds recommended, related and same-brand lists from the product and
 * service in uiState and the catalogue in servicesModel, and it turns favorite and notify actions
 * into use-case flows. Each flow's Loading, Success and Error results are mapped onto actionState,
 * and a Success also updates servicesModel's favorite or notify collections and reports to
 * Segment. The list getters and both actions read uiState.value.product and serviceObject with !!,
 * so both must be set before any of them is called.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product.sheets.ProductAction
import app.product.sheets.ProductDataState
import app.product.sheets.ProductSheetState
import app.product.sheets.RecommendationComparator
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import com.dravirel.module.domain.model.request.AddToNotifyParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import menu.sorting.RecommendationComparator.BY_RECOMMENDATION
import menu.sorting.RecommendationComparator.BY_RECOMMENDATION_ALT
import interactors.ProductInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import com.dravirel.module.core.domain.ApiResult

class ProductViewModel(
    private val productInteractor: ProductInteractor,
    private val servicesModel: ServicesModel,
) : ViewModel() {

    /**
     * Holds the product, its service and the source collection that every getter and action reads.
     */
    private val mutableUiState = MutableStateFlow(ProductDataState())
    val uiState = mutableUiState

    /**
     * Starts Hidden. onAction moves it through Loading and then Idle, Empty, Content or Error.
     */
    private val mutableActionState = MutableStateFlow<ProductSheetState>(ProductSheetState.Hidden.INSTANCE)
    val actionState = mutableActionState

    fun getRecommendedProducts(): ArrayList<MenuItemObject> {
        val recommended: ArrayList<MenuItemObject> = arrayListOf()

        // All four checks gate the whole list. If any check fails, an empty list is still sorted
        // and returned.
        if (uiState.value.serviceObject!!.showRecommendations() &&
            uiState.value.product!!.recommendationTags != null &&
            servicesModel.productRecommendations != null &&
            servicesModel.productRecommendations!!.isNotEmpty()
        ) {

            // Each tag of the current product maps to linked tags, and every catalogue product
            // carrying a linked tag is added. The current product can match too. A product matched
            // through several linked tags is added once per match. For example, if a maps to [x,
            // y], a product tagged [x, y] appears twice.
            uiState.value.product!!.recommendationTags!!.forEach { tag ->
                servicesModel.productRecommendations!![tag]?.forEach { recTag ->
                    servicesModel.productsMap.values.forEach {
                        if (it.recommendationTags != null && it.recommendationTags!!.contains(recTag)) {
                            recommended.add(it)
                        }
                    }
                }
            }
        }

        recommended.sortWith(BY_RECOMMENDATION_ALT)

        return recommended
    }


    fun getRelatedProducts(isSubCategory: Boolean): ArrayList<MenuItemObject> {
        val recommended: ArrayList<MenuItemObject> = arrayListOf()

        if (uiState.value.serviceObject!!.showRecommendations()) {

            // The flag only chooses which servicesModel lookup supplies the candidates. Both
            // lookups are given the current product.
            val linkedProducts = if (isSubCategory) {
                servicesModel.getProductsFromSameSubCategory(uiState.value.product!!)
            } else
                servicesModel.getProductsFromSameCategory(uiState.value.product!!)

            linkedProducts.forEach {
                // The current product is left out by sku, so any other entry with the same sku is
                // dropped as well.
                if (uiState.value.product!!.sku != it.sku) {
                    recommended.add(it)
                }
            }
        }

        recommended.sortWith(BY_RECOMMENDATION)

        return recommended
    }

    fun getSameBrandProducts(): ArrayList<MenuItemObject> {
        val recommended: ArrayList<MenuItemObject> = arrayListOf()

        servicesModel.productsMap.values.forEach {
            // Candidates must differ from the current product by equality, have a non-blank brand,
            // and match both its service and its brand name.
            if (it != (uiState.value.product) &&
                !it.brandName.isNullOrBlank() &&
                it.service == uiState.value.product!!.service &&
                it.brandName == uiState.value.product!!.brandName
            )
                recommended.add(it)
        }

        recommended.sortWith(RecommendationComparator.INSTANCE)
        return recommended
    }

    fun onAction(action: ProductAction) {
        when (action) {
            is ProductAction.ToggleFavorite -> {
                // The request asks for the opposite of the current flag. The local flag is flipped
                // only once Success arrives.
                val param = AddToFavoritesParam(uiState.value.product!!.id, !uiState.value.product!!.isFavorite)
                productInteractor.addProductToFavoritesUseCase.invoke(param).onEach { state ->
                    when (state) {
                        is ApiResult.Loading -> mutableActionState.value = ProductSheetState.Loading(state.progressBarState)
                        is ApiResult.Success -> {
                            val product = uiState.value.product!!
                            product.isFavorite = !product.isFavorite

                            if (product.isFavorite) {
                                // The tooltip flag is set only when this favorite goes into an
                                // empty id set, meaning it is the first favorite.
                                if (servicesModel.favoriteIds.count() == 0) servicesModel.favoritesTooltip =
                                    true
                                servicesModel.favoriteIds.add(product.id)
                                servicesModel.favoritesProducts.add(product)

                                uiState.value.sourceCollection?.let { Segment.productAddedToWishList(product, it) }
                            } else {
                                // The product is removed from both collections so that they stay
                                // in step. Removal relies on the product's equality and its id.
                                servicesModel.favoritesProducts.remove(product)
                                servicesModel.favoriteIds.remove(product.id)
                                uiState.value.sourceCollection?.let {
                                    Segment.productRemovedFromWishList(
                                        product,
                                        it
                                    )
                                }
                            }

                            // Rebuilds the favorites from the collections that were just changed.
                            // It runs for both adding and removing.
                            servicesModel.buildFavorites()
                            mutableActionState.value = ProductSheetState.Idle.INSTANCE
                            // The screen acts on each answer before the use case's progress reset replaces it.
                            yield()
                        }

                        is ApiResult.Error -> mutableActionState.value = ProductSheetState.Error(state.uiComponent, state.type)
                        else -> {}
                    }


                }.launchIn(viewModelScope)


            }

            is ProductAction.ToggleNotify -> {

                val addItem = action.addItem
                // Captured before the request, so Success decides whether to add or remove based
                // on the flag as it was when the action started.
                val oldProduct = uiState.value.product!!

                // As with favorites, the request carries the opposite of the product's current
                // notify state.
                val param = AddToNotifyParam(uiState.value.product!!.id, !uiState.value.product!!.isNotifyMeProduct())
                productInteractor.addToNotifyProductUseCase.addToNotifyProduct(param).onEach { state ->
                    when (state) {
                        is ApiResult.Loading -> mutableActionState.value = ProductSheetState.Loading(state.progressBarState)
                        is ApiResult.Success -> {

                            // Only additions pass through Empty before the final Content state.
                            if (addItem) {
                                mutableActionState.value = ProductSheetState.Empty.INSTANCE
                                // The screen shows its snack for Empty before Content replaces it.
                                yield()
                            }

                            // A product that was not on notify has its id added, and otherwise its
                            // id is removed.
                            if (!oldProduct.isNotifyMeProduct()) {
                                servicesModel.notifyProductsIds.add(oldProduct.id)
                            } else
                                servicesModel.notifyProductsIds.remove(oldProduct.id)

                            // Unlike the favorite path, this reports to Segment even when
                            // sourceCollection is null.
                            Segment.productNotifyMe(uiState.value.product!!, uiState.value.sourceCollection)
                            mutableActionState.value = ProductSheetState.Content.INSTANCE
                            // The screen acts on each answer before the use case's progress reset replaces it.
                            yield()
                        }

                        is ApiResult.Error -> mutableActionState.value = ProductSheetState.Error(state.uiComponent, state.type)
                        else -> {}
                    }


                }.launchIn(viewModelScope)

            }
        }
    }


}
