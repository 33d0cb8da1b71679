/*
 * Chooses the creation extras used when the view model is built.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EditDravirelFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    public override operator fun invoke(): CreationExtras {
        // No extras producer is supplied, so the owner's defaults are used
        val extrasProducer: (() -> CreationExtras)? = null
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty instead.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
