/*
 * Shows the address book's saved locations as a list and sends taps either to the add-address flow
 * or to an edit screen. onViewCreated builds the item list and adapter. populateAddresses then
 * clears and refills that same list and notifies the adapter, and onResume repeats it, so on first
 * display the list is filled twice. The tapped address is handed on through the shared
 * Utilities.addressToEdit: it is set to null before adding and to the tapped object before
 * editing.
 */
package com.dravirel.module.presentation.address.address_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.homeblock.ThrottledPositionClick
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentMyAddressesBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import list.ListItemAdapter
import preferences.AppPreferences

class MyAddressesFragment : HiltAddressListFragment(FragmentTypes.ADDRESS_LIST) {
    val listCache: MutableMap<Any, Any> = mutableMapOf()

    lateinit var addressListAdapter: ListItemAdapter
    lateinit var addressListItems: ArrayList<IListItem>
    lateinit var binding: FragmentMyAddressesBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        setHasToolbar(false)
        setMenuResource(-1)
    }

    /**
     * onResume always follows onViewCreated, so the lateinit list and adapter exist here.
     * Refilling on each resume shows location changes made while the fragment was off screen.
     */
    override fun onResume() {
        super.onResume()
        populateAddresses()
    }

    override fun clearCache() {
        listCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the root view to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_addresses, container, false)

        // Remove FLAG_SECURE from the hosting window
        val window = activity?.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // populateAddresses clears and refills this same list object rather than assigning a new
        // one, so the adapter built on the next line keeps matching it.
        addressListItems = arrayListOf()
        binding.profileList.layoutManager = LinearLayoutManager(requireActivity())
        addressListAdapter = ListItemAdapter(requireActivity(), addressListItems, false, false)
        addressListAdapter.clickListener = object : ThrottledPositionClick<Any>(addressListAdapter) {
            override fun onItemSelected(item: Any?, position: Int?) {
                // Only rows typed "DRAVIREL" react to a tap. A null data field marks the
                // placeholder row and opens the add flow. Any other row is edited.
                val searchResult = item as SearchResultItem?
                if (searchResult != null && "DRAVIREL".equals(searchResult.type, true)) {
                    // This flag is written to false for both the add and the edit branch.
                    AppPreferences.instance.put(PreferencesEnums.CONTINUE_FINISH.key, false)
                    val addressObject = searchResult.data
                    if (addressObject == null) {
                        Utilities.addressToEdit = null
                        Utilities.openAddAddress(requireActivity(), false, false, false, null, false)
                    } else {
                        // The cast expects data to be an AddressObject, as populateAddresses
                        // builds it. A non-null value of another type would throw
                        // ClassCastException. The field is set before navigating, so it holds the
                        // tapped address when the edit screen opens.
                        Utilities.addressToEdit = addressObject as AddressObject?
                        navController.navigate(R.id.action_myAddressFragment_to_editDravirelFragment, null, null)
                    }
                }
            }
        }

        binding.profileList.adapter = addressListAdapter

        binding.addNewAddress.setOnClickListener {
            Utilities.addressToEdit = null
            Utilities.openAddAddress(requireActivity(), false, false, false, null, false)
        }

        populateAddresses()

        // When true, the title layout is swapped for a toolbar. Its back arrow finishes the whole
        // activity instead of just this fragment.
        val showHeader = resources.getBoolean(R.bool.showCustomHeaderInMyAddressesScreen)
        if (showHeader) {
            binding.titleLayout.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener {
                activity?.finish()
            }

            // Only the language code "ar" turns on auto-mirroring, which flips the navigation icon
            // for right-to-left layout.
            val appLocale = getAddressBook().defaultLocale
            if (appLocale.language == "ar") {
                binding.toolbar.navigationIcon?.setAutoMirrored(true)
            }
        }
    }

    /** The add-address action, as the add button runs it. */
    fun performAction() {
        Utilities.addressToEdit = null
        Utilities.openAddAddress(requireActivity(), false, false, false, null, false)
    }

    override fun getScreenName(): String {
        return "Address List"
    }

    fun populateAddresses() {
        // The list is rebuilt from scratch on every call. With two saved locations it gets two
        // rows and the add button is shown. With none it gets one placeholder row and the button
        // is hidden.
        addressListItems.clear()

        for (addressObject in getAddressBook().locations) {
            val item = SearchResultItem(addressObject)
            item.colorizeIcon = true
            addressListItems.add(item)
        }

        // With no saved locations, the list shows one placeholder row of type "DRAVIREL" with null
        // data. The click handler sends that row to the add-address screen. The separate add
        // button is hidden so two add entries never show at once.
        if (getAddressBook().locations.isEmpty()) {
            val searchResultItem = SearchResultItem()
            searchResultItem.label = getString(R.string.new_address)
            searchResultItem.description = getString(R.string.add_first_address)
            searchResultItem.icon = R.drawable.plus_icon
            searchResultItem.type = "DRAVIREL"
            searchResultItem.colorizeIcon = true
            addressListItems.add(searchResultItem)

            binding.addNewAddress.visibility = View.GONE
        } else {
            binding.addNewAddress.visibility = View.VISIBLE
        }

        // The whole list is replaced at once, so every row is redrawn and there are no per-item
        // change notifications.
        addressListAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This empties the same map as clearCache when the view is torn down.
        listCache.clear()
    }
}
