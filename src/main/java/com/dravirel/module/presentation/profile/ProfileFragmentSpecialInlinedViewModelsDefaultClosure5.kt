/*
 * Returns a ViewModelProvider.Factory for a lazily resolved owner; reading ownerDelegate.value
 * resolves that owner on its first call.
 */
package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * For an owner that only implements ViewModelStoreOwner, the as? cast gives null and the
     * fragment's factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's factory when it has one, else the fragment's
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
