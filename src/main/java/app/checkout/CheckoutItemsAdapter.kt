/*
 * Shows checkout summary rows in a RecyclerView, split into category header rows (view type 12)
 * and ordinary rows. getItemViewType picks the type, createItemViewHolder inflates the matching
 * binding, and onBindViewHolder fills in labels, prices, images and styling. Ordinary rows read
 * their neighbours' view types to form grouped cards, so binding one row depends on
 * getItemViewType of the rows around it.
 */
package app.checkout

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.BaseListAdapter
import com.ixvarel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.dravirel.module.databinding.CheckoutRowItemBinding
import com.dravirel.module.databinding.ItemsCheckoutCategoryHeaderBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.utils.Utilities

class CheckoutItemsAdapter(context: FragmentActivity, data: ArrayList<IProductItem>) : BaseListAdapter<IProductItem>(context, data, false, false) {
  override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    // View type 12 is a category header row.
    if (i == 12) {
      val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.items_checkout_category_header, parent, false, null) as ItemsCheckoutCategoryHeaderBinding
      holder = CategoryHeaderViewHolder(binding)
    } else {
      val binding: CheckoutRowItemBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.checkout_row_item, parent, false, null) as CheckoutRowItemBinding
      holder = CheckoutRowViewHolder(binding)
    }
    return holder
  }

  override fun getItemViewType(i: Int): Int {
    // List header and footer positions take priority over item types. Only an item whose own
    // itemViewType is 12 becomes a category header, and everything else is type 1, so an item of
    // type 54 still binds as an ordinary row.
    if (hasHeader && i == 0) {
      return 999
    } else if (hasFooter && isLastPosition(i)) {
      return 888
    } else {
      val item = getItem(i)!!
      if (item.itemViewType == 12) {
        return 12
      }
    }
    return 1
  }

  inner class CheckoutRowViewHolder(val binding: CheckoutRowItemBinding) : ItemViewHolder(binding.root)

  override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, i: Int) {
    if (holder_ is CheckoutRowViewHolder) {
      val holder = holder_
      val data = getItem(i)
      holder.binding.itemCounterText.visibility = View.GONE
      holder.binding.icon.visibility = View.GONE
      holder.binding.customizationsLabels.visibility = View.GONE
      holder.binding.specialNote?.visibility = View.GONE
      if (data is MenuItemObject) {
        // Views are recycled, so fields shown here only when data is present are hidden above
        // before each bind.
        if (data.itemQty != null) {
          holder.binding.itemCounterText.visibility = View.VISIBLE
          holder.binding.itemCounterText.text = data.itemQty
        }
        if (data.itemImageUrl != null) {
          // The thumbnail is preferred when present, but it is loaded only if the full image URL
          // is also set. The placeholder shows while Glide loads.
          val glide: RequestManager = Glide.with(context.applicationContext)
          glide.load(if (data.itemThumbUrl != null) data.itemThumbUrl else data.itemImageUrl).placeholder(R.drawable.placeholder).into(holder.binding.icon)
          holder.binding.icon.visibility = View.VISIBLE
        }
        if (data.getSelectedCustomizations().length != 0) {
          holder.binding.customizationsLabels.text = data.getSelectedCustomizations()
          holder.binding.customizationsLabels.visibility = View.VISIBLE
        }
        // specialNote may be null in the binding, so it is checked before use. Null or empty
        // instructions keep it hidden.
        if (holder.binding.specialNote != null && data.getHasSpecialInstructions()) {
          val specialInstructions = data.getSpecialInstructions()
          if (specialInstructions != null && specialInstructions.length != 0) {
            holder.binding.specialNote.visibility = View.VISIBLE
            holder.binding.specialNote.text = data.getSpecialInstructions()
          }
        }
      }
      // Throws if getItem returned null. Items that are not MenuItemObject skip the optional
      // fields above and only get label, colour, size and price.
      holder.binding.label.text = data!!.itemLabel
      // All-caps is reset first so a recycled row does not keep it. Only non-menu rows turn it
      // back on, and only when showCapitalOrderSummaryNotProduct is true.
      holder.binding.label.isAllCaps = false
      if (data !is MenuItemObject) {
        if (context.resources.getBoolean(R.bool.showCapitalOrderSummaryNotProduct)) {
          holder.binding.label.isAllCaps = true
        }
      }
      // Rows with itemViewType 54 use the discounted price colour; the TOTAL check below can
      // override that colour.
      if (data.itemViewType == 54) {
        holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.discountedPriceColor))
      } else {
        holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
      }
      // The match ignores case, so "Total" or "total" also get the 18sp total styling.
      if ((data.itemLabel ?: "").equals("TOTAL", true)) {
        holder.binding.label.textSize = 18f
        holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.total_color))
        holder.binding.priceText.textSize = 18f
      } else {
        // Compared against the localised amount_due string, so the match follows the app's
        // language. Bold styling applies only when showBoldAmountDueOnCheckOut is set.
        if (context.resources.getBoolean(R.bool.showBoldAmountDueOnCheckOut) && (data.itemLabel ?: "").equals(context.resources.getString(R.string.amount_due), true)) {
          holder.binding.label.textSize = 18f
          holder.binding.label.setTypeface(holder.binding.label.typeface, Typeface.BOLD)
          holder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
          holder.binding.priceText.setTypeface(holder.binding.label.typeface, Typeface.BOLD)
          holder.binding.priceText.textSize = 18f
        } else {
          // Resetting size and typeface to normal undoes bold styling left on a recycled holder.
          holder.binding.label.textSize = 14f
          holder.binding.label.typeface = Typeface.create(holder.binding.label.typeface, Typeface.NORMAL)
          holder.binding.priceText.textSize = 14f
          holder.binding.priceText.typeface = Typeface.create(holder.binding.priceText.typeface, Typeface.NORMAL)
        }
      }
      if (data.getItemPrice(context) != null) {
        holder.binding.priceText.text = data.getItemPrice(context)
        holder.binding.priceText.visibility = View.VISIBLE
      } else {
        holder.binding.priceText.visibility = View.GONE
      }
      // Rows next to a category header or the list ends get rounded corners and outer margins.
      val nextIsHeader = i == itemCount - 1 || i + 1 < itemCount && getItemViewType(i + 1) == 12
      // Only type 12 counts as a neighbouring header, and the first and last positions also count
      // as group edges. Example: types [12, 1, 1, 12, 1] give position 1 a top-rounded shape,
      // position 2 a bottom-rounded one, and position 4 a fully rounded one, since it follows a
      // header and is last.
      val prevIsHeader = i == 0 || i - 1 >= 0 && getItemViewType(i - 1) == 12
      if (prevIsHeader && nextIsHeader) {
        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10)
        val params = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(Utilities.dpToPx(0), Utilities.dpToPx(2), Utilities.dpToPx(0), Utilities.dpToPx(2))
        // The divider line is hidden on the first row of each group and shown on the others.
        holder.binding.line.visibility = View.GONE
      } else if (prevIsHeader) {
        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_top)
        val params = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(Utilities.dpToPx(0), Utilities.dpToPx(2), Utilities.dpToPx(0), 0)
        holder.binding.line.visibility = View.GONE
      } else if (nextIsHeader) {
        holder.binding.layout.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_white_10_bottom)
        val params = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), Utilities.dpToPx(2))
        holder.binding.line.visibility = View.VISIBLE
      } else {
        // Middle rows get a plain white background and no margins, which replaces any shape a
        // recycled holder had.
        holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
        val params = holder.binding.layout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), 0)
        holder.binding.line.visibility = View.VISIBLE
      }
    } else if (holder_ is CategoryHeaderViewHolder) {
      val holder = holder_
      val data = getItem(i)
      // Header text comes from the item's category and is set only for MenuItemObject items.
      if (data is MenuItemObject) {
        holder.binding.label.text = data.category
      }
    }
  }

  class CategoryHeaderViewHolder(val binding: ItemsCheckoutCategoryHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
