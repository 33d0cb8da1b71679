/*
 * Renders one quick-reply model either as a row of tappable chips or as a list of actions,
 * choosing the layout from the model's template type. Because holders are reused, bind first
 * clears the chips, detaches the action adapter and hides the chip group, and then hands off to
 * one show helper. Each helper fills its view and sends taps to a different listener callback.
 * Instances come only from from, which inflates the layout without attaching it to the parent.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusItemQuickReplyBinding
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.show

internal class KusQuickReplyItemViewHolder private constructor(
    val binding: KusItemQuickReplyBinding
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Each child of the reply becomes a chip, and both the chip body and its trailing icon report
     * the same child together with the parent reply. A null children list still shows the chip
     * group, but with no chips in it.
     */
    private fun showMLLQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.chipGroup.show()
        reply.children?.forEach { mllChild ->
            val chip = Chip(itemView.context)
            chip.text = mllChild.displayName
            chip.setOnClickListener {
                listener.mllChipSelected(mllChild, reply)
            }

            // A child with, say, two children of its own gets the chevron; a child whose children
            // are null or empty gets a plain chip.
            if (mllChild.children?.isNotEmpty() == true) {
                // show arrow on the chip
                chip.setCloseIconResource(R.drawable.ic_kus_chevron_right)
                chip.isCloseIconVisible = true
                chip.setOnCloseIconClickListener {
                    listener.mllChipSelected(mllChild, reply)
                }
            }
            binding.chipGroup.addView(chip)
        }
    }

    private fun showKobjectActionQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.rvActions.show()
        // A new adapter is built on every bind, and the action item view gets the listener. bind
        // sets the previous adapter to null before this runs.
        val adapter = KusAdapter.createInstance(KusKObjectActionItemView(listener))

        binding.rvActions.adapter = adapter
        adapter.submitList(reply.listActions)
    }

    private fun showQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.chipGroup.show()
        reply.actions?.forEach { action ->
            val chip = Chip(itemView.context)
            chip.text = action.displayText
            chip.setOnClickListener {
                listener.chipSelected(action)
            }
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * This builds the same chips from actions as showQuickReply, but a tap also passes the whole
     * reply to kbChipSelected.
     */
    private fun showKbQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.chipGroup.show()
        reply.actions?.forEach { action ->
            val chip = Chip(itemView.context)
            chip.text = action.displayText
            chip.setOnClickListener {
                listener.kbChipSelected(action, reply)
            }
            binding.chipGroup.addView(chip)
        }
    }

    fun bind(data: KusQuickReply, clickListener: QuickReplyClickListener) {
        // Without this reset, a recycled holder would keep adding chips on top of those from its
        // previous model.
        binding.chipGroup.removeAllViews()
        binding.rvActions.adapter = null
        binding.chipGroup.hide()
        // Any type outside these four leaves the holder blank, with the chip group hidden and no
        // adapter set.
        when (data.type) {
            KusMessageTemplateType.QUICK_REPLY -> showQuickReply(data, clickListener)
            KusMessageTemplateType.DEFLECTION -> showKbQuickReply(data, clickListener)
            KusMessageTemplateType.MLL -> showMLLQuickReply(data, clickListener)
            KusMessageTemplateType.LIST -> showKobjectActionQuickReply(data, clickListener)
            else -> {
                // do nothing. Only handle the above cases
            }
        }
    }

    companion object {
        /**
         * The value false leaves attaching the view to the RecyclerView, as a ViewHolder needs.
         */
        fun from(parent: ViewGroup): KusQuickReplyItemViewHolder {
            return KusQuickReplyItemViewHolder(
                KusItemQuickReplyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
