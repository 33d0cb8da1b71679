/*
 * Runs when the delete confirmation is accepted: it closes the dialog, disables the delete button
 * while the request runs, and asks the view model to delete the address.
 */
package com.dravirel.module.presentation.address.edit

import com.ixvarel.R
import com.dravirel.module.domain.model.request.AddressDeleteParam
import address.ui.EditAddressAction
import app.dialog.NokAlertDialog

internal class EditDravirelFragmentDeleteDravirelClosure(private val dialog: NokAlertDialog, private val fragment: EditDravirelFragment) : (NokAlertDialog) -> Unit {
    override fun invoke(it: NokAlertDialog) {
        dialog.dismissDialog()
        fragment.binding.deleteDravirelButton.isEnabled = false
        // Throws if the screen's state has no address or no code.
        fragment.viewModel.handleAction(EditAddressAction.DeleteAddressAction(AddressDeleteParam(fragment.getString(R.string.application), fragment.viewModelState.address!!.code!!)))
    }
}
