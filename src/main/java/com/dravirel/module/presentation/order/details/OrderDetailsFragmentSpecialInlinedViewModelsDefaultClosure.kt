/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.dravirel.module.presentation.order.details

import androidx.fragment.app.Fragment

class OrderDetailsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment = fragment
}
