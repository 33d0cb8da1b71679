/*
 * Draws each conversation of the chat history as a list row. The item view maps a
 * KusUIConversation to the conversation layout and hands binding, with the click listener, to
 * KusConversationItemViewHolder. The conversation id serves as identity, so a conversation whose
 * data changes is redrawn in its existing row.
 */
package com.dranebex.ui.ui.chathistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.AttachmentPreview
import com.dranebex.core.models.chat.TextPreview
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemConversationBinding
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusConversationItemView(
    private val listener: KusConversationItemViewHolder.ConversationItemListener,
    private val lifecycleOwner: LifecycleOwner
) : KusItemView<KusUIConversation, KusConversationItemViewHolder>(KusUIConversation::class.java) {
    override fun getFeedItemType(): Int = R.layout.kus_item_conversation
    override fun createViewHolder(parent: ViewGroup) = KusConversationItemViewHolder.from(parent)
    override fun bindViewHolder(model: KusUIConversation, viewHolder: KusConversationItemViewHolder) = viewHolder.bind(model, listener)
    override fun areItemsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation) = oldItem == newItem
}

/** One row of the chat history: who answered, the last message and the unread count. */
internal class KusConversationItemViewHolder private constructor(val binding: KusItemConversationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    interface ConversationItemListener {
        fun onClick(conversation: KusUIConversation)
    }

    fun bind(data: KusUIConversation, listener: ConversationItemListener) = with(binding) {
        // The agent's display name, or else the conversation title, labels both the avatar and the
        // row's title.
        avatar.setAvatarView(data.user?.displayName ?: data.title, data.user?.avatarUrl)
        tvTitle.text = data.user?.displayName ?: data.title
        // A text preview shows its text, an attachment preview shows a generic attach label, and
        // no preview shows an empty string, so a recycled row never keeps an old preview.
        tvPreview.text = when (val preview = data.preview) {
            is TextPreview -> preview.text
            is AttachmentPreview -> itemView.context.getString(R.string.kus_attach)
            null -> ""
        }
        // An ended conversation shows the ended label in place of the time since its last message.
        tvTimestamp.text = if (data.hasEnded) itemView.context.getString(R.string.kus_chat_ended) else data.timeSinceLastMessage
        // A count of zero or less hides the badge; the else branch matters because a recycled row
        // may still show another conversation's count.
        if (data.unreadMessageCount > 0) {
            tvUnreadCount.text = data.unreadMessageCount.toString()
            tvUnreadCount.show()
        } else {
            tvUnreadCount.remove()
        }
        // Replaced on every bind, so a click reports the conversation bound last.
        root.setOnClickListener { listener.onClick(data) }
    }

    companion object {
        fun from(parent: ViewGroup) =
            KusConversationItemViewHolder(KusItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
