/*
 * Shows a picked document in the row of attachments above the chat input. Inflation and binding
 * are left to KusDocumentThumbnailItemViewHolder, and the click listener is passed through on each
 * bind.
 */
package com.dranebex.ui.ui.chat.input

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusThumbnailFile

/** A picked document shown above the input, by name and size. */
internal class KusDocumentThumbnailItemView(
  private val clickListener: ThumbnailClickListener,
) : KusItemView<KusThumbnailFile.Document, KusDocumentThumbnailItemViewHolder>(KusThumbnailFile.Document::class.java) {
  override fun getFeedItemType(): Int = R.layout.kus_item_document_thumbnail

  override fun createViewHolder(parent: ViewGroup) = KusDocumentThumbnailItemViewHolder.from(parent)

  override fun bindViewHolder(model: KusThumbnailFile.Document, viewHolder: KusDocumentThumbnailItemViewHolder) =
    viewHolder.bind(model, clickListener)

  /**
   * Two documents are the same item when their uri matches, so a changed document with the same
   * uri is redrawn in its existing row.
   */
  override fun areItemsTheSame(oldItem: KusThumbnailFile.Document, newItem: KusThumbnailFile.Document) = oldItem.uri == newItem.uri

  override fun areContentsTheSame(oldItem: KusThumbnailFile.Document, newItem: KusThumbnailFile.Document) = oldItem == newItem
}
