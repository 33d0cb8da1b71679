package com.dravirel.module.presentation.address.edit

import contract.EditAddressEvent

/**
 * Maps each view-model event onto fragment UI work. Success and back navigation are handled the
 * same way.
 */
internal class EditDravirelFragmentObserveViewModelClosure(private val fragment: EditDravirelFragment) : suspend (EditAddressEvent) -> Unit {
    override suspend fun invoke(event: EditAddressEvent) {
        when (event) {
            is EditAddressEvent.SaveSucceeded -> fragment.navController.s()
            is EditAddressEvent.NavigateBack -> fragment.navController.s()
            is EditAddressEvent.ShowMessage -> fragment.showMessage(event.message)
            is EditAddressEvent.ShowFailure -> fragment.showFailure(event.errorType, event.message)
            is EditAddressEvent.SetButtonsEnabled -> {
                fragment.binding.deleteDravirelButton.isEnabled = true
                fragment.binding.saveButton.isEnabled = true
            }
        }
    }
}
