/*
 * Binds IListItem rows into a RecyclerView, drawing each one either as a section header or as a
 * row with a title, an optional subtitle, icon, tag and action button. getItemViewType marks
 * positions as header, footer, section header or plain row. createItemViewHolder builds a
 * data-bound SectionHeaderHolder for section headers and an ItemHolder from itemResource for
 * everything else, and onBindViewHolder then fills whichever holder it is given. The constructor
 * picks the row layout, and showDividers, truncateSubtitle and actionListener change how rows are
 * drawn.
 */
package list

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.checkout.ActionClickListener
import app.homeblock.BaseListAdapter
import app.homeblock.ThrottledPositionClick

import com.ixvarel.R
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView

class ListItemAdapter : BaseListAdapter<IListItem> {
    /** Rows show a loading shimmer until their content is bound. */
    var useShimmer = false


    /**
     * Full-list form: rows use list_result_item, and the caller decides whether header and footer
     * positions exist.
     */
    constructor(context: FragmentActivity, data: ArrayList<IListItem>, hasHeader: Boolean, hasFooter: Boolean) : super(context, data, hasHeader, hasFooter) {
        itemResource = R.layout.list_result_item
    }

    /**
     * Popup form: there is no header or footer, and rows use list_popup_item.
     */
    constructor(context: FragmentActivity, list: ArrayList<IListItem>) : super(context, list, false, false) {
        itemResource = R.layout.list_popup_item
    }

    /**
     * This initializer runs before either constructor body, so the layout each constructor assigns
     * replaces this 0 instead of being overwritten by it.
     */
    var itemResource = 0
    /**
     * Must be set before row holders are created, because ItemHolder attaches the action button's
     * click listener only in its init block; at bind time it also decides whether the button is
     * shown at all.
     */
    var actionListener: ThrottledPositionClick<*>? = null
    var truncateSubtitle = false

    var showDividers = true

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // section header
            12 -> {
                val binding = DataBindingUtil.inflate<ListSectionHeaderBinding>(inflater, R.layout.list_section_header, parent, false)
                SectionHeaderHolder(binding)
            }
            else -> ItemHolder(inflater.inflate(itemResource, parent, false))
        }

    }

    override fun inflateHeader(inflater: LayoutInflater, parent: ViewGroup) {
        /* no header */
    }

    override fun inflateFooter(inflater: LayoutInflater, parent: ViewGroup) {
        /* no footer */
    }

    /**
     * The header and footer checks come first, so when hasHeader is set the item at position 0 is
     * never asked for its type; any other item that is not a section header (type 12) is reported
     * as a plain row, type 1.
     */
    override fun getItemViewType(position: Int): Int {
        // header
        if (hasHeader && position == 0)
            return 999
        // footer
        if (hasFooter && isLastPosition(position))
            return 888
        // section header
        val item = getItem(position)
        if (item != null && item.itemViewType == 12)
            return 12
        return 1

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when (holder) {
            is ItemHolder -> {
                val item = getItem(position)
                // Rows without a label are skipped, with the recycled view's previous content
                // cleared.
                if (item == null || Utilities.A(item.itemLabel)) {
                    holder.title.text = ""
                    holder.subtitle?.visibility = View.GONE
                    holder.icon?.visibility = View.GONE
                    holder.image?.visibility = View.GONE
                    holder.tag?.visibility = View.GONE
                    return
                }
                holder.title.text = item.itemLabel
                if (holder.subtitle != null) {
                    if (item.itemDescription != null && item.itemDescription!!.isNotEmpty()) {
                        holder.subtitle.text = item.itemDescription
                        holder.subtitle.visibility = View.VISIBLE
                    } else
                        holder.subtitle.visibility = View.GONE
                }
                // Both image views are hidden first so that at most one of them shows. A URL wins
                // when the row has a SimpleDraweeView; otherwise a non-zero itemIcon resource is
                // used; with neither, the row has no image.
                holder.icon?.visibility = View.GONE
                holder.image?.visibility = View.GONE
                val icon: SimpleDraweeView? = holder.icon
                val imageUrl = item.itemImageUrl
                if (imageUrl != null && icon != null) {
                    icon.visibility = View.VISIBLE
                    icon.setImageURI(imageUrl)
                } else if (item.itemIcon != 0 && holder.image != null) {
                    val image: ImageView = holder.image!!
                    image.visibility = View.VISIBLE
                    image.setImageResource(item.itemIcon)
                    // The tint is set for colorized icons and cleared otherwise, so a recycled
                    // ImageView never keeps the filter from an earlier row.
                    if (item.colorizeIcon)
                        image.setColorFilter(ContextCompat.getColor(context, R.color.iconColor), PorterDuff.Mode.SRC_ATOP)
                    else
                        image.clearColorFilter()
                }
                if (holder.tag != null) {
                    if (item.itemTag != null && item.itemTag!!.isNotEmpty()) {
                        holder.tag.visibility = View.VISIBLE
                        holder.tag.text = item.itemTag
                    } else
                        holder.tag.visibility = View.GONE
                }
                // Rows between section headers are drawn as one rounded card. The first row gets
                // rounded top corners, a top margin and no divider line, and the last row gets
                // rounded bottom corners and a bottom margin. Example: for header, A, B, header,
                // C, A is first only; B is last only because the next position is a section
                // header; C is both first and last because it ends the list, so it is fully
                // rounded.
                if (showDividers) {
                    val last = position == itemCount - 1 || position + 1 < itemCount && getItemViewType(position + 1) == 12
                    val first = position == 0 || position - 1 >= 0 && getItemViewType(position - 1) == 12
                    // The margins are changed on the layout's existing params object, which must
                    // be a RelativeLayout.LayoutParams for this cast to succeed.
                    val params = holder.layout.layoutParams as RelativeLayout.LayoutParams
                    if (first && last) {
                        holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10))
                        params.setMargins(Utilities.i(24), Utilities.i(1), Utilities.i(24), Utilities.i(2))
                        holder.line.visibility = View.GONE
                    } else if (first) {
                        holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top))
                        params.setMargins(Utilities.i(24), Utilities.i(1), Utilities.i(24), 0)
                        holder.line.visibility = View.GONE
                    } else if (last) {
                        holder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom))
                        params.setMargins(Utilities.i(24), 0, Utilities.i(24), Utilities.i(2))
                        holder.line.visibility = View.VISIBLE
                    } else {
                        holder.layout.setBackground(ContextCompat.getDrawable(context, R.color.white))
                        params.setMargins(Utilities.i(24), 0, Utilities.i(24), 0)
                        holder.line.visibility = View.VISIBLE
                    }
                }
                // The button appears only when the adapter has an actionListener and the item has
                // action text; otherwise a recycled button is hidden.
                if (holder.actionButton != null) {
                    if (actionListener != null && item.action != null) {
                        holder.actionButton.visibility = View.VISIBLE
                        holder.actionButton.text = item.action
                    } else
                        holder.actionButton.visibility = View.GONE
                }
                if (truncateSubtitle && holder.subtitle != null) {
                    holder.subtitle.let {
                        it.maxLines = 1
                        it.ellipsize = TextUtils.TruncateAt.END
                        it.setSingleLine()
                    }
                }
            }
            is SectionHeaderHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.binding.actionText.setOnClickListener(SectionHeaderClickListener(this, holder))
                    holder.binding.label.text = item.itemLabel
                    // The action text shows the header's tag, and it is visible only when itemTag
                    // is non-empty.
                    if (item.itemTag != null && item.itemTag!!.isNotEmpty()) {
                        holder.binding.actionText.visibility = View.VISIBLE
                        holder.binding.actionText.text = item.itemTag
                    } else {
                        holder.binding.actionText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Wraps the data-bound section header layout, so binding gives access to its label and
     * actionText views at bind time.
     */
    inner class SectionHeaderHolder(val binding: ListSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Looks up every row view once. The icon, image, subtitle, actionButton and tag views may be
     * absent from a layout, so they are nullable and each bind checks for them, while title,
     * layout and line must exist.
     */
    inner class ItemHolder(convertView: View) : ItemViewHolder(convertView) {
        var icon: SimpleDraweeView? = convertView.findViewById(R.id.icon)
        var image: ImageView? = convertView.findViewById(R.id.image)
        val title: TextView = convertView.findViewById(R.id.title)
        val subtitle: TextView? = convertView.findViewById(R.id.subtitle)
        val actionButton: TextView? = convertView.findViewById(R.id.actionButton)
        val tag: TextView? = convertView.findViewById(R.id.tag)
        val layout: RelativeLayout = convertView.findViewById(R.id.layout)
        val line: View = convertView.findViewById(R.id.line)

        init {
            if (actionListener != null)
                actionButton?.setOnClickListener(ActionClickListener(this@ListItemAdapter, this, 2))
        }
    }

}
