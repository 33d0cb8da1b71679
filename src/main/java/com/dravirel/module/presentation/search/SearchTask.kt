/*
 * Timer task that runs a search for the typed text on the timer's thread. It lowercases the copied
 * text and sends it to the products view model when the fragment is single-store or its service
 * has a non-blank slug. Otherwise it goes to the stores view model. It then logs the search.
 */
package com.dravirel.module.presentation.search

import android.text.Editable
import productsearch.ProductsAction
import storesearch.StoresAction
import com.dravirel.module.core.analytics.Segment
import java.util.TimerTask

class SearchTask(private val fragment: SearchFragment,
                 private val editable: Editable) : TimerTask() {

    // Copied when the task is created on the UI thread, so run() never reads the live text.
    private val text = editable.toString()

    override fun run() {
        // If the fragment isn't ready, nothing runs, not even the analytics call.
        if (!fragment.isReady()) return

        val txt = text.lowercase()
        if (txt.isNotEmpty()) {
            val service = fragment.service
            val isValidSlug = service?.slug?.let {
                !it.isBlank()
            } ?: false
            // For example, a null service with singleStore false makes isValidSlug false, so
            // stores are searched.
            if (fragment.searchState.singleStore || isValidSlug) {
                fragment.productsViewModel.onAction(ProductsAction.Search(txt))
            } else {
                fragment.storesViewModel.onAction(StoresAction.Search(txt))
            }
        }
        // The search is logged on every ready run, including empty text that sent no search.
        Segment.productsSearched(txt)
    }
}
