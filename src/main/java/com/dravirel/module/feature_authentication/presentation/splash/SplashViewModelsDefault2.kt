/*
 * Producer that forwards each call to the wrapped owner producer and returns its
 * ViewModelStoreOwner unchanged.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.lifecycle.ViewModelStoreOwner

class SplashViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
