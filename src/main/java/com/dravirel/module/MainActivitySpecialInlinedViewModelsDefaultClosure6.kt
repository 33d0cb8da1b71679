/*
 * Supplies creation extras for ViewModel creation. Because the extras producer is null, the
 * fallback is taken and the activity's default creation extras are returned.
 */
package com.dravirel.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivitySpecialInlinedViewModelsDefaultClosure6(val activity: ComponentActivity) : () -> CreationExtras {

    private val extrasProducer : (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
