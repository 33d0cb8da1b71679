/*
 * Supplies creation extras, using the owner's defaults when it implements
 * HasDefaultViewModelProviderFactory and CreationExtras.Empty otherwise.
 */
package com.dravirel.module.presentation.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SettingsFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    private val extrasProducer : Function0<CreationExtras?>? = null
    override fun invoke(): CreationExtras {
        if (extrasProducer != null){
            return extrasProducer.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        // For example, a Fragment owner yields its defaultViewModelCreationExtras, while an owner
        // lacking the interface gets Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
