/*
 * Applies a chosen store by writing its label into the toolbar and fetching services for its id.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.ui.model.IListItem

internal class HomeFragmentShowStoreDialogResultClosure2(
    private val fragment: HomeFragment,
    private val item: IListItem
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.hToolbar.storeName.text = item.itemLabel
        val id = (item as NearByStores).id
        // With a null id the label still changes but no services are fetched.
        if (id != null) {
            fragment.fetchServices(id)
        }
    }
}
