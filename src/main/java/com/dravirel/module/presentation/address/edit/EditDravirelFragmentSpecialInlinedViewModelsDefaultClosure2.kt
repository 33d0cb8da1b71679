/*
 * Calls the wrapped producer on each invocation, so the owner is obtained only when this runs.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModelStoreOwner

class EditDravirelFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    public override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
