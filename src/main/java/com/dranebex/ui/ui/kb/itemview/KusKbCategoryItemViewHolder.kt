/*
 * Fills a category row. The title and description are rendered as markdown with bare URLs made
 * clickable, and a tap passes the bound category to the listener.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.databinding.KusItemKbCategoryBinding
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin

internal class KusKbCategoryItemViewHolder private constructor(val binding: KusItemKbCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: KusKbCategory,
        clickListener: KbCategoryItemListener
    ) {
        val renderer = Markwon.builder(itemView.context)
            .usePlugin(LinkifyPlugin.create())
            .build()

        // A null title or description falls back to an empty string, so both fields are always
        // overwritten and a recycled holder never keeps stale text; a null description, for
        // example, renders blank.
        renderer.setMarkdown(binding.title, data.title?.trim() ?: "")
        renderer.setMarkdown(binding.description, data.description?.trim() ?: "")

        // Reassigned on each bind so that a tap reports the category shown now.
        binding.root.setOnClickListener {
            clickListener.onClick(data)
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusKbCategoryItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                KusItemKbCategoryBinding.inflate(layoutInflater, parent, false)
            return KusKbCategoryItemViewHolder(binding)
        }
    }
}
