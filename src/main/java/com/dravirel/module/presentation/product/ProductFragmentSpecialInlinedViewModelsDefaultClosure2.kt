/*
 * Casts the producer's result to a ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.dravirel.module.presentation.product

import androidx.lifecycle.ViewModelStoreOwner

class ProductFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =  ownerProducer() as ViewModelStoreOwner
}
