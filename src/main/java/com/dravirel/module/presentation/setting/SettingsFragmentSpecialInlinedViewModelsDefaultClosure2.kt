/*
 * Casts the producer's result to ViewModelStoreOwner, so it throws ClassCastException if any other
 * type comes back.
 */
package com.dravirel.module.presentation.setting

import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<Any?>): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner =  ownerProducer() as ViewModelStoreOwner
}
