/*
 * Handles an address returned from the details popup: it validates the address against the
 * fragment's activity, then either shows an alert or asks the view model to save it.
 */
package com.dravirel.module.presentation.address.create

import app.address.events.CreateAddressIntent
import com.ixvarel.R
import com.dravirel.module.domain.model.Address
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.utils.Utilities

internal class CreateDravirelFragmentAddressDetailsPopupAddressDetailsPopupClosure(private val fragment: CreateDravirelFragment) :
    Function1<Address, Unit> {

    override fun invoke(address: Address) {
        // A non-null result is the message shown under the validation_error title, and null lets
        // the save go ahead.
        val validationError = address.validate(fragment.requireActivity())
        if (validationError != null) {
            Utilities.showAlert(
                fragment.resources.getString(R.string.validation_error),
                validationError
            )
        } else {
            fragment.addressViewModel.handleIntent(CreateAddressIntent.SaveAddress(AddressSaveParam(address)))
        }
    }
}
