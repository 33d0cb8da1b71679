/*
 * Picks the view model factory for an owner that is resolved lazily. The owner's own default
 * factory is used when the owner provides one, and the fragment's default factory is used
 * otherwise.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OrderDetailsFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let {
        if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelProviderFactory
        } else {
            // This branch is reached only for owners that do not implement
            // HasDefaultViewModelProviderFactory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
