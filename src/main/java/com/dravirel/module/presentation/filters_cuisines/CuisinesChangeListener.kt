package com.dravirel.module.presentation.filters_cuisines

import adapters.CuisinesAdapter
import com.dravirel.module.ui.model.EventManager

class CuisinesChangeListener : CuisinesAdapter.Listener {
    override fun onCuisinesChanged() {
        // Broadcasts a cuisine change; FiltersFragment rebuilds its selected list from this.
        EventManager.getInstance().updateCuisines()
    }
}
