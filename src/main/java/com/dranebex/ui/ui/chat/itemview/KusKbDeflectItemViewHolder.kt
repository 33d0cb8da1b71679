/*
 * Renders a deflection message: the text, a follow-up line, an optional agent avatar and a nested
 * list of suggested articles. bind runs against the binding's views and refills every one of them
 * from the given message on each call.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusItemKbDeflectBinding
import com.dranebex.ui.model.KusUIChatMessage

internal class KusKbDeflectItemViewHolder private constructor(
    val binding: KusItemKbDeflectBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): KusKbDeflectItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = KusItemKbDeflectBinding.inflate(inflater, parent, false)
            return KusKbDeflectItemViewHolder(binding)
        }
    }

    fun bind(
        data: KusUIChatMessage.KbDeflectChatMessage,
        clickListener: KbDeflectClickListener,
    ) = with(binding) {
        tvMessage.text = data.message
        tvFollowup.text = data.followupText

        // With no user the avatar is hidden, so a recycled holder does not show an
        // earlier agent's avatar.
        val user = data.user
        if (user != null) {
            agentAvatar.visibility = View.VISIBLE
            agentAvatar.setAvatarView(user.displayName, user.avatarUrl)
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so the text stays in place
            // whether or not there is a user.
            agentAvatar.visibility = View.INVISIBLE
        }

        // A fresh adapter is built and attached on every bind, so the nested list never keeps
        // articles or a listener from the message this holder showed before.
        val adapter = KusAdapter.createInstance(KbDeflectArticleItemView(clickListener))
        rvArticles.adapter = adapter
        adapter.submitList(data.articles)
    }
}
