package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dravirel.module.ui.model.ViewRouter
import com.ixvarel.R

/** The profile's deactivate row (deActivateDialogSheet): the deactivate confirm, which logs the user out. */
class DeActivateDialogSheet : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ViewRouter.instance.warnConfirm(requireActivity(), R.string.are_you_sure_deactivate, ProfileFragmentOnViewCreatedClosure8x1(this)).dialog
}
