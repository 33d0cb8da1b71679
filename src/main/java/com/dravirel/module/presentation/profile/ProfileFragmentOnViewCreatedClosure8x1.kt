/*
 * Dialog callback that logs out via the fragment's activity and ignores the dialog argument;
 * requireActivity throws if the fragment is detached.
 */
package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment
import com.dravirel.module.utils.Utilities
import app.dialog.NokAlertDialog

internal class ProfileFragmentOnViewCreatedClosure8x1(
    private val fragment: Fragment,
) : Function1<NokAlertDialog, Unit> {
    override fun invoke(
        dialog: NokAlertDialog,
    ) {
        Utilities.logout(fragment.requireActivity())
    }
}
