/*
 * Item views for the chat feed's rows that are not messages: articles offered to deflect a
 * question, the satisfaction survey, and the ended and merged events. The article and survey views
 * hand binding to their own holders, together with the click listener. The two event views share
 * one holder, KusChatEventViewHolder, and differ only in their text and in whether the open button
 * shows. Each item view is matched to a model class and gives a view-type id through
 * getFeedItemType.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemChatEventBinding
import com.dranebex.ui.model.KusUIChatEndedEvent
import com.dranebex.ui.model.KusUIChatMergedEvent
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * A fun interface, so callers can pass a lambda that receives the clicked article.
 */
internal fun interface KbDeflectClickListener {
    fun kbDeflectArticleClicked(article: KusKbArticle)
}

/** One article offered in a knowledge-base deflection message. */
internal class KbDeflectArticleItemView(private val clickListener: KbDeflectClickListener) :
    KusItemView<KusKbArticle, KusKbDeflectArticleItemViewHolder>(KusKbArticle::class.java) {
    override fun getFeedItemType(): Int = R.layout.kus_item_kb_deflect_article
    override fun createViewHolder(parent: ViewGroup) = KusKbDeflectArticleItemViewHolder.from(parent)
    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusKbDeflectArticleItemViewHolder) = viewHolder.bind(model, clickListener)
    /**
     * Articles are matched by id, so changed article content is rebound in place.
     */
    override fun areItemsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle) = oldItem == newItem
}

/** The satisfaction survey at the end of an ended conversation. */
internal class KusChatSatisfactionItemView(private val clickListener: SatisfactionRatingItemListener) :
    KusItemView<KusUIChatSatisfaction, KusChatSatisfactionItemViewHolder>(KusUIChatSatisfaction::class.java) {
    override fun getFeedItemType(): Int = R.layout.kus_item_chat_satisfaction_form
    override fun createViewHolder(parent: ViewGroup) = KusChatSatisfactionItemViewHolder.from(parent)
    override fun bindViewHolder(model: KusUIChatSatisfaction, viewHolder: KusChatSatisfactionItemViewHolder) = viewHolder.bind(model, clickListener)
    override fun areItemsTheSame(oldItem: KusUIChatSatisfaction, newItem: KusUIChatSatisfaction) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KusUIChatSatisfaction, newItem: KusUIChatSatisfaction) = oldItem == newItem
}

/**
 * The shared holder of the ended and merged rows; it keeps the binding so each bind can set the
 * text and the button state.
 */
internal class KusChatEventViewHolder(val binding: KusItemChatEventBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflated without attaching to the parent, because RecyclerView adds the view itself.
         */
        fun from(parent: ViewGroup) = KusChatEventViewHolder(KusItemChatEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

/** "This chat has ended" after the last message. */
internal class KusChatEndedItemView : KusItemView<KusUIChatEndedEvent, KusChatEventViewHolder>(KusUIChatEndedEvent::class.java) {
    override fun getFeedItemType(): Int = R.layout.kus_item_chat_event
    override fun createViewHolder(parent: ViewGroup) = KusChatEventViewHolder.from(parent)
    override fun bindViewHolder(model: KusUIChatEndedEvent, viewHolder: KusChatEventViewHolder) = with(viewHolder.binding) {
        tvEvent.setText(R.string.kus_chat_ended)
        // The holder may be recycled from a merged row that showed the button, so the button is
        // removed here.
        btnOpen.remove()
    }
    /**
     * Every ended event counts as the same item with unchanged content, so once shown it is not
     * rebound by a list update.
     */
    override fun areItemsTheSame(oldItem: KusUIChatEndedEvent, newItem: KusUIChatEndedEvent) = true
    override fun areContentsTheSame(oldItem: KusUIChatEndedEvent, newItem: KusUIChatEndedEvent) = true
}

/** The conversation was merged into another one, which the button opens. */
internal class KusChatMergedItemView(private val listener: KusOpenMergedConversationClickListener) :
    KusItemView<KusUIChatMergedEvent, KusChatEventViewHolder>(KusUIChatMergedEvent::class.java) {
    // A layout of its own per view type: the ended event already uses kus_item_chat_event.
    override fun getFeedItemType(): Int = R.id.kus_item_chat_merged
    /**
     * Reuses the event holder, so the text and the button's visibility are set on every bind.
     */
    override fun createViewHolder(parent: ViewGroup) = KusChatEventViewHolder.from(parent)
    override fun bindViewHolder(model: KusUIChatMergedEvent, viewHolder: KusChatEventViewHolder) = with(viewHolder.binding) {
        tvEvent.setText(R.string.kus_chat_merged)
        // Shown explicitly, because a recycled holder may come from an ended row, where the button
        // was removed.
        btnOpen.show()
        // Each bind replaces the click listener, so the button opens the merge id of the model
        // bound last.
        btnOpen.setOnClickListener { listener.openMergedConversation(model.conversationMergeId) }
    }
    override fun areItemsTheSame(oldItem: KusUIChatMergedEvent, newItem: KusUIChatMergedEvent) = true
    /**
     * Identity is always equal but content is compared, so a merged event with a new merge id
     * rebinds the existing row in place.
     */
    override fun areContentsTheSame(oldItem: KusUIChatMergedEvent, newItem: KusUIChatMergedEvent) = oldItem == newItem
}
