/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner. A value of any other type throws
 * ClassCastException when invoked.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.ViewModelStoreOwner

class OrderDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
) : (() -> ViewModelStoreOwner) {

    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke() as ViewModelStoreOwner
}
