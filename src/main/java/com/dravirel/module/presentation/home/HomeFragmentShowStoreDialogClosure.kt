/*
 * Reads the serialized item stored under selectedItem in a result bundle, ignoring the key, and
 * passes it to onStoreItemSelected.
 */
package com.dravirel.module.presentation.home

import android.os.Bundle
import com.dravirel.module.ui.model.IListItem

internal class HomeFragmentShowStoreDialogClosure(private val fragment: HomeFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        val selectedItem = bundle.getSerializable("selectedItem") as IListItem
        fragment.onStoreItemSelected(selectedItem)
    }
}
