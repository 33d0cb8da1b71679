/*
 * Lists the saved locations of the shared services model in a sectioned list, under a title given
 * as a string resource in the "title" argument. Taps on rows go to AddressItemClickHandler, while
 * the action button closes the sheet and posts a fragment result keyed by the ADDRESS_SHEET type
 * name.
 */
package com.dravirel.module.presentation.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import address.AddressItemClickHandler
import address.AddressSheetBase
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SheetAddressLayoutBinding
import com.dravirel.module.ui.model.IListItem
import com.ixvarel.R
import ui.adapter.SectionedListAdapter

/**
 * Bottom sheet of the saved addresses: a tapped address, or the action ("action" true), goes back
 * to the opener as the ADDRESS_SHEET fragment result.
 */
class AddressSheet : AddressSheetBase() {
    /**
     * Set in onViewCreated; navControllerOf reads it, so calling that before the view exists
     * throws because the lateinit field is unset.
     */
    lateinit var navController: NavController
    lateinit var binding: SheetAddressLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetAddressLayoutBinding.inflate(inflater, container, false)
        binding.callback = this
        binding.model = servicesModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // requireArguments throws when the sheet is opened with no arguments, and the "title"
        // value must be a string resource id.
        binding.titleText.setText(requireArguments().getInt("title"))
        // The adapter gets a copy of the model's locations, so changes to that list after this
        // point don't reach the sheet until its view is made again.
        val adapter = SectionedListAdapter(requireActivity(), ArrayList<IListItem>(servicesModel().locations), R.layout.list_popup_item_no_image)
        adapter.clickListener = AddressItemClickHandler(this, adapter)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    fun onActionClick() {
        navController.popBackStack()
        setFragmentResult(FragmentTypes.ADDRESS_SHEET.name, bundleOf("action" to true))
    }

    companion object {
        @JvmStatic
        fun navControllerOf(sheet: AddressSheet): NavController = sheet.navController
    }
}
