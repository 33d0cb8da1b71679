/*
 * Connects image thumbnails to a KusItemView adapter: the image layout id serves as the item type,
 * holders come from KusImageThumbnailItemViewHolder.from, and every bind passes the one
 * ThumbnailClickListener given at construction.
 */
package com.dranebex.ui.ui.chat.input

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusThumbnailFile

/** Handles the creation and binding of view holder for attached image thumbnails. */
internal class KusImageThumbnailItemView(
  private val clickListener: ThumbnailClickListener,
) : KusItemView<KusThumbnailFile.Image, KusImageThumbnailItemViewHolder>(
  KusThumbnailFile.Image::class.java
) {
  override fun getFeedItemType(): Int = R.layout.kus_item_image_thumbnail

  override fun createViewHolder(parent: ViewGroup): KusImageThumbnailItemViewHolder {
    return KusImageThumbnailItemViewHolder.from(parent)
  }

  override fun bindViewHolder(
    model: KusThumbnailFile.Image,
    viewHolder: KusImageThumbnailItemViewHolder
  ) {
    viewHolder.bind(model, clickListener)
  }

  override fun areItemsTheSame(
    oldItem: KusThumbnailFile.Image,
    newItem: KusThumbnailFile.Image
  ): Boolean {
    // Identity rests on the uri alone, so two images with the same uri count as one item;
    // areContentsTheSame then compares them through equals.
    return oldItem.uri == newItem.uri
  }

  override fun areContentsTheSame(
    oldItem: KusThumbnailFile.Image,
    newItem: KusThumbnailFile.Image
  ): Boolean {
    return oldItem == newItem
  }
}
