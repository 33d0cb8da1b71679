/*
 * Shows the delete-account question as a dialog fragment, whose dialog is the one the router's
 * warning confirm builds for it.
 */
package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dravirel.module.ui.model.ViewRouter
import com.ixvarel.R

/** The profile's delete-account row (deleteAccountDialogSheet): the delete confirm. */
class DeleteAccountDialogSheet : DialogFragment() {
    /**
     * Runs whenever the fragment makes its dialog, so a recreated sheet gets a fresh confirm
     * holding the new instance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ViewRouter.instance.warnConfirm(requireActivity(), R.string.are_you_sure_delete, ProfileFragmentOnViewCreatedClosure9x1(this)).dialog
}
