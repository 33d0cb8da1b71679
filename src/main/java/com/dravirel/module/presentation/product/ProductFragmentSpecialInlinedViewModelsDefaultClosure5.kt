/*
 * Supplies the view model factory: the owner's default factory when the owner offers one,
 * otherwise ownerFragment's default factory, so a plain ViewModelStoreOwner still gets a working
 * factory.
 */
package com.dravirel.module.presentation.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProductFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val ownerFragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        if (owner.value is HasDefaultViewModelProviderFactory) (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory else ownerFragment.defaultViewModelProviderFactory
}
