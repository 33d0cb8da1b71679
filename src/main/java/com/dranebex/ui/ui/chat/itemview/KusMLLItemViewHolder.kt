/*
 * Shows one KusMLLChild as a tappable row with its display name. A tap passes that child to the
 * listener, and the right icon marks a child that has children of its own.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.databinding.KusItemMllBinding
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.show

internal class KusMLLItemViewHolder private constructor(
    val binding: KusItemMllBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): KusMLLItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = KusItemMllBinding.inflate(inflater, parent, false)
            return KusMLLItemViewHolder(binding)
        }
    }

    fun bind(
        data: KusMLLChild,
        clickListener: MLLClickListener,
    ) {
        binding.apply {
            title.text = data.displayName
            root.setOnClickListener { clickListener.mllClicked(data) }

            // Null and empty lists both hide the icon. Because the other branch always calls show,
            // a recycled row never keeps the previous child's icon state.
            if (data.children.isNullOrEmpty()) {
                rightIcon.hide()
            } else {
                rightIcon.show()
            }
        }
    }
}
