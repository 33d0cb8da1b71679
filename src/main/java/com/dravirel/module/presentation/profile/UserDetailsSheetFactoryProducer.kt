/*
 * Returns the host activity's default view model factory as a zero-argument function object.
 */
package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

public class UserDetailsSheetFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(
    0), Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws when the fragment is detached, so call this only while attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
        .defaultViewModelProviderFactory
}
