/*
 * Renders one attached document in the input preview as its name, its size, a type icon and a
 * remove button that hands the document to a ThumbnailClickListener. Holders are built only
 * through from, and bind runs again whenever a holder is reused for another item.
 */
package com.dranebex.ui.ui.chat.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.databinding.KusItemDocumentThumbnailBinding
import com.dranebex.ui.model.KusThumbnailFile
import com.dranebex.ui.utils.helpers.KusFileUtil

/** Holds and renders a single document thumbnail in the input area preview. */
internal class KusDocumentThumbnailItemViewHolder private constructor(
  val binding: KusItemDocumentThumbnailBinding,
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(data: KusThumbnailFile.Document, clickListener: ThumbnailClickListener) {
    binding.tvDocumentName.text = data.fileName
    binding.tvDocumentSize.text = data.displayFileSize
    binding.ivDocumentType.setImageDrawable(
      KusFileUtil.getFileTypeDrawable(data.fileType, itemView.context)
    )
    // A new listener is set on each bind, so a recycled holder removes the document it now shows,
    // not the one it showed before.
    binding.ivRemoveDocument.setOnClickListener {
      clickListener.removeClicked(data)
    }
  }

  companion object {
    fun from(parent: ViewGroup): KusDocumentThumbnailItemViewHolder {
      val binding = KusItemDocumentThumbnailBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return KusDocumentThumbnailItemViewHolder(binding)
    }
  }
}
