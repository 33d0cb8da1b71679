/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first call resolves that owner.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProductFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =owner.value.viewModelStore
}
