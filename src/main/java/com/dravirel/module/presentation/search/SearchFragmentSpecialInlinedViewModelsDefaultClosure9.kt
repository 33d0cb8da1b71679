/*
 * Supplies creation extras: the extras producer's value if any, else the owner's default extras,
 * else CreationExtras.Empty.
 */
package com.dravirel.module.presentation.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SearchFragmentSpecialInlinedViewModelsDefaultClosure9(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * This is always null, so extras are taken from the owner on every call.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val current = extrasProducer?.invoke()
        if (current != null) return current

        // For example, an owner that implements HasDefaultViewModelProviderFactory supplies its
        // defaultViewModelCreationExtras. Any other owner yields CreationExtras.Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
