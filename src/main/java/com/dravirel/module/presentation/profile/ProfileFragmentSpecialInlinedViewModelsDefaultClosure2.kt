/*
 * Delegates invoke to ownerProducer via Kotlin's "by", adding no behavior.
 */
package com.dravirel.module.presentation.profile

import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> by ownerProducer
