/*
 * Holds one inflated article row and fills it. The title and description are rendered as markdown
 * with bare URLs made clickable, and a tap reports the bound article to the listener. Holders are
 * made only through from, which inflates the row without attaching it.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.databinding.KusItemKbArticleBinding
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin

internal class KusKbArticleItemViewHolder private constructor(val binding: KusItemKbArticleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: KusKbArticle,
        clickListener: KbArticleItemListener
    ) {
        val renderer = Markwon.builder(itemView.context)
            .usePlugin(LinkifyPlugin.create())
            .build()

        renderer.setMarkdown(binding.title, data.title.trim())

        // The description is only shown when it is a non-blank string
        val metaDescription = data.metaDescription
        // A whitespace-only string is treated like null and the description is cleared.
        if (metaDescription is String && !metaDescription.trim().isBlank()) {
            renderer.setMarkdown(binding.description, metaDescription.trim())
        } else {
            // Clearing matters because holders are recycled; without it, the previous article's
            // description would stay visible.
            binding.description.text = null
        }

        // Set on every bind so that a tap reports the article shown now, not the one the recycled
        // holder showed before.
        binding.root.setOnClickListener {
            clickListener.onClick(data)
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusKbArticleItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = KusItemKbArticleBinding.inflate(layoutInflater, parent, false)
            return KusKbArticleItemViewHolder(binding)
        }
    }
}
