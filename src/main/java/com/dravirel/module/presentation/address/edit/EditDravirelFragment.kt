package com.dravirel.module.presentation.address.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import address.ui.EditAddressAction
import address.ui.EditFieldWatcher
import app.dialog.NokAlertDialog
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEditDravirelBinding
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.utils.Utilities
import com.ixvarel.R
import contract.EditAddressState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Edits or deletes the saved address the address list picked (Utilities.addressToEdit): its area,
 * or with the app's more address details its zone (either is its locality), street, building and
 * floor (saved as its unit); its postal code and notes.
 * Leaving with unsaved changes asks first.
 */
class EditDravirelFragment : HiltEditDravirelFragment(FragmentTypes.CREATE_ADDRESS) {
    lateinit var binding: FragmentEditDravirelBinding
    val viewModel: EditAddressViewModel by viewModels()
    internal lateinit var viewModelState: EditAddressState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditDravirelBinding.inflate(inflater, container, false)
        binding.callback = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelState = viewModel.state.value
        val picked = Utilities.addressToEdit
        if (picked == null) {
            navigateBack()
            return
        }
        // The form edits a copy, so the saved list keeps the old values until the save succeeds.
        if (viewModelState.address?.code != picked.code) {
            viewModelState.address = AddressObject().apply { code = picked.code; update(picked) }
            viewModelState.dirty = false
        }
        val address = viewModelState.address!!
        binding.titleBar.text = address.itemLabel
        binding.areaField.setText(address.locality)
        binding.streetField.setText(address.street)
        binding.buildingField.setText(address.building)
        binding.floorField.setText(address.unit)
        binding.zoneField.setText(address.locality)
        binding.postalCodeField.setText(address.postalCode)
        binding.moreInfoField.setText(address.notes)
        // As the address details sheet: with more details the zone gives the locality, else the area field alone.
        if (appConfig.showMoreAddressDetails) {
            binding.areaTitle.visibility = View.GONE
            binding.areaField.visibility = View.GONE
        } else {
            binding.layoutMoreAddressInfo.visibility = View.GONE
        }

        binding.streetField.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) readOtherFields() }
        binding.saveButton.setOnClickListener { onButtonClicked() }
        binding.deleteDravirelButton.setOnClickListener { handleClick(this) }
        binding.closeButton.setOnClickListener { onActionClick(this) }
        binding.toolbar.setNavigationOnClickListener { onActionClick(this) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressedByUser()
        })

        viewModel.event.onEach(EditDravirelFragmentObserveViewModelClosure(this)).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The watchers go on after a recreated view gets its text back, so only the user's own changes mark the form changed. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.areaField.addTextChangedListener(EditFieldWatcher(this, "areaField"))
        binding.zoneField.addTextChangedListener(EditFieldWatcher(this, "zoneField"))
        binding.postalCodeField.addTextChangedListener(EditFieldWatcher(this, "postalCodeField"))
        binding.moreInfoField.addTextChangedListener(EditFieldWatcher(this, "moreInfoField"))
    }

    /** The fields without a watcher of their own. */
    private fun readOtherFields() {
        val address = viewModelState.address ?: return
        val street = binding.streetField.text.toString()
        val building = binding.buildingField.text.toString()
        val floor = binding.floorField.text.toString()
        if (street != (address.street ?: "") || building != (address.building ?: "") || floor != (address.unit ?: "")) {
            viewModelState.dirty = true
        }
        address.street = street
        address.building = building
        address.unit = floor
    }

    /** Called by the field watchers on each change. */
    fun onAddressChanged() {
        binding.saveButton.isEnabled = true
    }

    /** Save: an address without coordinates, or without both area and street, is refused. */
    fun onButtonClicked() {
        readOtherFields()
        val address = viewModelState.address ?: return
        val domainAddress = address.toAddress()
        val problem = domainAddress.validate(requireContext())
        if (problem != null) {
            Utilities.showMessage(problem)
            return
        }
        binding.saveButton.isEnabled = false
        viewModel.handleAction(EditAddressAction.SaveAddressAction(AddressSaveParam(domainAddress)))
    }

    /** The layout's buttons (bound through the binding's callback). */
    fun onCloseClick() = onBackPressedByUser()

    fun onSaveClick() = onButtonClicked()

    /** Moves the pin on the map; the map screen hands the new point back as its fragment result. */
    fun onUpdatePinClick() {
        val address = viewModelState.address ?: return
        Utilities.dravirelValues = address
        setFragmentResultListener(FragmentTypes.CREATE_ADDRESS.name) { _, result ->
            address.lat = result.getDouble("lat")
            address.lon = result.getDouble("lon")
            viewModelState.dirty = true
            onAddressChanged()
        }
        Utilities.openAddAddress(activity, false, false, false, null, true)
    }

    /** Leaving asks first when the form has unsaved changes. */
    fun onBackPressedByUser() {
        readOtherFields()
        if (!viewModelState.dirty) {
            navigateBack()
            return
        }
        val dialog = NokAlertDialog(requireActivity(), 1)
        dialog.setTitle(getString(R.string.are_you_sure))
        dialog.setMessage(getString(R.string.discard_address_changes))
        dialog.setConfirmText(getString(R.string.yes))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setConfirmAction(EditDravirelFragmentOnBackPressedByUserClosure(dialog, this))
        dialog.show2()
    }

    override fun navigateBack() {
        viewModelState.address = null
        viewModelState.dirty = false
        if (!navController.popBackStack()) activity?.finish()
    }

    fun hideKeyboard(activity: Activity) {
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun getViewModelState(fragment: EditDravirelFragment) = fragment.viewModelState

        /** The toolbar's close action. */
        @JvmStatic
        fun onActionClick(fragment: EditDravirelFragment) = fragment.onBackPressedByUser()

        /** Delete, after the user confirms. */
        @JvmStatic
        fun handleClick(fragment: EditDravirelFragment) {
            val dialog = NokAlertDialog(fragment.requireActivity(), 1)
            dialog.setTitle(fragment.getString(R.string.delete_address_title))
            dialog.setMessage(fragment.getString(R.string.delete_address_message))
            dialog.setConfirmText(fragment.getString(R.string.confirm_yes_delete_it))
            dialog.setCancelText(fragment.getString(R.string.cancel))
            dialog.setConfirmAction(EditDravirelFragmentDeleteDravirelClosure(dialog, fragment))
            dialog.show2()
        }
    }
}
