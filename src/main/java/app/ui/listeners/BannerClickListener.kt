/*
 * Dispatches a view click to one of several handlers chosen by the integer kind, with target and
 * payload cast to the types that handler expects. Kind 0 uploads audio from an order dialog, 1
 * resolves a banner's action URL, 2 toggles a product customization option, 3 shows an action
 * snackbar, and any other value sends a grid item to the adapter's add-item listener. Nothing
 * checks the target and payload types when the listener is built, so a mismatched pair fails with
 * a ClassCastException only when the view is clicked. The banner path parses a deferred link
 * first, routes by its type, and otherwise falls back to a web view or an external browser.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixvarel.R
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.google.android.material.snackbar.Snackbar
import app.ui.util.CrashlyticsLogger
import deeplink.getParseDeepLink
import app.product.sheets.ProductCustomizationAdapter

class BannerClickListener(
    private val target: Any,
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                OrderVoiceAndImageDialog.uploadAudio(target as OrderVoiceAndImageDialog, payload as Dialog)
            }
            1 -> {
                val bannerFragment = target as BannerFragment
                val bannerItem = payload as BannerDto
                var differedLink: DifferedLink? = null
                try {
                    // isDifferedLink stays false when actionUrl is null, so a banner with no URL
                    // leaves differedLink null and reaches the final else branch, where the let
                    // also skips it and the click does nothing.
                    var isDifferedLink = false
                    val actionUrl = bannerItem.actionUrl
                    if (actionUrl != null) {
                        // The match against the branch_link string resource is case-sensitive
                        // because ignoreCase is false.
                        isDifferedLink =
                            actionUrl.contains(bannerFragment.getString(R.string.branch_link), false)
                    }
                    if (isDifferedLink) {
                        // The !! is reached only after the null check above, and the parse runs
                        // inside the try so that any exception it throws is caught below.
                        differedLink = getParseDeepLink(bannerItem.actionUrl!!)
                    }
                } catch (e: Exception) {
                    CrashlyticsLogger(
                        "BannerFragment",
                        ServicesModel.instance().isStaging
                    ).log(e.toString())
                    // Resetting to null sends a URL that failed to parse down the web view
                    // fallback instead of any typed route.
                    differedLink = null
                }
                // The === checks compare enum constants by identity, and a null differedLink
                // yields a null type that matches none of the typed branches.
                if (differedLink?.type === DifferedLink.DifferedLinkType.PRODUCT) {
                    // The lookup is by menu item id first. Only when that misses is the products
                    // map scanned in order for the first value whose sku equals the link id. If
                    // neither finds a product, the click is ignored.
                    var product = bannerFragment.servicesModel.findMenuItemById(differedLink!!.id)
                    if (product == null) {
                        for (value in bannerFragment.servicesModel.productsMap.values) {
                            if (differedLink.id == value.sku) {
                                product = value
                                break
                            }
                        }
                    }
                    product?.let {
                        // The product opens with a DEEP_LINK collection tagged with the link id,
                        // which must be non-null here because of the !!.
                        bannerFragment.viewRouter.viewProduct(
                            bannerFragment.mainActivity, it,
                            CollectionData("deep_link", differedLink.id!!, CollectionData.Type.DEEP_LINK),
                            true, true, true
                        )
                    }
                } else if (differedLink?.type === DifferedLink.DifferedLinkType.STORE) {
                    // The link id is tried as a provider name first and then as a provider id. If
                    // both lookups miss, nothing opens.
                    val store = bannerFragment.servicesModel.findProviderByName(differedLink!!.id)
                        ?: bannerFragment.servicesModel.findProviderById(differedLink.id)
                    store?.let {
                        // Navigation uses the store's slug, and the store's label must be non-null
                        // because it tags the collection.
                        bannerFragment.viewRouter.goToServiceProvider(
                            bannerFragment.mainActivity, store.slug, null, null, null,
                            CollectionData("deep_link", store.label!!, CollectionData.Type.DEEP_LINK)
                        )
                    }
                } else if (differedLink?.type === DifferedLink.DifferedLinkType.REFER_FRIEND) {
                    if (Utilities.isLoggedIn()) {
                        ShareIntentHelper.share(bannerFragment.requireActivity())
                    } else {
                        EventManager.LoginEvent()
                    }
                } else if (differedLink?.type === DifferedLink.DifferedLinkType.COLLECTION) {
                    val id = differedLink!!.id
                    // A collection link with a null id is ignored.
                    if (id != null) {
                        ViewRouter.getInstance().openCollection(bannerFragment.requireActivity(), id)
                    }
                } else {
                    try {
                        // Any banner whose link is not one of the four typed kinds is loaded in
                        // the in-app web view. That includes a URL without the branch_link text
                        // and one whose parse threw.
                        bannerItem.actionUrl?.let {
                            ViewRouter.getInstance().loadWebview(bannerFragment.requireActivity(), it)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // If loadWebview throws ActivityNotFoundException, the URL is handed to an
                        // external ACTION_VIEW handler. It is started only when resolveActivity
                        // finds one, and any failure here is logged rather than rethrown.
                        try {
                            val url: Uri = Uri.parse(bannerItem.actionUrl)
                            val launchBrowser = Intent(Intent.ACTION_VIEW, url)
                            if (launchBrowser.resolveActivity(bannerFragment.requireActivity().packageManager) != null) {
                                bannerFragment.startActivity(launchBrowser)
                            }
                        } catch (exception: Exception) {
                            CrashlyticsLogger(
                                "BannerFragment",
                                ServicesModel.instance().isStaging
                            ).log(exception.toString())
                        }
                    }
                }
            }
            2 -> {
                val adapter = target as ProductCustomizationAdapter
                val holder = payload as ProductCustomizationAdapter.ItemViewHolder
                // bindingAdapterPosition is read at click time, so the item matches the row's
                // current place in the adapter.
                val pos = holder.bindingAdapterPosition
                val item = adapter.getItem(pos) as ProductCustomizationItem

                // Selection flips and quantity follows it: 1 when selected and 0 when not. Other
                // items in the same group are left as they are.
                item.isSelected = !item.isSelected
                item.quantity = if (item.isSelected) 1 else 0
                // If a listener is set it receives the updated item, and no row refresh is
                // requested here.
                adapter.listener?.click(item)
            }
            3 -> {
                ViewRouter.showActionSnackbar(target as Function0<*>, payload as Snackbar, view)
            }
            else -> {
                val fragment = target as ItemsGridViewAdapter<*>
                val holder = payload as ItemsGridViewAdapter<*>.ItemViewHolder<*>
                val position = holder.bindingAdapterPosition
                // If addItemListener is null the click does nothing.
                fragment.addItemListener?.let {
                    // lastClickTime is reset to 0 right before dispatchThrottled runs, so it never
                    // holds an earlier click's time at that point.
                    it.lastClickTime = 0L
                    it.dispatchThrottled(fragment.getItemAt(position) as MenuItemObject, position)
                }
            }
        }
    }
}
