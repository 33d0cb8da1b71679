/*
 * Supplies creation extras for an owner that is resolved lazily. An owner that implements
 * HasDefaultViewModelProviderFactory gives its own default extras, and any other owner gives
 * CreationExtras.Empty.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OrderDetailsFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : (() -> CreationExtras) {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let {
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    // Empty holds no entries, so a factory that reads extras finds nothing for
                    // such owners.
                    CreationExtras.Empty
                }
            }
    }
}
