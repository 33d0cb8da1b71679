/*
 * Confirm action for the clear-cart dialog: clears the cart, then opens the country dialog with
 * the response's operations.
 */
package com.dravirel.module.presentation.setting

import com.dravirel.module.domain.model.response.MarketAppData
import app.dialog.NokAlertDialog

internal class DisplayClearCartAction(
    private val settingsFragment: SettingsFragment,
    private val response: MarketAppData,
) : ((NokAlertDialog) -> Unit) {

    override fun invoke(alertDialog: NokAlertDialog) {
        settingsFragment.model.clearCart(true)
        // The !! throws if operations is null, so the response must carry operations.
        val operations = response.operations!!
        settingsFragment.showCountryDialog(operations)
    }
}
