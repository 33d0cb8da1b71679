/*
 * Casts the producer's result to ViewModelStoreOwner, which throws ClassCastException when the
 * object is not one.
 */
package com.dravirel.module.presentation.address.create

import androidx.lifecycle.ViewModelStoreOwner

class CreateDravirelFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
