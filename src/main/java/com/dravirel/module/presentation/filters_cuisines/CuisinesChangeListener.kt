/*
 * Forwards each cuisine selection change from the adapter to the event manager's updateCuisines,
 * with no data attached.
 */
package com.dravirel.module.presentation.filters_cuisines

import cuisine.ui.CuisineAdapter
import com.dravirel.module.ui.model.EventManager

class CuisinesChangeListener : CuisineAdapter.SelectionListener {
    override fun onSelectionChanged() {
        EventManager.getInstance().updateCuisines()
    }
}
