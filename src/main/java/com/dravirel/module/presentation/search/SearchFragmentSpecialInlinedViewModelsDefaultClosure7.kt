/*
 * Delegates every call to ownerProducer, so each call gets whatever owner the producer returns.
 */
package com.dravirel.module.presentation.search

import androidx.lifecycle.ViewModelStoreOwner

class SearchFragmentSpecialInlinedViewModelsDefaultClosure7(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
