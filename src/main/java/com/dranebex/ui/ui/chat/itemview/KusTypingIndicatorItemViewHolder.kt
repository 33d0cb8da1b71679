/*
 * Shows an agent-typing row in the chat list: from() inflates the layout without attaching it,
 * since RecyclerView attaches row views itself, and bind() starts the dot animation and fills in
 * the avatar.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.ui.databinding.KusItemAgentTypingBinding

internal class KusTypingIndicatorItemViewHolder private constructor(
    val binding: KusItemAgentTypingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusTypingIndicator) {
        binding.dotIndicator.startAnimation()
            .also {
                // Both user fields are read null-safely, so a row with no user still reaches
                // setAvatarView, with a null name and URL.
                binding.kusTypingAvatar.setAvatarView(data.user?.displayName,
                    data.user?.avatarUrl)
            }
    }

    companion object {
        fun from(parent: ViewGroup): KusTypingIndicatorItemViewHolder {
            val binding = KusItemAgentTypingBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return KusTypingIndicatorItemViewHolder(binding)
        }
    }
}
