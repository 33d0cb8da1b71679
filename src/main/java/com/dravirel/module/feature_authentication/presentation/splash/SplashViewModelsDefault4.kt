/*
 * Supplies CreationExtras for a ViewModel lookup by trying, in order, the extras producer, then
 * the owner's default creation extras, and finally CreationExtras.Empty.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SplashViewModelsDefault4(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // An owner that does not implement HasDefaultViewModelProviderFactory makes the safe cast
        // yield null, so the chain falls through to Empty.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            } ?: CreationExtras.Empty
    }
}
