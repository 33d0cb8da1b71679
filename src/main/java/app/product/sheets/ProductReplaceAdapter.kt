/*
 * Lists replacement options for a product customization, one row per item showing its label and a
 * replace control. The control hands the row's item to listener. All rows use one layout, and the
 * divider line is hidden only on the first row.
 */
package app.product.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.BaseListAdapter
import app.homeblock.ItemClickListener
import com.ixvarel.R
import com.dravirel.module.databinding.ProductReplaceItemBinding
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.utils.Utilities

class ProductReplaceAdapter(activity: FragmentActivity?, data: ArrayList<ProductCustomizationItem>) : BaseListAdapter<ProductCustomizationItem>(activity, data, false, false) {
    @JvmField var listener: ItemClickListener<ProductCustomizationItem>? = null

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ProductReplaceItemBinding>(inflater, R.layout.product_replace_item, parent, false)
        return ReplaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReplaceViewHolder) {
            // A null item leaves the recycled row as it was last bound.
            val item = getItem(position) ?: return
            holder.binding.text.visibility = View.VISIBLE
            holder.binding.text.text = item.label
            holder.binding.line.visibility = if (position == 0) View.GONE else View.VISIBLE
            // A new lambda on every bind captures the item now shown, so a recycled row never
            // reports the item it showed before.
            holder.binding.replace.setOnClickListener({ listener?.click(item) })
            // With the background flag on, each row gets a plain white fill and zero top and
            // bottom margins.
            if (context.resources.getBoolean(R.bool.showCustomizationBackground)) {
                holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
                val layoutParams = holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), 0)
            }
        }
    }
    inner class ReplaceViewHolder(val binding: ProductReplaceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
