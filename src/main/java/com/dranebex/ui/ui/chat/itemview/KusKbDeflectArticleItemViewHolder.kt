/*
 * Holds one suggested-article row for the deflection list. from inflates the row without attaching
 * it to the parent, and bind sets the title and sends a tap anywhere on the row to the listener.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.databinding.KusItemKbDeflectArticleBinding

internal class KusKbDeflectArticleItemViewHolder private constructor(
    val binding: KusItemKbDeflectArticleBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): KusKbDeflectArticleItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = KusItemKbDeflectArticleBinding.inflate(inflater, parent, false)
            return KusKbDeflectArticleItemViewHolder(binding)
        }
    }

    fun bind(
        data: KusKbArticle,
        clickListener: KbDeflectClickListener,
    ) {
        binding.title.text = data.title
        // The lambda captures this bind's article, so a recycled holder replaces the old listener
        // on each bind and reports the article it now shows.
        binding.root.setOnClickListener { clickListener.kbDeflectArticleClicked(data) }
    }
}
