/*
 * Closes the back-press dialog and pops the navigation back stack directly instead of calling the
 * fragment's navigateBack.
 */
package com.dravirel.module.presentation.address.edit

import app.dialog.NokAlertDialog

internal class EditDravirelFragmentOnBackPressedByUserClosure2(private val dialog: NokAlertDialog, private val fragment: EditDravirelFragment) : (NokAlertDialog) -> Unit {
    override fun invoke(it: NokAlertDialog) {
        dialog.dismissDialog()
        fragment.navController.popBackStack()
    }
}
