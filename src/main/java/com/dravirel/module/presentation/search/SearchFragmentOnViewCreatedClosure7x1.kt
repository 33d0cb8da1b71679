/*
 * Dialog action that clears recently ordered items. It empties the local list, posts
 * PromoListClearTask to the UI thread, then asks the Market API to clear them.
 */
package com.dravirel.module.presentation.search

import app.dialog.NokAlertDialog
import app.search.PromoListClearTask
import com.dravirel.module.api.Market

internal class SearchFragmentOnViewCreatedClosure7x1(private val fragment: SearchFragment) : (NokAlertDialog) -> Unit {

    override fun invoke(dlg: NokAlertDialog) {
        // The local list is cleared before the server call is made or answered.
        fragment.searchState.recentlyOrdered.clear()

        // If activity is null, the task is not posted.
        fragment.activity?.runOnUiThread(
            PromoListClearTask(fragment))

        // The callback ignores both of its arguments and only calls fragment.isReady().
        Market.api
            .clearRecentlyOrdered()
            .process { _, _ -> fragment.isReady() }
    }
}
