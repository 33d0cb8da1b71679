package com.dravirel.module.presentation.address.create

import app.dialog.NokAlertDialog

/**
 * Dialog callback that only dismisses the dialog it receives.
 */
internal object CreateDravirelFragmentPinLocationClosure2 : Function1<NokAlertDialog, Unit> {
    override fun invoke(dialog: NokAlertDialog) {
        dialog.dismissDialog()
    }

}
