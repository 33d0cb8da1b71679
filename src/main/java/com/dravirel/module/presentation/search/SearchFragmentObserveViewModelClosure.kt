/*
 * Collector for product search states. On success it reads the products view model's current flow
 * value as ProductsContent and pushes its searchResult into the fragment's list. On error it shows
 * the title and message, and it ignores idle and any other state.
 */
package com.dravirel.module.presentation.search

import productsearch.ProductsContent
import productsearch.ProductsUiState
import com.dravirel.module.ui.model.IListItem

internal class SearchFragmentObserveViewModelClosure(
    private val fragment: SearchFragment
) : suspend (ProductsUiState) -> Unit {

    override suspend fun invoke(state: ProductsUiState) {
        when (state) {
            is ProductsUiState.Success -> {
                // The results come from the flow's current value, not from the state passed in.
                // The `as` cast throws if that value is not a ProductsContent.
                val content = fragment.productsViewModel.productsStateFlow.value as ProductsContent
                val results: MutableList<IListItem> = ArrayList()
                results.addAll(content.searchResult)
                // An empty result still reaches updateSearchResults as a new empty list, so
                // earlier results are replaced.
                if (results.size > 0) {
                    fragment.updateSearchResults(results)
                } else {
                    fragment.updateSearchResults(ArrayList())
                }
            }
            is ProductsUiState.Error -> {
                fragment.showError(state.title, state.message)
            }
            is ProductsUiState.Idle -> {
            }
            else -> {}
        }
    }
}
