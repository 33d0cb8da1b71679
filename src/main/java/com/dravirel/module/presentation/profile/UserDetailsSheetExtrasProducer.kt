/*
 * Supplies CreationExtras for a view model lookup as a zero-argument function.
 */
package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class UserDetailsSheetExtrasProducer(private val fragment: Fragment) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras?>? = null

    /**
     * Uses this producer's extras when present, otherwise the host activity's defaults;
     * requireActivity throws when detached.
     */
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
