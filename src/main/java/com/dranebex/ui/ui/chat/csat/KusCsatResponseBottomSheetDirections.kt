/*
 * Supplies the response sheet's only navigation action, an argument-free ActionOnlyNavDirections,
 * and the private constructor prevents creating instances.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranebex.ui.R

internal class KusCsatResponseBottomSheetDirections private constructor() {
    companion object {
        fun showCsatConfirmationFromCSatResponse(): NavDirections = ActionOnlyNavDirections(R.id.showCsatConfirmationFromCSatResponse)
    }
}
