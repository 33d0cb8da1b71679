package com.dravirel.module.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    Function0<CreationExtras> {
    /**
     * Always null here, so invoke always uses the activity defaults.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    // Falls back to the activity's default extras when no producer is given
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
