/*
 * Shows a product's customization options as a RecyclerView of group headers, each followed by its
 * own option rows. The constructor takes groups only and flattens them. Each item copies its
 * group's label and type, and every item in a free group has its price set to zero. Binding reads
 * each item's groupType to pick a radio button, a checkbox or a quantity stepper, and shapes each
 * row by whether it starts or ends its group. Item controls and a header's select-all box pass
 * items to the shared listener, while bind and the minus button also write isSelected and quantity
 * back into the items.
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
import app.ui.listeners.BannerClickListener
import app.ui.listeners.ProductClickListener
import com.ixvarel.R
import com.dravirel.module.databinding.ProductItemBinding
import com.dravirel.module.databinding.ProductItemHeaderBinding
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import java.text.NumberFormat
import ui.click.ActionClickListener

/**
 * The list must hold only ProductCustomizationGroup entries with non-null items: init casts each
 * entry and dereferences items with !!, so any other entry throws.
 */
class ProductCustomizationAdapter(activity: FragmentActivity, list: ArrayList<IProductCustomizationItem>, var serviceObject: ServiceObject) : BaseListAdapter<IProductCustomizationItem>(activity, list, false, false) {

    /**
     * Receives items from the minus button and from a header's select-all box; when it is null,
     * those clicks change only the models.
     */
    var listener: ItemClickListener<ProductCustomizationItem>? = null
    val items: ArrayList<IProductCustomizationItem> get() = data

    init {
        // Flatten every group followed by its own items into a single list
        val groupedItems = ArrayList<IProductCustomizationItem>()
        for (item in list) {
            val group = item as ProductCustomizationGroup
            groupedItems.add(group)
            for (subItem in group.items!!) {
                // Copied onto the item because bind sees only the item, and groupType there
                // decides which control the row shows.
                subItem.groupName = group.label
                subItem.groupType = group.groupType
                // A free group's item priced 2.5 becomes 0.0, and bind hides a price that is not
                // above 0.
                if (group.isFree)
                    subItem.price = 0.0
                groupedItems.add(subItem)
            }
        }
        setItems(groupedItems)
    }

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_TYPE) {
            val binding = DataBindingUtil.inflate<ProductItemHeaderBinding>(inflater, R.layout.product_item_header, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ProductItemBinding>(inflater, R.layout.product_item, parent, false)
            ItemViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a ProductCustomizationItem, such as a group, is drawn as a header.
        return if (getItem(position) is ProductCustomizationItem) ITEM_TYPE else HEADER_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val `object` = getItem(position) as ProductCustomizationItem
            val price = `object`.price
            // The price label shows only for a positive price, formatted with the service's
            // currency and hideDecimals flag; a null or zero price hides it.
            if (price != null)
                if (price > 0) {
                    holder.binding.price.text = `object`.getPrice(context, serviceObject.currency, serviceObject.hideDecimals)
                    holder.binding.price.visibility = View.VISIBLE
                } else {
                    holder.binding.price.visibility = View.GONE
                }
            else
                holder.binding.price.visibility = View.GONE
            // groupType is matched ignoring case, so "radio", "RADIO" and "Radio" all pick the
            // radio button.
            when {
                `object`.groupType.equals("RADIO", true) -> {
                    holder.binding.radioButton.visibility = View.VISIBLE
                    holder.binding.checkbox.visibility = View.GONE
                    holder.binding.quantityLayout.visibility = View.GONE
                    holder.binding.quantityTxt.visibility = View.GONE
                    holder.binding.radioButton.text = `object`.label
                    holder.binding.radioButton.isChecked = `object`.isSelected
                }
                `object`.groupType.equals("checkbox", true) -> {
                    holder.binding.radioButton.visibility = View.GONE
                    holder.binding.checkbox.visibility = View.VISIBLE
                    holder.binding.quantityLayout.visibility = View.GONE
                    holder.binding.quantityTxt.visibility = View.GONE
                    holder.binding.checkbox.text = `object`.label
                    holder.binding.checkbox.isChecked = `object`.isSelected
                }
                `object`.groupType.equals("quantity", true) -> {
                    holder.binding.radioButton.visibility = View.GONE
                    holder.binding.checkbox.visibility = View.GONE
                    holder.binding.quantityLayout.visibility = View.VISIBLE
                    holder.binding.quantityTxt.visibility = View.VISIBLE
                    holder.binding.quantityTxt.text = `object`.label
                    // Bind writes selection back into the model from the count, so a header's
                    // select-all check sees quantity items as selected exactly when their count is
                    // above 0.
                    if (`object`.quantity > 0) {
                        `object`.isSelected = true
                        holder.binding.quickAddText.visibility = View.GONE
                        holder.binding.addRemove.visibility = View.VISIBLE
                        // Formatted with the app's default locale, so a count of 1200 shows as
                        // "1,200" in a US English locale.
                        holder.binding.itemCounterText.text = NumberFormat.getInstance(ServicesModel.instance().defaultLocale).format(`object`.quantity.toLong())
                    } else {
                        `object`.isSelected = false
                        holder.binding.quickAddText.visibility = View.VISIBLE
                        holder.binding.addRemove.visibility = View.GONE
                    }
                }
            }
            // In the order [G1, a, b, G2, c], a is first, b is last, and c is both because the
            // next header or the end of the list follows it.
            val isLastItem = position == itemCount - 1 || position + 1 < itemCount && getItemViewType(position + 1) == HEADER_TYPE
            val isFirstItem = position == 0 || position - 1 >= 0 && getItemViewType(position - 1) == HEADER_TYPE
            // The divider is hidden only for an item that is alone in its group; every other row
            // shows it.
            when {
                isFirstItem && isLastItem -> holder.binding.line.visibility = View.GONE
                isFirstItem -> holder.binding.line.visibility = View.VISIBLE
                isLastItem -> holder.binding.line.visibility = View.VISIBLE
                else -> holder.binding.line.visibility = View.VISIBLE
            }
            // With this flag, a lone item is fully rounded with 1dp above and 2dp below, a first
            // item has its top rounded, a last item has its bottom rounded, and middle items are
            // plain white with no margins. The cast assumes the layout's params belong to the
            // RecyclerView.
            if (context.resources.getBoolean(R.bool.showCustomizationBackground)) {
                when {
                    (isFirstItem && isLastItem) -> {
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
                        val layoutParams = holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                        layoutParams.setMargins(Utilities.dpToPx(0), Utilities.dpToPx(1), Utilities.dpToPx(0), Utilities.dpToPx(2))
                    }
                    (isFirstItem) -> {
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
                        val layoutParams = holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                        layoutParams.setMargins(Utilities.dpToPx(0), Utilities.dpToPx(1), Utilities.dpToPx(0), 0)
                    }
                    (isLastItem) -> {
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
                        val layoutParams = holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                        layoutParams.setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), Utilities.dpToPx(2))
                    }
                    else -> {
                        // A color resource gives a ColorDrawable here, so middle rows get a flat
                        // white fill.
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
                        val layoutParams = holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                        layoutParams.setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), 0)
                    }
                }
            }
        } else if (holder is HeaderViewHolder) {
            val `object` = getItem(position) as ProductCustomizationGroup
            holder.binding.label.text = `object`.label
            // A blank description hides that view; a recycled header shows it again for a group
            // that has one.
            if (`object`.description.isNullOrBlank()) {
                holder.binding.description.visibility = View.GONE
                // setPadding takes pixels, so a header without a description gets 12px of bottom
                // padding under the label.
                holder.binding.label.setPadding(0, 0, 0, 12)
            } else {
                holder.binding.description.text = `object`.description
                holder.binding.description.visibility = View.VISIBLE
                holder.binding.label.setPadding(0, 0, 0, 0)
            }
            // selectAll is only cleared here: one unselected item makes it false, and if all are
            // selected it keeps whatever value it had before.
            for (item in `object`.items!!) {
                if (!item.isSelected) {
                    `object`.selectAll = false
                    break
                }
            }
            // The select-all box is shown only when enabled, and hidden for a recycled header.
            if (`object`.canSelectAllItems) {
                holder.binding.checkbox.isChecked = `object`.selectAll
                holder.binding.checkbox.visibility = View.VISIBLE
            } else {
                holder.binding.checkbox.visibility = View.GONE
            }
        }
    }

    /**
     * Wires each control once per holder and resolves the current item at click time, so recycled
     * holders act on whatever row they now show.
     */
    inner class ItemViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Each control marks the item (count, selection) and hands it to the listener, which
            // checks the group's limits against the item's new state.
            binding.quickAddText.setOnClickListener(ActionClickListener(this@ProductCustomizationAdapter, this, 2))
            binding.plusImage.setOnClickListener(ActionClickListener(this@ProductCustomizationAdapter, this, 2))
            // One fewer; at none the item is no longer selected, as bind shows a quantity item.
            binding.minusImage.setOnClickListener {
                val item = getItem(bindingAdapterPosition) as ProductCustomizationItem? ?: return@setOnClickListener
                // Clamped so a press at 0 keeps 0 instead of going to -1.
                item.quantity = maxOf(item.quantity - 1, 0)
                item.isSelected = item.quantity > 0
                // This handler does not notify the adapter, so the counter on screen changes only
                // when something rebinds the row.
                listener?.click(item)
            }
            binding.radioButton.setOnClickListener(ProductClickListener(this@ProductCustomizationAdapter, this, 3))
            binding.checkbox.setOnClickListener(BannerClickListener(this@ProductCustomizationAdapter, this, 2))
        }
    }

    inner class HeaderViewHolder(@JvmField val binding: ProductItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Stores the box's new state in the group, then passes the listener only those items
            // whose selection differs from it. With the box checked and items [selected,
            // unselected], only the second is passed.
            binding.checkbox.setOnClickListener {
                val group = getItem(adapterPosition) as ProductCustomizationGroup
                group.selectAll = binding.checkbox.isChecked
                for (item in group.items!!) {
                    if (item.isSelected != group.selectAll && listener != null) listener!!.click(item)
                }
            }
        }
    }

    companion object {

        /**
         * The two view types only need to differ from each other; getItemViewType returns one of
         * them and createItemViewHolder branches on it.
         */
        private const val ITEM_TYPE = 1

        private const val HEADER_TYPE = 12
    }
}
