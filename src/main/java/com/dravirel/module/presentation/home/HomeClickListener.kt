/*
 * Handles two home-screen taps chosen by the kind passed in: kind 0 opens store selection, and any
 * other value shows a wallet info snackbar. Store selection uses either a navigation bottom sheet,
 * whose result returns through a fragment result listener, or an in-place popup dialog filled from
 * the fragment's nearby stores. A boolean resource decides which of the two is used.
 */
package com.dravirel.module.presentation.home

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.dialog.ListPopupDialog
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet
import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.ui.model.ViewRouter

class HomeClickListener(private val homeFragment: HomeFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Store selection, either as a bottom sheet or as a popup list
            0 -> {
                if (homeFragment.resources.getBoolean(R.bool.showStoreSelectionSheet)) {
                    val bundle = ListPopupItemNoImageSheet.createArguments(
                        R.string.select_store,
                        ListPopupItemNoImageSheet.Type.STORE_LIST.key
                    )
                    homeFragment.findNavController().navigate(
                        R.id.action_to_bottomSheetFragment,
                        bundle,
                        null
                    )
                    // The listener is keyed by the sheet's type name, so the sheet must post its
                    // result under that same key for the pick to reach
                    // HomeFragmentShowStoreDialogClosure.
                    homeFragment.setFragmentResultListener(
                        FragmentTypes.LIST_POPUP_SHEET.name,
                        HomeFragmentShowStoreDialogClosure(homeFragment)
                    )
                } else {
                    val popup = ListPopupDialog<NearByStores>(
                        homeFragment.requireActivity(),
                        R.layout.list_popup_item_no_image
                    )
                    popup.setCancelableAndVisible(true)
                    val nearByStores: List<NearByStores> = homeFragment.servicesModel.nearByStores
                    // The nearby stores are copied into a new ArrayList before being given to the
                    // popup, so later changes to the model's list leave the popup's items as they
                    // were.
                    popup.setItems(ArrayList<NearByStores>(nearByStores))
                    popup.setSelectionEnabled()
                    popup.setTitle(homeFragment.getString(R.string.select_store))
                    popup.setOnItemClick(HomeFragmentShowStoreDialogClosure2(popup, homeFragment))
                    popup.setCancelText(homeFragment.getString(R.string.cancel))
                    popup.showPopup()
                }
            }

            // Wallet info
            else -> {
                // The app name is the format argument filled into the wallet info string.
                val appName = homeFragment.getString(R.string.app_name)
                ViewRouter.getInstance().showSnack(
                    homeFragment.activity,
                    homeFragment.getString(R.string.wallet_info_popup, appName)
                )
            }
        }
    }
}
