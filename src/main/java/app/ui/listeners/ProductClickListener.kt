/*
 * Routes a click to one of several handlers by kind, casting target and payload to that handler's
 * types. Kind 0 discards a voice recording so it can be re-recorded, 1 copies a referral link to
 * the clipboard, 2 asks the banner view model to validate the banner's promo code, and 3 selects a
 * product customization option, clearing the other options in its radio group. Any other kind
 * sends a grid item to the add-item listener. A mismatched target or payload type surfaces as a
 * ClassCastException at click time.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvarel.R
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import app.dialog.NokReferralPopup
import app.product.sheets.ProductCustomizationAdapter
import banner.BannerAction

class ProductClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                OrderVoiceAndImageDialog.discardAndRerecord(target as OrderVoiceAndImageDialog, payload as Dialog)
            }
            1 -> {
                val fragmentActivity = target as FragmentActivity
                val codePopupBinding = payload as NokReferralPopup
                val clipboard =
                    fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    PreferencesEnums.PROMO_CODE.key,
                    codePopupBinding.linkView.text.toString()
                )
                clipboard.setPrimaryClip(clip)
                Utilities.showMessage(fragmentActivity.getString(R.string.link_copied))
            }
            2 -> {
                val bannerFragment = target as BannerFragment
                val bannerItem = payload as BannerDto
                val viewModel = bannerFragment.viewModel
                // promoCode must be non-null for this kind. The code is sent as a
                // ValidatePromoCode intent, and the outcome is left to the view model.
                val code = bannerItem.promoCode!!
                viewModel.handleIntent(BannerAction.ValidatePromoCode(code))
            }
            3 -> {
                val adapter = target as ProductCustomizationAdapter
                val holder = payload as ProductCustomizationAdapter.ItemViewHolder
                val pos = holder.bindingAdapterPosition
                // toggledPos stays null unless some other radio item is cleared.
                var toggledPos: Int? = null

                val item = adapter.getItem(pos) as ProductCustomizationItem?
                if (item != null) {
                    item.isSelected = !item.isSelected
                    // Quantity is set to 1 here and then recomputed from isSelected after the
                    // loop, so an item that was just deselected ends at 0.
                    item.quantity = 1
                    // In a radio group, selecting an item clears every other item whose group name
                    // matches, ignoring case. Each cleared row is notified, and toggledPos keeps
                    // the last cleared index.
                    for (position in 0 until adapter.items.size) {
                        val thisItem: IProductCustomizationItem = adapter.items[position]
                        if (thisItem is ProductCustomizationItem) {
                            // Only the other item's groupType is tested, so the clicked item's own
                            // type is not checked, and thisItem != item compares with equals.
                            // Example: clicking a row in group "Size" clears every other row whose
                            // group is "size" and whose type is "Radio".
                            if (item.groupName.equals(
                                    thisItem.groupName,
                                    true
                                ) &&
                                thisItem.groupType.equals(
                                    "radio",
                                    true
                                ) &&
                                thisItem != item
                            ) {
                                thisItem.isSelected = false
                                thisItem.quantity = 0
                                toggledPos = position
                                // Each cleared row is redrawn as soon as it is cleared.
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
                item!!
                item.quantity = if (item.isSelected) 1 else 0
                adapter.listener?.click(item)
                // The last cleared row is notified a second time after the listener runs, while
                // the clicked row gets no notify call here.
                toggledPos?.let {
                    adapter.notifyItemChanged(it)
                }
            }
            else -> {
                val fragment = target as ItemsGridViewAdapter<*>
                val holder = payload as ItemsGridViewAdapter<*>.ItemViewHolder<*>
                val position = holder.bindingAdapterPosition
                // A null addItemListener turns the click into a no-op.
                fragment.addItemListener?.let {
                    it.lastClickTime = 0L
                    // The item at the holder's current binding position is cast to MenuItemObject
                    // before dispatch, so a different item type there throws.
                    it.dispatchThrottled(fragment.getItemAt(position) as MenuItemObject, position)
                }
            }
        }
    }
}
