/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first read of the Lazy's value
 * resolves that owner.
 */
package com.dravirel.module.presentation.address.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CreateDravirelFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
