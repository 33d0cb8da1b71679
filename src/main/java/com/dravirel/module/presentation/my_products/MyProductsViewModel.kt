/*
 * Resolves stored favorite and notify-me product ids into list items through ServicesModel and
 * derives a three-way display state from the results. handleAction rebuilds the list for the given
 * action and then recomputes uiState from both lists. Both steps assign LiveData values directly,
 * so calls must come from the main thread.
 */
package com.dravirel.module.presentation.my_products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import products.ProductsAction
import products.ProductsState

class MyProductsViewModel(private val servicesModel: ServicesModel) : ViewModel(){

    val uiState = MutableStateFlow<ProductsState>(ProductsState.Empty)

    /**
     * A read-only view of the same flow, so outside code cannot set the state.
     */
    val uiStateMirror: StateFlow<ProductsState> = uiState

    val favoriteItems : MutableLiveData<ArrayList<IListItem>> = MutableLiveData()

    /**
     * Keeps id order. Ids with no match are dropped, duplicates appear twice, and an empty id list
     * yields an empty list.
     */
    private fun resolveItems(ids: List<String>) : ArrayList<IListItem>{
        val resolved = ArrayList<IListItem>()
        ids.forEach { id ->
            servicesModel.findMenuItemById(id)?.let { item ->
                resolved.add(item)
            }
        }
        return resolved
    }

    fun handleAction(action: ProductsAction) {
        when (action) {
            is ProductsAction.LoadFavorites -> {
                val resolved = resolveItems(servicesModel.getFavoriteIds())
                favoriteItems.value = resolved
            }
            is ProductsAction.LoadNotifyItems ->{
                // Empties the old list in place, so anyone still holding that instance sees it
                // empty before the new list replaces it.
                notifyItems.value?.clear()
                notifyItems.value = resolveItems(servicesModel.getNotifyProductsIds())
            }
        }

        // update UI state
        uiState.value = when {
            // Empty when neither list holds items, Both when both do, else Single.
            favoriteItems.value.isNullOrEmpty() && notifyItems.value.isNullOrEmpty() -> ProductsState.Empty
            // Example: two favorites and a notify list never loaded (null) fall to Single; two
            // favorites and one notify item give Both.
            !favoriteItems.value.isNullOrEmpty() && !notifyItems.value.isNullOrEmpty() -> ProductsState.Both
            else -> ProductsState.Single
        }
    }

    /**
     * Initialized during construction, before any handleAction call can run, despite its position
     * in the class.
     */
    val notifyItems : MutableLiveData<ArrayList<IListItem>> = MutableLiveData()
}
