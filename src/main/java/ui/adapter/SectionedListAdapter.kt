/*
 * Turns a list of IListItem into two kinds of RecyclerView rows on top of BaseListAdapter: a
 * section header for items whose itemViewType is 12, and a row inflated from the layout id passed
 * in for every other item. getItemViewType chooses the kind, createItemViewHolder inflates the
 * matching view, and onBindViewHolder fills it from the item. Row parts are looked up by id and
 * each lookup is optional, so a layout may leave out any of title, subtitle, image or icon.
 * iconsHidden is read at bind time, so changing it affects only rows bound after the change.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.BaseListAdapter
import com.dravirel.module.databinding.ListSectionHeaderBinding
import com.dravirel.module.ui.model.IListItem
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvarel.R

/**
 * The pickers' list: rows in the layout the picker gives (title, subtitle, icon or image), with
 * section headers for the items of view type 12; a tapped row goes to the click listener.
 */
class SectionedListAdapter(
    activity: FragmentActivity,
    items: ArrayList<IListItem>,
    private val layoutId: Int,
) : BaseListAdapter<IListItem>(activity, items, false, false) {

    /** Set by pickers that show only texts. */
    @JvmField
    var iconsHidden = false

    /**
     * Only 12 maps to the header type; any other value, and a missing item, gives 1. For example,
     * an itemViewType of 3 is bound as an ordinary row.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position)?.itemViewType == 12) 12 else 1

    /**
     * The type from getItemViewType decides what is inflated; attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 12) SectionHeaderViewHolder(ListSectionHeaderBinding.inflate(inflater, parent, false))
        else ItemViewHolder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position with no item binds nothing, so a recycled view keeps whatever it last showed.
        val item = getItem(position) ?: return
        if (holder is SectionHeaderViewHolder) {
            holder.binding.label.text = item.itemLabel
            // Headers never show their action text in this list.
            holder.binding.actionText.visibility = View.GONE
            return
        }
        // findViewById returns null for an id the layout lacks; the safe calls below then skip
        // that part of the row.
        val view = holder.itemView
        view.findViewById<TextView>(R.id.title)?.text = item.itemLabel
        view.findViewById<TextView>(R.id.subtitle)?.apply {
            text = item.itemDescription
            // A null or empty description hides the subtitle, so the row leaves no blank line for
            // it.
            visibility = if (item.itemDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<ImageView>(R.id.image)?.apply {
            // An icon of 0 means none. The resource is set only when it is non-zero; with 0 the
            // old drawable stays but the view is GONE.
            visibility = if (iconsHidden || item.itemIcon == 0) View.GONE else View.VISIBLE
            if (item.itemIcon != 0) setImageResource(item.itemIcon)
        }
        view.findViewById<SimpleDraweeView>(R.id.icon)?.apply {
            // The same rule for the image URL: loaded only when non-empty, and hidden when empty
            // or when iconsHidden is set.
            visibility = if (iconsHidden || item.itemImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!item.itemImageUrl.isNullOrEmpty()) setImageURI(item.itemImageUrl)
        }
    }

    /**
     * Keeps the header binding so onBindViewHolder can reach label and actionText.
     */
    inner class SectionHeaderViewHolder(val binding: ListSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
