/*
 * Supplies the CreationExtras used to build a view model from the lazily resolved owner. Owners
 * such as Fragment and ComponentActivity implement HasDefaultViewModelProviderFactory, so they
 * give their own default extras; any other owner gets CreationExtras.Empty.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProductFragmentSpecialInlinedViewModelsDefaultClosure4(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    // Falls back to the owner's default extras, then to empty extras
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: if (owner.value is HasDefaultViewModelProviderFactory)
                (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            else
                CreationExtras.Empty
    }
}
