/*
 * Gives the host activity's ViewModelStore, so view models obtained through it are shared with the
 * activity.
 */
package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class UserDetailsSheetViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(
    0), Function0<ViewModelStore> {
    /**
     * Throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
