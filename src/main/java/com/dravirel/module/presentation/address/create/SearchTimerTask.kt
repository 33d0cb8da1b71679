package com.dravirel.module.presentation.address.create

import app.address.events.CreateAddressIntent
import java.util.TimerTask

class SearchTimerTask(private val fragment: CreateDravirelFragment) : TimerTask() {

    override fun run() {
        if (!fragment.isReady()) return

        // run() executes on the timer thread, so view work is posted to the UI thread.
        fragment.requireActivity().runOnUiThread { fragment.showToolbarProgressBar() }

        // Searches once at least two characters are typed; an empty field clears the suggestions.
        if (fragment.binding.searchLocation.text.length >= 2) {
            val constraint = fragment.binding.searchLocation.text.toString()
            // Sends the intent while holding the fragment's lock, so runs on the timer thread do
            // not interleave.
            synchronized(fragment) {
                fragment.addressViewModel.handleIntent(CreateAddressIntent.SearchLocation(constraint))
            }
        } else if (fragment.binding.searchLocation.text.isEmpty()) {
            // A length of one leaves earlier suggestions as they are.
            fragment.viewModelState.suggestions.clear()
            fragment.requireActivity().runOnUiThread {
                fragment.hideToolbarProgressBar()
            }
        } else {
            fragment.requireActivity().runOnUiThread {
                fragment.hideToolbarProgressBar()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
