/*
 * Handles a store picked from a list popup by dismissing that popup first, then handing the store
 * to the fragment's onStoreItemSelected.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.services.NearByStores
import app.dialog.ListPopupDialog

internal class HomeFragmentShowStoreDialogClosure2(private val alertDialog: ListPopupDialog<NearByStores>,
                                            private val fragment: HomeFragment) :
    Function1<NearByStores, Unit> {
    override fun invoke(store: NearByStores) {
        alertDialog.dismissDialog()
        fragment.onStoreItemSelected(store)
    }
}
