package com.dravirel.module.presentation.profile

import com.dravirel.module.utils.Utilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AccountInfoSheetUpdateClosure(
    private val sheet: AccountInfoSheet,
) : Function0<Unit> {
    /**
     * Saves the sheet first so the refresh that follows reads the values just written.
     */
    override fun invoke() {
        AccountInfoSheet.saveToPreferences(sheet)
        // Refresh the stored user data once the sheet has saved its changes
        CoroutineScope(Dispatchers.Main).launch { Utilities.refreshUserData() }
    }
}
