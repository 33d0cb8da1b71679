/*
 * Chooses the view model factory: the lazily resolved owner's default factory if it provides one,
 * otherwise the fragment's default factory.
 */
package com.dravirel.module.presentation.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SearchFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null when the owner has no default factory. The Elvis operator then
        // takes the fragment's factory.
        val owner = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        return owner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
