/*
 * Shows the no-network view's root while the observed value reports offline and removes it once
 * the value turns false. The polarity is the reverse of the button observers, where true hides the
 * view.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.Observer
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusChatHistoryFragmentOnViewCreatedClosure2x5(private val binding: KusFragmentChatHistoryBinding) :
    Observer<Boolean> {
    override fun onChanged(isOffline: Boolean) {
        if (isOffline) {
            binding.noNetworkView.root.show()
        } else {
            binding.noNetworkView.root.remove()
        }
    }
}
