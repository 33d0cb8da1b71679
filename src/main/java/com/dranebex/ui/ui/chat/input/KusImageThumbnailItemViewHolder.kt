/*
 * Renders one attached image in the input preview by loading its thumbnail through Glide into a
 * rounded image view, with a remove button that reports the image to a ThumbnailClickListener.
 * Holders come only from from, which inflates the row without attaching it to the parent.
 */
package com.dranebex.ui.ui.chat.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemImageThumbnailBinding
import com.dranebex.ui.model.KusThumbnailFile
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Holds and renders a single image thumbnail in the input area preview. */
internal class KusImageThumbnailItemViewHolder private constructor(
  val binding: KusItemImageThumbnailBinding,
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Loading into the image view replaces any earlier Glide request on that view, so a recycled
   * holder does not show its previous image; the RoundedCorners radius of 10 is in pixels.
   */
  fun bind(data: KusThumbnailFile.Image, clickListener: ThumbnailClickListener) {
    // Loads the thumbnail bitmap into the attachment preview.
    Glide.with(binding.ivAttachment)
      .asBitmap()
      .load(data.thumbnail)
      .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
      .placeholder(R.drawable.ic_kus_image_placeholder)
      .apply(RequestOptions().transform(RoundedCorners(10)))
      .into(binding.ivAttachment)
    binding.ivRemoveImage.setOnClickListener {
      clickListener.removeClicked(data)
    }
  }

  companion object {
    fun from(parent: ViewGroup): KusImageThumbnailItemViewHolder {
      val binding = KusItemImageThumbnailBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return KusImageThumbnailItemViewHolder(binding)
    }
  }
}
