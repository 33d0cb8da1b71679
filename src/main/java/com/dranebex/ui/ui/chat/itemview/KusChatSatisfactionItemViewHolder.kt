/*
 * Renders one satisfaction-survey row in the chat list: intro and prompt texts, the scale's end
 * labels, a change-feedback button, up to five rating icons, the agent's avatar and a timestamp.
 * Holders are created only through from, and bind fills every view on each call, so a recycled
 * holder keeps nothing from its previous row. bind delegates the icons to setRatingsView, which
 * picks which positions show and asks getRatingDrawable for each image, and to
 * setRatingsClickListener, which reports the tapped position back to the listener.
 */
package com.dranebex.ui.ui.chat.itemview

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranebex.core.models.chat.KusSatisfactionScaleType
import com.dranebex.ui.databinding.KusItemChatSatisfactionFormBinding
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusFileUtil

internal class KusChatSatisfactionItemViewHolder private constructor(val binding: KusItemChatSatisfactionFormBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusUIChatSatisfaction, clickListener: SatisfactionRatingItemListener) {
        binding.tvIntroduction.text = data.introduction
        binding.tvRatingPrompt.text = data.ratingPrompt
        binding.tvHighLabel.text = data.scale?.labelHigh
        binding.tvLowLabel.text = data.scale?.labelLow
        // A null or zero rating counts as not yet rated, so the change-feedback button and its
        // divider appear only after a positive rating on a survey with a follow-up question.
        if (data.hasFollowupQuestion && data.rating != null && data.rating as Int > 0) {
            binding.divider.show()
            binding.btnChangeFeedback.show()
            binding.btnChangeFeedback.setOnClickListener {
                clickListener.changeFeedbackClicked(data)
            }
        } else {
            binding.btnChangeFeedback.remove()
            binding.divider.remove()
        }
        // Icons and their listeners are set again on every bind because the holder is reused for
        // other rows.
        setRatingsView(data)
        setRatingsClickListener(clickListener, data)

        if (data.user == null) {
            binding.agentAvatar.hide()
        } else {
            binding.agentAvatar.show()
            binding.agentAvatar.setAvatarView(data.user!!.displayName, data.user!!.avatarUrl)
        }

        if (data.createdAt == null) {
            binding.tvTimestamp.remove()
        } else {
            binding.tvTimestamp.show()
            binding.tvTimestamp.text = data.createdAt!!.asMessageTimestampText(itemView.context)
        }
    }

    private fun setRatingsView(satisfaction: KusUIChatSatisfaction) {
        // With no scale the form shows five options; icons 1 and 5 always stay visible, so 2
        // options show positions 1 and 5, 3 or 4 options show 1, 3 and 5, and 5 or more show all
        // five.
        val scaleOption = satisfaction.scale?.options ?: 5
        binding.ratingLayout.ivRating3.visibility = if (scaleOption > 2) View.VISIBLE else View.GONE
        binding.ratingLayout.ivRating2.visibility = if (scaleOption > 4) View.VISIBLE else View.GONE
        binding.ratingLayout.ivRating4.visibility = if (scaleOption > 4) View.VISIBLE else View.GONE

        // A missing scale type falls back to emoji, and a null rating becomes 0, which matches no
        // position, so every icon is drawn grey.
        val scaleType = satisfaction.scale?.type ?: KusSatisfactionScaleType.EMOJI
        val currentRating = satisfaction.rating ?: 0
        binding.ratingLayout.ivRating1.setImageDrawable(getRatingDrawable(scaleType, 1, currentRating))
        binding.ratingLayout.ivRating2.setImageDrawable(getRatingDrawable(scaleType, 2, currentRating))
        binding.ratingLayout.ivRating3.setImageDrawable(getRatingDrawable(scaleType, 3, currentRating))
        binding.ratingLayout.ivRating4.setImageDrawable(getRatingDrawable(scaleType, 4, currentRating))
        binding.ratingLayout.ivRating5.setImageDrawable(getRatingDrawable(scaleType, 5, currentRating))
    }

    /**
     * Looks up a drawable by a name built from the type, the icon position and whether it is
     * selected; for THUMB at position 5 with rating 5 the name is ic_kus_thumb_5_color.
     * getIdentifier returns 0 when no such resource exists, and then the icon's image is cleared
     * with null.
     */
    private fun getRatingDrawable(ratingType: KusSatisfactionScaleType, scale: Int, rating: Int): Drawable? {
        var ratingTypeName = when (ratingType) {
            KusSatisfactionScaleType.EMOJI -> "emoji"
            KusSatisfactionScaleType.THUMB -> "thumb"
            KusSatisfactionScaleType.NUMBER -> "number"
            else -> "number"
        }
        // Only the selected rating is shown in color, the others in grey
        val colorSuffix = if (scale == rating) "color" else "grey"
        val drawableResId = itemView.resources.getIdentifier(
                "ic_kus_${ratingTypeName}_${scale}_$colorSuffix", "drawable", KusFileUtil.context.packageName)
        return if (drawableResId == 0) {
            null
        } else ContextCompat.getDrawable(KusFileUtil.context, drawableResId)
    }

    /**
     * Each icon reports its fixed position, so on a three-option scale the values sent are 1, 3 or
     * 5, not 1 to 3.
     */
    private fun setRatingsClickListener(listener: SatisfactionRatingItemListener, satisfaction: KusUIChatSatisfaction) {
        binding.ratingLayout.ivRating1.setOnClickListener {
            listener.onRatingClicked(1, satisfaction)
        }

        binding.ratingLayout.ivRating2.setOnClickListener {
            listener.onRatingClicked(2, satisfaction)
        }
        binding.ratingLayout.ivRating3.setOnClickListener {
            listener.onRatingClicked(3, satisfaction)
        }
        binding.ratingLayout.ivRating4.setOnClickListener {
            listener.onRatingClicked(4, satisfaction)
        }
        binding.ratingLayout.ivRating5.setOnClickListener {
            listener.onRatingClicked(5, satisfaction)
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since the RecyclerView attaches the item view
         * itself.
         */
        fun from(parent: ViewGroup): KusChatSatisfactionItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = KusItemChatSatisfactionFormBinding.inflate(layoutInflater, parent, false)
            return KusChatSatisfactionItemViewHolder(binding)
        }
    }
}
