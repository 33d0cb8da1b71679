/*
 * Returns the ViewModelStore of the lazily held owner. Reading ownerDelegate.value resolves that
 * owner on first use, not at construction.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SplashViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
