package com.dravirel.module.presentation.home

import com.ixvarel.R
import app.home.DeferredTask
import com.dravirel.module.ui.model.EventManager
import app.services.ServicesLoader

/**
 * Callback for the services load; both steps do nothing once the fragment's state is lost, so no
 * UI work runs on a detached fragment.
 */
class Listener(private val fragment: HomeFragment) : ServicesLoader.ServicesCallback<Any?> {
    override fun onStart() {
        if (fragment.isStateLost) return
        fragment.hostActivity.runOnUiThread(DeferredTask.UTILITIES_TASK)
    }

    override fun onResult(result: Any?) {
        if (fragment.isStateLost) return
        // Work is posted to the UI thread because the result may arrive on another thread.
        fragment.hostActivity.runOnUiThread {
            // Ask for an address when none is valid yet but saved locations exist
            if (!fragment.appState.isValidAddress && !fragment.appState.locations.isEmpty() && fragment.appState.isDelivery) {
                if (fragment.resources.getBoolean(R.bool.showAddressesPopupOnStart)) {
                    fragment.viewRouter.showAddressPopup(
                        fragment.requireActivity(),
                        R.string.title_select_address,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        CheckForDefaultAddressCallback(fragment)
                    )
                }
            }
            // Runs whether or not the popup was shown, so home content refreshes after every
            // result.
            fragment.updateHomeContent()
            // A link that waited for the marketplace to load is handed on now that it is loaded.
            EventManager.getInstance().consumeDifferedLink()
        }
    }
}
