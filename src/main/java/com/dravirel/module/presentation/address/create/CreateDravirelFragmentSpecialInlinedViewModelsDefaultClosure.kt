/*
 * Supplies the fragment itself as the view-model owner, typed as Any so the next step casts it.
 */
package com.dravirel.module.presentation.address.create

import androidx.fragment.app.Fragment

class CreateDravirelFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
