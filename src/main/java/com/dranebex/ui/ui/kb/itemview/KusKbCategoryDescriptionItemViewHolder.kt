/*
 * Holds the inflated description row and shows the text as plain, unformatted text.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.databinding.KusItemKbCategoryDescriptionBinding

internal class KusKbCategoryDescriptionItemViewHolder private constructor(val binding: KusItemKbCategoryDescriptionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusKbCategoryDescription) {
        // Unlike the other rows, no markdown is parsed here; leading and trailing whitespace is
        // trimmed, so "  Intro " shows as "Intro".
        binding.description.text = data.description.trim()
    }

    companion object {
        fun from(parent: ViewGroup): KusKbCategoryDescriptionItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                KusItemKbCategoryDescriptionBinding.inflate(layoutInflater, parent, false)
            return KusKbCategoryDescriptionItemViewHolder(binding)
        }
    }
}
