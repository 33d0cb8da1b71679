package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dravirel.module.utils.dialogs.LanguageDialog
import com.dravirel.module.utils.dialogs.LanguageDialogType

/**
 * The profile's language row (languagePickerSheet): the language picker, with TriggerRebirth as the
 * settings' language row shows it, so the app restarts in the language chosen. With no other
 * language to pick the sheet closes at once.
 */
class LanguagePickerSheet : DialogFragment() {
    init {
        // The picker is shown without a cancel button and can't be cancelled; the sheet keeps it so.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        LanguageDialog.show(requireActivity(), LanguageDialogType.TriggerRebirth.key, this)?.dialog
            ?: super.onCreateDialog(savedInstanceState).also { dismiss() }
}
