/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.dravirel.module.presentation.address.edit

import androidx.fragment.app.Fragment

class EditDravirelFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    public override operator fun invoke(): Fragment = thisViewModels
}
