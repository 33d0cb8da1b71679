/*
 * Maps each edit event to a screen action: a finished save or delete pops the back stack,
 * ShowMessage drives the progress bar, ShowFailure shows an error, and SetButtonsEnabled
 * re-enables both buttons.
 */
package com.dravirel.module.presentation.address.edit

import address.ui.EditAddressEvent

internal class EditDravirelFragmentObserveViewModelClosure(private val fragment: EditDravirelFragment) : suspend (EditAddressEvent) -> Unit {
    override suspend fun invoke(event: EditAddressEvent) {
        when (event) {
            is EditAddressEvent.SaveSucceeded -> fragment.navController.popBackStack()
            is EditAddressEvent.NavigateBack -> fragment.navController.popBackStack()
            is EditAddressEvent.ShowMessage -> fragment.showProgressBar(event.progressBarState)
            is EditAddressEvent.ShowFailure -> fragment.showError(event.uiComponent, event.type)
            is EditAddressEvent.SetButtonsEnabled -> {
                // Undoes the disable done before a delete request is sent.
                fragment.binding.deleteDravirelButton.isEnabled = true
                fragment.binding.saveButton.isEnabled = true
            }
        }
    }
}
