/*
 * Shows the products the user has asked to be told about when they are back in stock, and shows an
 * empty-state view when there are none. onCreateView inflates the binding, and onViewCreated then
 * wires the callback and fills the list. refreshProducts reads the binding, so it must not run
 * before the view exists. While the fragment is started it listens on the default EventBus, and
 * each item update rebuilds the whole list from the ids held in servicesModel. A boolean resource
 * swaps the built-in title for a toolbar with a back arrow.
 */
package com.dravirel.module.presentation.notify_me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.NotifyMeItemsFragmentBinding
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotifyMeItemsFragment :
    NotifyMeItemsFragmentBase(FragmentTypes.NOTIFY_ME) {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: NotifyMeItemsFragmentBinding
    /**
     * Replaced with a fresh list on every refresh; getProducts throws if called before the first
     * refreshProducts.
     */
    private lateinit var products: ArrayList<MenuItemObject>

    init {
        setToolbarVisible(false)
        setStatusBarColor(-1)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.executePendingBindings()
        refreshProducts()
        if (resources.getBoolean(R.bool.showCustomHeaderInNotifyMeScreen)) {
            binding.titleLayout.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            // The arrow goes through the back dispatcher, so any registered back callbacks run
            // before the screen closes.
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // For an Arabic locale the icon is marked auto-mirrored, so it flips in right-to-left
            // layouts.
            if (servicesModel.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }

    /**
     * Rebuilds from scratch on each call and drops ids with no matching menu item. For example,
     * three saved ids with one unknown give two rows, and the empty-state view shows only when no
     * rows remain.
     */
    fun refreshProducts() {
        products = arrayListOf()
        servicesModel.notifyProductsIds.forEach { productId ->
            servicesModel.findMenuItemById(productId)?.let { getProducts().add(it) }
        }
        binding.productListView.bindItems("", getProducts(), null, false)
        if (getProducts().size > 0) {
            binding.notifyItems.visibility = View.GONE
        } else {
            binding.notifyItems.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.notify_me_items_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so update events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGridItem(event: EventManager.UpdateItemEvent) {
        refreshProducts()
    }

    fun getProducts(): ArrayList<MenuItemObject> {
        return products
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
    }

    override fun getScreenName(): String {
        return "Notify Me"
    }
}
