/*
 * Asks the fragment's view model for more chat messages once the list is at its top and scrolling
 * has settled.
 */
package com.dranebex.ui.ui.chat

import androidx.recyclerview.widget.RecyclerView

internal class ChatScrollListener(private val observer: ChatUiDataObserver) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // -1 means reaching the top of list

        if (!recyclerView.canScrollVertically(-1))
            // Waiting for the idle state means one fetch per finished gesture, not repeated calls
            // during a drag or fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                observer.fragment.viewModel.fetchChatMessages()
            }
    }
}
