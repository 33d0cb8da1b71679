/*
 * Returns the same captured fragment instance on every call, with no lookup.
 */
package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
