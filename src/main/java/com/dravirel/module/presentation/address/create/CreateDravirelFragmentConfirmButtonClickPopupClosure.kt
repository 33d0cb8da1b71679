/*
 * Confirm-button dialog callback that ignores the dialog it receives and pins the fragment's
 * location.
 */
package com.dravirel.module.presentation.address.create

import app.dialog.NokAlertDialog

internal class CreateDravirelFragmentConfirmButtonClickPopupClosure(private val fragment: CreateDravirelFragment) :
    Function1<NokAlertDialog, Unit> {

    override fun invoke(dialog: NokAlertDialog) {
        fragment.pinLocation()
    }
}
