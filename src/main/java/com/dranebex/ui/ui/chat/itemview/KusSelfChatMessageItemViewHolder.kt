/*
 * Renders a chat message sent by the local user as one RecyclerView row, showing it as markdown
 * text, a document attachment row or a Glide-loaded image. bind is the entry point: it chooses a
 * content path from the message type, then fills the timestamp line, then applies the send state.
 * Text and attachment views are mutually exclusive, and each content path switches visibility and
 * background itself, so a recycled holder does not keep the previous message's layout.
 */
package com.dranebex.ui.ui.chat.itemview

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemSelfChatMessageBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage.SelfChatMessage
import com.dranebex.ui.model.KusUIChatMessageState
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.getColorFromAttr
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusFileUtil

import io.noties.markwon.Markwon

/**
 * The constructor is private, so holders are created only through from, which inflates the row
 * binding.
 */
internal class KusSelfChatMessageItemViewHolder private constructor(val binding: KusItemSelfChatMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): KusSelfChatMessageItemViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding = KusItemSelfChatMessageBinding.inflate(layoutInflater, parent, false)
            return KusSelfChatMessageItemViewHolder(binding)
        }
    }

    /**
     * Read once at construction, before any show call changes it, so showImageAttachmentLayout can
     * restore the inflated background after this holder earlier showed a document bubble.
     */
    private val defaultAttachmentBackground: Drawable? = binding.attachmentLayout.root.background

    private fun hideAttachmentLayout() {
        binding.tvMessage.show()
        binding.attachmentLayout.root.remove()
    }

    private fun showAttachmentLayout() {
        binding.tvMessage.remove()
        binding.attachmentLayout.root.show()
    }

    private fun showDocumentAttachmentLayout() {
        showAttachmentLayout()
        with(binding.attachmentLayout) {
            tvAttachmentName.show()
            // OR-ing keeps the other paint flags, and setting the underline again on a later bind
            // has no further effect.
            tvAttachmentName.paintFlags = tvAttachmentName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ivAttachmentType.show()
            imageAttachmentLayout.remove()
            // Only the document layout sets the bubble background; the image layout restores
            // the root's original background.
            root.setBackgroundResource(R.drawable.kus_self_chat_message_bubble)
        }
    }

    private fun showImageAttachmentLayout() {
        showAttachmentLayout()
        with(binding.attachmentLayout) {
            tvAttachmentName.remove()
            ivAttachmentType.remove()
            imageAttachmentLayout.show()
            root.background = defaultAttachmentBackground
        }
    }

    private fun updateAttachmentDetailsForMessage(
        data: SelfChatMessage,
        clickListener: ChatMessageItemListener
    ) {
        data.attachment?.let {
            // A content type such as "image/png" takes the image path; any other type, for example
            // "application/pdf", becomes a document row with a type icon and a clickable name.
            if (it.contentType.startsWith("image")) {
                updateImageForMessage(it.link, clickListener)
            } else {
                showDocumentAttachmentLayout()
                with(binding.attachmentLayout) {
                    ivAttachmentType.setImageDrawable(
                        KusFileUtil.getFileTypeDrawable(
                            it.contentType,
                            itemView.context
                        )
                    )

                    // Trimmed so leading or trailing whitespace in the file name does not show in
                    // the row.
                    tvAttachmentName.text = it.name.trim()
                    tvAttachmentName.setOnClickListener {
                        clickListener.onAttachmentClicked(data)
                    }
                }
            }
        }
    }

    /**
     * Switches to the image layout, then loads the link with Glide using placeholder and error
     * drawables and corners rounded by 30 pixels.
     */
    private fun updateImageForMessage(imageLink: String?, listener: ChatMessageItemListener) {
        showImageAttachmentLayout()
        Glide.with(binding.root)
            .load(imageLink)
            .error(R.drawable.ic_kus_error_outline)
            .placeholder(R.drawable.ic_kus_image_placeholder)
            .transform(RoundedCorners(30))
            .listener(object : RequestListener<Drawable> {
                // Centers the small error icon on a surface-variant backdrop; returning false lets
                // Glide still place the error drawable in the view.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.attachmentLayout.imageAttachment.scaleType = ImageView.ScaleType.CENTER
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(
                        itemView.context.getColorFromAttr(R.attr.kusColorSurfaceVariant)
                    )
                    return false
                }

                // Crops the loaded image to fill the frame and clears the failure backdrop, which
                // a recycled holder may still show; returning false lets Glide set the image.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.attachmentLayout.imageAttachment.scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(Color.TRANSPARENT)
                    return false
                }

            })
            .into(binding.attachmentLayout.imageAttachment)
        // The click passes the unmodified link, which may be null for an IMAGE_LINK message
        // without text.
        binding.attachmentLayout.imageAttachment.setOnClickListener {
            listener.onImageClicked(imageLink)
        }
    }

    private fun updateTextForMessage(
        message: SelfChatMessage,
        listener: ChatMessageItemListener
    ) {
        hideAttachmentLayout()
        (message.message?.trim() ?: "").let {
            // A null message renders as empty text, and a new Markwon instance is created on each
            // bind.
            val markwon = Markwon.create(itemView.context)
            markwon.setMarkdown(binding.tvMessage, it)
        }

        // Shared by the long-click and touch listeners below; each bind creates a fresh flag in
        // new closures.
        var isLongClick = false
        // Captured after Markwon renders, so a long click copies the displayed text rather than
        // the raw markdown.
        val renderedText = binding.tvMessage.text.toString()
        binding.tvMessage.setOnLongClickListener {
            listener.onTextLongClicked(renderedText)
            isLongClick = true
            return@setOnLongClickListener true
        }

        // Consume the release that ends a long click so it is not handled as a tap
        binding.tvMessage.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && isLongClick) {
                isLongClick = false
                return@setOnTouchListener true
            }

            // A new gesture clears any stale flag, for example one left by a long press that ended
            // in ACTION_CANCEL instead of ACTION_UP.
            if (event.action == MotionEvent.ACTION_DOWN) {
                isLongClick = false
            }
            // Passing the event to the view's own handler keeps normal click and long-click
            // detection working.
            return@setOnTouchListener view.onTouchEvent(event)
        }
    }

    /**
     * For IMAGE_LINK the message text itself is used as the image URL.
     */
    fun bind(data: SelfChatMessage, clickListener: ChatMessageItemListener) {
        when (data.type) {
            KusUiChatMessageType.TEXT -> {
                updateTextForMessage(data, clickListener)
            }
            KusUiChatMessageType.ATTACHMENT -> {
                updateAttachmentDetailsForMessage(data, clickListener)
            }
            KusUiChatMessageType.IMAGE_LINK -> {
                updateImageForMessage(data.message, clickListener)
            }
            else -> {
                // Other message types have no content to update
            }
        }

        // A null createdAt hides the timestamp view; otherwise it is shown and filled.
        data.createdAt?.also { createdAt ->
            binding.tvTimestamp.show()
            // Attachment rows read as the formatted file size, a bullet, then the time; a missing
            // attachment or length counts as 0 bytes.
            val message = if (data.type == KusUiChatMessageType.ATTACHMENT) {
                StringBuilder()
                    .append(Formatter.formatFileSize(itemView.context, data.attachment?.contentLength ?: 0))
                    .append(" •")
                    .append(" ")
                    .append(createdAt.asMessageTimestampText(itemView.context))
                    .toString()
            } else {
                createdAt.asMessageTimestampText(itemView.context)
            }
            binding.tvTimestamp.text = message
        } ?: binding.tvTimestamp.remove()

        // Both the text view and the attachment layout get the same alpha whichever is visible, so
        // a recycled holder keeps no dimming from a different content type.
        when (data.state) {
            KusUIChatMessageState.SENDING -> {
                binding.tvErrorMessage.remove()
                binding.tvMessage.alpha = 0.5f
                binding.attachmentLayout.root.alpha = 0.5f
            }
            KusUIChatMessageState.FAILED -> {
                binding.tvErrorMessage.show()
                // The retry listener captures this bind's message, so a retry refers to the row's
                // current data.
                binding.tvErrorMessage.setOnClickListener {
                    clickListener.onRetryClicked(data)
                }
                binding.tvMessage.alpha = 0.5f
                binding.attachmentLayout.root.alpha = 0.5f
            }
            KusUIChatMessageState.SENT -> {
                binding.tvErrorMessage.remove()
                binding.tvMessage.alpha = 1.0f
                binding.attachmentLayout.root.alpha = 1.0f
            }
            else -> {
                // Ignore other states
            }
        }
    }
}
