/*
 * Confirms leaving from the back-press dialog: it closes the dialog, then calls the fragment's
 * navigateBack.
 */
package com.dravirel.module.presentation.address.edit

import app.dialog.NokAlertDialog

internal class EditDravirelFragmentOnBackPressedByUserClosure(private val dialog: NokAlertDialog, private val fragment: EditDravirelFragment) : (NokAlertDialog) -> Unit {
    override fun invoke(it: NokAlertDialog) {
        dialog.dismissDialog()
        fragment.navigateBack()
    }
}
