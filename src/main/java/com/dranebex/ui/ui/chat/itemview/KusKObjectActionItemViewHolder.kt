/*
 * Shows one action card in the chat: a markdown title, an optional markdown description, an
 * optional image loaded with Glide, and a click on the whole card that reports the action. from
 * inflates the binding, bind fills it for each row, and the Glide listener puts the placeholder
 * back when an image fails to load.
 */
package com.dranebex.ui.ui.chat.itemview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemKobjectActionBinding
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.utils.extensions.ellipsizeSpannableTextView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKObjectActionItemViewHolder private constructor(val binding: KusItemKobjectActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusKObjectAction, clickListener: QuickReplyClickListener) {
        // Markdown renderer shared by the title and the description
        val markdown = Markwon.builder(itemView.context).apply { usePlugin(LinkifyPlugin.create()) }.build()
        binding.actionTitle.ellipsizeSpannableTextView()
        markdown.setMarkdown(binding.actionTitle, data.titleText.trim())
        // A null or empty description removes its view, so the elvis fallback below is never
        // reached and only satisfies the nullable type.
        if (data.detailsText.isNullOrEmpty()) {
            binding.actionDescription.remove()
        } else {
            binding.actionDescription.ellipsizeSpannableTextView()
            markdown.setMarkdown(binding.actionDescription, data.detailsText?.trim() ?: "")
            binding.actionDescription.show()
        }
        if (data.imageUrl.isNullOrEmpty()) {
            binding.actionImage.remove()
        } else {
            binding.actionImage.show()
            // Glide.with on the view ties the request to that view's lifecycle; the placeholder
            // shows while loading and centerCrop fills the image bounds.
            Glide.with(binding.actionImage).load(data.imageUrl)
                    .placeholder(R.drawable.ic_kus_image_placeholder)
                    .apply(RequestOptions().centerCrop())
                    .listener(glideImageListener)
                    .into(binding.actionImage)
        }

        // Tapping anywhere on the card reports the action, and the listener is replaced on every
        // bind so it always refers to the current row.
        binding.root.setOnClickListener {
            clickListener.kObjectActionSelected(data)
        }
    }

    /**
     * Both callbacks return false, so Glide still handles the result itself after them: on success
     * it sets the loaded image, and on failure this listener first restores the placeholder.
     */
    private val glideImageListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
        ): Boolean {
            binding.actionImage.setImageResource(R.drawable.ic_kus_image_placeholder)
            return false
        }

        override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }

    companion object {
        fun from(parent: ViewGroup): KusKObjectActionItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = KusItemKobjectActionBinding.inflate(layoutInflater, parent, false)
            return KusKObjectActionItemViewHolder(binding)
        }
    }
}
