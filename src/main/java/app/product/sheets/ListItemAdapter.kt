/*
 * Shows IListItem entries in a RecyclerView as section header rows or item rows. getItemViewType
 * picks each position's view type, createItemViewHolder inflates the matching data-binding layout,
 * and onBindViewHolder fills it. With showDividers on, an item row's background, margins and
 * divider line depend on its neighbours, so each run of items between headers or list ends forms
 * one rounded block.
 */
package app.product.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.BaseListAdapter
import com.ixvarel.R
import com.dravirel.module.databinding.AdditivePopItemBinding
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities

class ListItemAdapter(context: FragmentActivity, list: ArrayList<IListItem>) :
    BaseListAdapter<IListItem>(context, list, false, false) {
    /**
     * When false, onBindViewHolder skips all background, margin and divider styling, so item rows
     * keep whatever styling they were inflated or last bound with.
     */
    @JvmField var showDividers: Boolean = true

    /**
     * Returns 999 and 888 at enabled header and footer positions, 12 for items whose itemViewType
     * is 12, and 1 for all others, including a null item.
     */
    override fun getItemViewType(i: Int): Int {
        return if (hasHeader && i == 0) {
            999
        } else if (hasFooter && isLastPosition(i)) {
            888
        } else {
            val listItem = getItem(i)
            if (listItem != null && listItem.itemViewType == 12) {
                12
            }else{
                1
            }

        }
    }

    override fun inflateHeader(inflater: LayoutInflater, parent: ViewGroup) {
    }

    override fun inflateFooter(inflater: LayoutInflater, parent: ViewGroup) {
    }

    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val uViewHolder: RecyclerView.ViewHolder
        // Only type 12 gets a section header holder; any other type value reaching this method
        // gets an item row inflated from additive_pop_item.
        if (i == 12) {
            val headerBinding: ListSectionHeaderBinding = DataBindingUtil.inflate<ListSectionHeaderBinding>(
                inflater,
                R.layout.list_section_header,
                parent,
                false
            )
            uViewHolder = SectionHeaderViewHolder(headerBinding)
        } else {
            val itemBinding: AdditivePopItemBinding = DataBindingUtil.inflate(
                inflater, R.layout.additive_pop_item,
                parent, false
            )
            uViewHolder = AdditiveItemViewHolder(itemBinding)
        }
        return uViewHolder as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is AdditiveItemViewHolder) {
            // A missing item leaves the holder unbound, so a recycled row keeps its previous
            // content. An item with an empty label is shown as an invisible row.
            val item: IListItem = getItem(i) ?: return
            if (Utilities.isEmpty(item.itemLabel)) {
                holder.itemView.setVisibility(View.INVISIBLE)
                return  //You should avoid showing Item with empty text
            }
            // Visibility is reset because a recycled holder may have been made invisible by an
            // earlier empty label.
            holder.itemView.setVisibility(View.VISIBLE)
            val binding: AdditivePopItemBinding = holder.binding
            binding.title.setText(item.itemLabel)
            // The icon is hidden first and shown only when an image URL exists, so a recycled row
            // does not keep an old icon.
            binding.icon.setVisibility(View.GONE)
            if (item.itemImageUrl != null) {
                binding.icon.setVisibility(View.VISIBLE)
                binding.icon.setImageURI(item.itemImageUrl)
            }

            if (showDividers) {
                // Rounds the top at position 0 or right after a section header; with a header at 2
                // and items at 3 and 4, row 3 rounds its top and row 4 does not.
                val roundAtTop: Boolean =
                    holder.getPosition() == 0 || (holder.getPosition() - 1 >= 0) && getItemViewType(
                        holder.getPosition() - 1
                    ) == 12
                // Likewise the bottom rounds at the last position or right before a header, so one
                // item between two headers gets both.
                val roundAtBottom: Boolean =
                    holder.getPosition() == (itemCount - 1) || (holder.getPosition() + 1) < itemCount && getItemViewType(
                        holder.getPosition() + 1
                    ) == 12

                // A row alone in its run is fully rounded with top and bottom margins and no
                // divider line.
                if (roundAtTop && roundAtBottom) {
                    binding.layout.setBackground(
                        ContextCompat.getDrawable(
                            context, R.drawable.rounded_corners_white_10
                        )
                    )
                    val layoutParams = binding.layout.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.setMargins(
                        Utilities.dpToPx(24),
                        Utilities.dpToPx(1),
                        Utilities.dpToPx(24),
                        Utilities.dpToPx(2)
                    )
                    binding.line.setVisibility(View.GONE)
                } else if (roundAtTop) {
                    // The first row of a run rounds only its top, takes only a top margin and
                    // hides its divider line.
                    binding.layout.setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corners_white_10_top
                        )
                    )

                    val layoutParams = binding.layout.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.setMargins(
                        Utilities.dpToPx(24),
                        Utilities.dpToPx(1),
                        Utilities.dpToPx(24),
                        0
                    )

                    binding.line.setVisibility(View.GONE)
                } else if (roundAtBottom) {
                    // The last row of a run rounds only its bottom, takes only a bottom margin and
                    // shows its divider line.
                    binding.layout.setBackground(
                        ContextCompat.getDrawable(
                            context, R.drawable.rounded_corners_white_10_bottom
                        )
                    )
                    val layoutParams = binding.layout.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.setMargins(
                        Utilities.dpToPx(24),
                        0,
                        Utilities.dpToPx(24),
                        Utilities.dpToPx(2)
                    )
                    binding.line.setVisibility(View.VISIBLE)
                } else {
                    // Middle rows use a plain white background with side margins only and show
                    // their divider line.
                    binding.layout.setBackground(
                        ContextCompat.getDrawable(context, R.color.white)
                    )
                    val layoutParams = binding.layout.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.setMargins(Utilities.dpToPx(24), 0, Utilities.dpToPx(24), 0)
                    binding.line.setVisibility(View.VISIBLE)
                }
            }
        }
        else if (holder is SectionHeaderViewHolder) {
            val item: IListItem = getItem(i) ?: return
            // Each bind attaches a new listener, replacing the one set when this holder was last
            // bound.
            holder.binding.actionText.setOnClickListener(SectionHeaderClickListener(this, holder))
            holder.binding.label.setText(item.itemLabel)
            // The action text is hidden for a null or empty tag so a recycled header does not keep
            // an earlier one.
            if (item.itemTag != null && item.itemTag!!.length > 0) {
                holder.binding.actionText.setVisibility(View.VISIBLE)
                holder.binding.actionText.setText(item.itemTag)
            } else {
                holder.binding.actionText.setVisibility(View.GONE)
            }
        }

    }


    /**
     * Keeps its binding so onBindViewHolder can reach the title, icon, layout and line views.
     */
    inner class AdditiveItemViewHolder(
        val binding: AdditivePopItemBinding
    ) : BaseListAdapter<IListItem>.ItemViewHolder(
        binding.getRoot()
    )

    inner class SectionHeaderViewHolder(
        val binding: ListSectionHeaderBinding
    ) : RecyclerView.ViewHolder(
        binding.getRoot()
    )
}
