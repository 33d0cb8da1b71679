/*
 * Lets the user choose the pick-up or drop-off point of a trip, as the "isPickup" argument says,
 * from the saved locations of the shared services model. Choosing a row stores that address as the
 * model's pickup or delivery point and closes the screen. Tapping the subtitle asks for
 * confirmation before PinLocationClickListener takes over with the user's phone, and the add
 * button opens address creation on the map.
 */
package com.dravirel.module.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import address.PinLocationClickListener
import app.homeblock.ThrottledPositionClick
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentDravirelPickerBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvarel.R
import list.ListItemAdapter

/**
 * Picks the pick-up or drop-off point of a trip ("isPickup" argument): a saved address, the pinned
 * map point (with the user's phone), or a new address on the map.
 */
class DravirelPickerFragment : HiltAddressFragment(FragmentTypes.ADDRESS_SHEET) {
    /**
     * A plain public field for Java callers; it stays false until onViewCreated reads the
     * argument.
     */
    @JvmField
    var isPickup = false
    lateinit var binding: FragmentDravirelPickerBinding

    /** The shared model the trip's two points are kept in. */
    fun getViewModel(): ServicesModel = servicesModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDravirelPickerBinding.inflate(inflater, container, false)
        binding.setHandler(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing "isPickup" key both give false, so the screen
        // then works on the drop-off point.
        isPickup = arguments?.getBoolean("isPickup") == true
        binding.titleLabel.text = getString(if (isPickup) R.string.select_pick_up_location else R.string.select_drop_off_location)
        // Each saved location is wrapped in a SearchResultItem; the click handler below unwraps it
        // back to its AddressObject.
        val items = ArrayList<IListItem>(getViewModel().locations.map { SearchResultItem(it) })
        val adapter = ListItemAdapter(requireActivity(), items, false, false)
        adapter.clickListener = object : ThrottledPositionClick<Any>(adapter) {
            override fun onItemSelected(data: Any?, position: Int?) {
                // A null row, or a row with null data, returns at once and leaves the screen open
                // with the model unchanged.
                val address = (data as SearchResultItem?)?.data as AddressObject? ?: return
                if (isPickup) getViewModel().setPickupDravirel(address) else getViewModel().setDeliveryDravirel(address)
                close()
            }
        }
        binding.searchResultList.layoutManager = LinearLayoutManager(requireActivity())
        binding.searchResultList.adapter = adapter
        binding.subtitle.setOnClickListener {
            // UserInfo.phone is read when the subtitle is tapped, not when the view is made; the
            // cancel button only dismisses the dialog.
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.tip_location_modified)
                .setPositiveButton(R.string.yes, PinLocationClickListener(UserInfo.phone, this))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    /** The binding's add-new-address button: a new address on the map. */
    fun onAddNewAddress() {
        Utilities.createAddress(activity, false, isPickup, false, null, false)
    }

    fun close() {
        // With nothing left on the back stack to pop, the hosting activity finishes instead.
        if (!navController.popBackStack()) activity?.finish()
    }

    override fun getScreenName(): String = "Address Picker"

    companion object {
        /** The request the map screen answers with the pinned point (CreateDravirelFragment.onActivityResult). */
        const val REQUEST_CODE = 4423
    }
}
