/*
 * Returns the wrapped fragment itself, untyped, as the owner for the other closures.
 */
package com.dravirel.module.presentation.setting

import androidx.fragment.app.Fragment

class SettingsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Any?> {
    override fun invoke(): Any?  =fragment
}
