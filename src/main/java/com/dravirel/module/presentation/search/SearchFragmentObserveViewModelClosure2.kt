/*
 * Collector for store search states. Success copies the stores view model's current results into
 * the fragment. ErrorMessage goes to showStoresError, and Error may clear the list before calling
 * showError. Idle does nothing.
 */
package com.dravirel.module.presentation.search

import app.stores.StoresLocalSourceDataState
import app.stores.StoresUiState
import com.dravirel.module.ui.model.IListItem

internal class SearchFragmentObserveViewModelClosure2(
    private val fragment: SearchFragment
) : suspend (StoresUiState) -> Unit {

    override suspend fun invoke(state: StoresUiState) {
        when (state) {
            is StoresUiState.Success -> {
                // As with products, the results are read from the flow's current value rather than
                // from the state. A value of another type makes the cast throw.
                val content = fragment.storesViewModel.storesStateFlow.value as StoresLocalSourceDataState
                val results: MutableList<IListItem> = ArrayList()
                results.addAll(content.searchResult)
                if (results.size > 0) {
                    fragment.updateSearchResults(results)
                } else {
                    fragment.updateSearchResults(ArrayList())
                }
            }

            is StoresUiState.ErrorMessage -> {
                // Only the message is passed, and it goes to showStoresError rather than
                // showError.
                fragment.showStoresError(state.message)
            }

            is StoresUiState.Error -> {
                // An error with a message ends a search without stores: the previous results go
                // (progress changes come as errors without one).
                if (state.title != null) fragment.updateSearchResults(ArrayList())
                // This runs whether or not title is null, and after any clearing above.
                fragment.showError(state.title, state.message)
            }
            is StoresUiState.Idle -> {
            }
        }
    }
}
