/*
 * Picks creation extras for a view model from the lazily resolved owner, trying in order
 * extrasProducer, the owner's default extras, then CreationExtras.Empty.
 */
package com.dravirel.module.presentation.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * Always null, so the first fallback step never applies.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Owners without default factory support get empty extras
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
