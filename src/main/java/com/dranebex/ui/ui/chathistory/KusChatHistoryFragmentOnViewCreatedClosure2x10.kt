/*
 * Copies the observed refreshing flag onto the swipe-to-refresh layout. Its spinner shows while
 * the value is true and stops when it is false.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding

internal class KusChatHistoryFragmentOnViewCreatedClosure2x10(private val binding: KusFragmentChatHistoryBinding) :
    Observer<Boolean> {
    override fun onChanged(isRefreshing: Boolean) {
        binding.conversationListSwipeRefresh.isRefreshing = isRefreshing
    }
}
