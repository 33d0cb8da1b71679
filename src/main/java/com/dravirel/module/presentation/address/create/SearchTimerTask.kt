package com.dravirel.module.presentation.address.create

import app.address.events.CreateAddressIntent
import java.util.TimerTask

class SearchTimerTask(private val fragment: CreateDravirelFragment) : TimerTask() {

    // Copied when the task is created on the UI thread, so run() never reads the live text.
    private val text = fragment.binding.searchLocation.text.toString()

    override fun run() {
        if (!fragment.isReady()) return

        // run() executes on the timer thread, so view work is posted to the UI thread.
        fragment.requireActivity().runOnUiThread { fragment.showToolbarProgressBar() }

        // Searches once at least two characters are typed; an empty field clears the suggestions.
        if (text.length >= 2) {
            // Sends the intent while holding the fragment's lock, so runs on the timer thread do
            // not interleave.
            synchronized(fragment) {
                fragment.addressViewModel.handleIntent(CreateAddressIntent.SearchLocation(text))
            }
        } else {
            // A length of one leaves earlier suggestions as they are.
            if (text.isEmpty()) fragment.viewModelState.suggestions.clear()
            fragment.requireActivity().runOnUiThread {
                fragment.hideToolbarProgressBar()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
