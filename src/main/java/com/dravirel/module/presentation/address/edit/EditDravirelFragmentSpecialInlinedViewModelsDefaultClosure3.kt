/*
 * Returns the ViewModelStore of the lazily held owner; reading the Lazy value resolves that owner
 * on the first call.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditDravirelFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
