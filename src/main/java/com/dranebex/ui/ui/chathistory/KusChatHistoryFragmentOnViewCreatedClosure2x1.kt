/*
 * Observes the conversation list. When the list is empty it hides the conversation RecyclerView;
 * otherwise it shows the view and hands the list to the adapter.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.Observer
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusChatHistoryFragmentOnViewCreatedClosure2x1(
    private val binding: KusFragmentChatHistoryBinding,
    private val adapter: KusAdapter
) : Observer<List<KusUIConversation>> {

    override fun onChanged(list: List<KusUIConversation>) {
        if (list.isEmpty()) {
            // An empty list is never submitted, so the adapter keeps its previous items while the
            // view is hidden.
            binding.rvConversation.remove()
        } else {
            binding.rvConversation.show()
            adapter.submitList(list)
        }
    }
}
