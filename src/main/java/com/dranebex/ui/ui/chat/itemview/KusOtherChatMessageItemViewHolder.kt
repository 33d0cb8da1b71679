/*
 * Binds a chat message sent by someone else into one RecyclerView row, showing it as a Markdown
 * text bubble, an image or a document attachment depending on the message's type. bind hands off
 * to one update method per type. Each of these first calls a show/hide helper, so that either the
 * text view or the attachment layout is visible. It then fills in the content and click handlers
 * that forward to the ChatMessageItemListener. After the content, bind sets the timestamp line and
 * the sender avatar. The constructor is private, so instances are built only through from, which
 * inflates the binding.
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
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemOtherChatMessageBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.getColorFromAttr
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusFileUtil
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin

internal class KusOtherChatMessageItemViewHolder private constructor(
    val binding: KusItemOtherChatMessageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Content is set first, then the timestamp and the avatar. A recycled holder may still carry
     * the state of an earlier row, so each branch resets the visibility of the parts it touches.
     */
    fun bind(
        data: KusUIChatMessage.OtherChatMessage,
        clickListener: ChatMessageItemListener,
        lifecycleOwner: LifecycleOwner,
    ) {
        when (data.type) {
            KusUiChatMessageType.TEXT -> updateTextForMessage(data, clickListener)
            KusUiChatMessageType.ATTACHMENT -> updateAttachmentDetailsForMessage(data, clickListener)
            // IMAGE_LINK uses the message text itself as the image URL, while ATTACHMENT reads
            // data.attachment.
            KusUiChatMessageType.IMAGE_LINK -> updateImageForMessage(data.message, clickListener)
            else -> {
                // Other message types show no content here
            }
        }
        if (data.createdAt == null) {
            // With no creation time, the timestamp view is removed. The else branch shows it
            // again, because an earlier row bound to this holder may have removed it.
            binding.tvTimestamp.remove()
        } else {
            binding.tvTimestamp.show()
            // For attachments the line joins the formatted file size, a bullet and the time text.
            // A null contentLength is shown as a size of zero.
            binding.tvTimestamp.text =
                if (data.type == KusUiChatMessageType.ATTACHMENT) {
                    "${
                        Formatter.formatFileSize(
                            itemView.context,
                            data.attachment?.contentLength ?: 0,
                        )
                    } • ${data.createdAt!!.asMessageTimestampText(itemView.context)}"
                } else {
                    data.createdAt!!.asMessageTimestampText(itemView.context)
                }
        }
        // Show the avatar of the user who sent the message, or hide it when there is no user
        if (data.user == null)
            binding.agentAvatar.hide()
        else {
            binding.agentAvatar.show()
            binding.agentAvatar.setAvatarView(data.user.displayName, data.user.avatarUrl)
        }

    }

    private fun updateTextForMessage(
        message: KusUIChatMessage.OtherChatMessage,
        listener: ChatMessageItemListener,
    ) {
        hideAttachmentLayout()
        (message.message?.trim() ?: "").let {
            // A new Markwon instance with link detection and the theme plugin is built on every
            // text bind. It renders the trimmed message, with a null message rendered as an empty
            // string.
            val markwon: Markwon = Markwon.builder(itemView.context)
                .usePlugin(LinkifyPlugin.create())
                .usePlugin(MarkwonThemePlugin())
                .build()
            markwon.setMarkdown(binding.tvMessage, it)
        }

        // The rendered plain text is captured for the long-click callback, not the raw Markdown.
        val text = binding.tvMessage.text.toString()
        // The two listeners below share this flag. The long-click handler sets it, and the touch
        // handler then consumes the next ACTION_UP. As a result, releasing a long press is not
        // also handled by the view as a tap or a link click.
        var isLongClick = false
        binding.tvMessage.setOnLongClickListener {
            listener.onTextLongClicked(text)
            isLongClick = true
            true
        }
        binding.tvMessage.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (isLongClick) {
                    isLongClick = false
                    return@setOnTouchListener true
                }
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A new press clears the flag, so a flag left from a gesture that never produced
                // ACTION_UP cannot swallow this tap.
                isLongClick = false
            }
            // Every event that is not consumed above goes to the view's own handling, which still
            // detects links and long presses.
            view.onTouchEvent(event)
        }
    }

    private fun updateImageForMessage(url: String?, listener: ChatMessageItemListener) {
        showImageAttachmentLayout()

        // Loads the URL with 30-pixel rounded corners, a placeholder while loading and an error
        // icon on failure.
        Glide.with(binding.root)
            .load(url)
            .error(R.drawable.ic_kus_error_outline)
            .placeholder(R.drawable.ic_kus_image_placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure the icon is centred on a surface-variant background. Returning
                    // false lets Glide still put the error drawable into the view.
                    binding.attachmentLayout.imageAttachment.scaleType = ImageView.ScaleType.CENTER
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(
                        itemView.context.getColorFromAttr(R.attr.kusColorSurfaceVariant))
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On success the image fills its frame and the background is cleared, which
                    // undoes any failure styling left from an earlier row.
                    binding.attachmentLayout.imageAttachment.scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    binding.attachmentLayout.imageAttachmentLayout.setBackgroundColor(
                        Color.TRANSPARENT
                    )
                    return false
                }
            })
            .into(binding.attachmentLayout.imageAttachment)

        binding.attachmentLayout.imageAttachment.setOnClickListener {
            // The click reports the same URL that was passed to Glide.
            listener.onImageClicked(url)
        }
    }

    private fun hideAttachmentLayout() {
        binding.tvMessage.show()
        // Text rows remove the whole attachment layout and show only the text bubble.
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
            // The bitwise OR adds underlining while keeping the existing paint flags, so repeated
            // binds leave it set just once.
            tvAttachmentName.paintFlags = tvAttachmentName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ivAttachmentType.show()
            imageAttachmentLayout.remove()
            root.setBackgroundResource(R.drawable.kus_other_chat_message_bubble)
        }
    }

    private fun showImageAttachmentLayout() {
        showAttachmentLayout()
        with(binding.attachmentLayout) {
            tvAttachmentName.remove()
            ivAttachmentType.remove()
            imageAttachmentLayout.show()
            // The image is shown without the bubble background that the document layout applies to
            // this same root.
            root.background = null
        }
    }

    private fun updateAttachmentDetailsForMessage(
        data: KusUIChatMessage.OtherChatMessage,
        clickListener: ChatMessageItemListener,
    ) {
        // Without an attachment, the method returns before touching any view.
        val attachment = data.attachment ?: return
        // The content type is matched by prefix, so "image/png" takes the image path using
        // attachment.link, while "application/pdf" takes the document path.
        if (attachment.contentType.startsWith("image")) {
            updateImageForMessage(attachment.link, clickListener)
        } else {
            showDocumentAttachmentLayout()
            with(binding.attachmentLayout) {
                ivAttachmentType.setImageDrawable(
                    KusFileUtil.getFileTypeDrawable(attachment.contentType, itemView.context)
                )
                tvAttachmentName.text = attachment.name.trim()
                tvAttachmentName.setOnClickListener {
                    // The whole message is passed to the listener, not only its attachment.
                    clickListener.onAttachmentClicked(data)
                }
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusOtherChatMessageItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = KusItemOtherChatMessageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusOtherChatMessageItemViewHolder(binding)
        }
    }
}
