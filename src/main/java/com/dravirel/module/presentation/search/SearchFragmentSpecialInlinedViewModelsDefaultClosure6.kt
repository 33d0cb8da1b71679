/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package com.dravirel.module.presentation.search

import androidx.fragment.app.Fragment

class SearchFragmentSpecialInlinedViewModelsDefaultClosure6(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
