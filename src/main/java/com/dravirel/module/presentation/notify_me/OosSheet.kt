/*
 * Bottom sheet for an out-of-stock product that shows the product, lists alternatives that are in
 * stock, and offers a button that changes the product's notify-me state. The product arrives as a
 * serialized argument under the key product. The sheet is closed by the completion callback of the
 * Api call.
 */
package com.dravirel.module.presentation.notify_me

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.AdapterBindingComponent
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.dravirel.module.api.Api
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.FragmentOosSheetBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel

class OosSheet : RoundedBottomSheetDialogFragment() {

    lateinit var binding: FragmentOosSheetBinding

    private lateinit var item: MenuItemObject

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither back press nor a tap outside closes the sheet, so it stays open until code
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's alternatives list needs the adapter binding component.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.oos_sheet,
            container,
            false,
            object : DataBindingComponent {
                override fun getAdapterBindingComponent() = AdapterBindingComponent()
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the sheet has no arguments at all. If arguments exist but hold no product, it
        // returns early, leaving item unset and the list and button unbound.
        val product = requireArguments().getSerializable("product") as MenuItemObject? ?: return
        item = product
        binding.item = product

        val items = arrayListOf<MenuItemObject>()
        // Keeps the order of alternativeItems but drops ids with no menu item and items that are
        // out of stock. For ids a, b, c where b is unknown and c is out of stock, only a is
        // listed.
        if (item.alternativeItems.isNullOrEmpty().not()) {
            for (alternativeItemId in item.alternativeItems!!) {
                val alternativeItem =
                    ServicesModel.instance().findMenuItemById(alternativeItemId) ?: continue
                if (alternativeItem.outOfStock) continue
                items.add(alternativeItem)
            }
        }
        binding.items = items
        // Asks to be told when the product is back, which closes the sheet.
        binding.notifyButton.setOnClickListener {
            // Passes the opposite of the item's current notify flag, so a product already marked
            // is sent with false.
            Api.instance.addToNotifyProducts(requireActivity(), binding.root, item, !item.isNotifyMeProduct) { dismiss() }
        }
    }
}
