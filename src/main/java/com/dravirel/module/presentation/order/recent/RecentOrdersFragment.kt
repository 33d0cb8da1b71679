/*
 * Shows the user's recent orders and lets them open one or repeat it. onViewCreated asks the
 * activity-scoped SharedDataViewModel for orders, collects its uiState flow, and on success copies
 * the orders into a local MutableLiveData that the adapter was built with. The Reorder button
 * starts a chain: the store is looked up by id and the order details are fetched over Rest. For
 * multi-store setups the service is loaded next. Then confirmRepeatOrder may warn about the cart,
 * and repeatOrder2 checks the address and the provider before passing the order to EventManager.
 * selectedService is the shared state between these steps: the click listener sets it, and
 * getOrderDetails reads it later.
 */
package com.dravirel.module.presentation.order.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentRecentOrdersBinding
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.homeblock.ItemClickListener
import app.order.state.RecentOrdersEvent
import app.order.state.RecentOrdersResult
import androidx.fragment.app.activityViewModels
import com.dravirel.module.presentation.order.SharedDataViewModel
import ui.click.ActionClickListener

class RecentOrdersFragment : HiltRecentOrdersFragment(FragmentTypes.RECENT_ORDERS) {
    private lateinit var binding: FragmentRecentOrdersBinding
    /**
     * Stays null until onViewCreated builds it, so the results collector uses a safe call on it.
     */
    private var adapter: RecentOrdersAdapter? = null
    /**
     * Set by the repeat listener just before getOrderDetails runs, which dereferences it with !!
     * in multi-store mode.
     */
    private var selectedService: ServiceObject? = null
    private val cache = mutableMapOf<Any, Any>()

    /**
     * Runs at construction, before any view exists, so the toolbar and menu settings are in place
     * when the base class sets up the screen.
     */
    init {
        setHasToolbar(false)
        setMenuResId(-1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment manager attaches the returned view
        // itself.
        binding = FragmentRecentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getScreenName(): String {
        return "recent orders"
    }

    override fun clearCache() {
        cache.clear()
    }


    /** The recent orders are the host activity's, shared with its order badges. */
    private val sharedDataViewModel: SharedDataViewModel by activityViewModels()

    fun viewModel(): SharedDataViewModel = sharedDataViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // The request is sent before the collector below starts, so its results arrive through
        // uiState.
        viewModel().onEvent(RecentOrdersEvent.CallRecentOrders(50))

        val orders = MutableLiveData<List<RecentOrdersDto>>()
        // Collecting in the view lifecycle's scope stops the collector when the view is destroyed,
        // so a destroyed binding or adapter is never touched.
        viewModel().uiState.onEach {



            when (it) {
                is RecentOrdersResult.SuccessResult -> {
                    // The orders come from recentOrdersData, not from the result object. If
                    // services are not loaded yet, this success leaves the shown list unchanged.
                    viewModel().recentOrdersData.value.also { state ->
                        if (servicesModel.servicesLoaded()) {
                            orders.value = state.orders
                            // The safe call covers an emission that arrives before the adapter is
                            // created further down.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }


                is RecentOrdersResult.LoadingResult -> {

                }

                is RecentOrdersResult.Loading -> {
                    showProgressBar(it.progressBarState)
                }

                is RecentOrdersResult.Error -> {
                    showError(it.uiComponent, it.type)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // Populate Recent Orders
        // The adapter is seeded with the state's current orders. Later results are pushed into
        // this LiveData by the results flow collected above.
        orders.value = viewModel().recentOrdersData.value.orders

        // The fragment itself, not viewLifecycleOwner, is passed as the adapter's lifecycle owner.
        adapter = RecentOrdersAdapter(requireActivity(), this, orders)
        // This must be assigned before the RecyclerView creates its first holder, because
        // createViewHolder reads this lateinit property.
        adapter?.repeatOrderListener = ItemClickListener { p: RecentOrdersDto? ->
            p?.let {
                // storeId is matched against the loaded services. If there is no match, an alert
                // is shown instead, with the store name put into the store_not_available format.
                selectedService = servicesModel.servicesMapById[it.storeId]
                if (selectedService != null) {
                    val orderUid = it.orderUid
                    // The progress indicator is shown before the asynchronous details request
                    // starts.
                    Utilities.showProgress()
                    getOrderDetails(orderUid)
                } else {
                    val title = getString(R.string.service_not_found)
                    val fmt = resources.getString(R.string.store_not_available)
                    val message = fmt.format(it.storeName)
                    Utilities.showAlert(title, message)
                }
            }
        }

        binding.recyclerViewOrders.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewOrders.adapter = adapter


        // With the custom header flag set, the plain title is hidden and the toolbar is shown. The
        // back arrow stays only if the "showBackBtn" argument is true, and it defaults to false
        // when there are no arguments.
        if (resources.getBoolean(R.bool.showCustomHeaderRecentOrdersScreen)) {
            binding.titleText.visibility = View.GONE
            val showBackBtn = arguments?.getBoolean("showBackBtn") ?: false
            binding.toolbar.visibility = View.VISIBLE
            // For Arabic, the navigation icon is auto-mirrored so the arrow points the right way
            // in right-to-left layout.
            if (servicesModel.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }

            if (!showBackBtn) {
                // Clearing the icon removes the back button entirely, so no click listener is
                // needed in this branch.
                binding.toolbar.navigationIcon = null
            } else binding.toolbar.setNavigationOnClickListener {
                viewRouter().backToPreviousFragment()
            }

        }
    }

    /**
     * Loads the details of the order selected for repeating,
     * loads its service first when needed, then asks to repeat it
     * @param orderUid The uid of the order to be repeated
     */
    private fun getOrderDetails(orderUid: String?) {
        // Sends a POST to getOrderDetails/{uid}. A null uid is interpolated as the text "null".
        // Both branches of the callback hand off to the UI thread before any dialog work.
        Rest.request()
            .uri("getOrderDetails/$orderUid")
            .response(PurchaseOrderObject::class.java) { response ->
                val order = response as PurchaseOrderObject
                if (!servicesModel.singleStore) {
                    // In multi-store mode the order's service is loaded first. The !! fails if the
                    // repeat listener did not set selectedService.
                    Api.instance.loadService(selectedService!!) {
                        hostActivity().runOnUiThread { confirmRepeatOrder(order) }
                    }
                } else hostActivity().runOnUiThread { confirmRepeatOrder(order) }
            }
            .post()
    }


    /**
     * When the cart is in use, the repeat only goes ahead from warnConfirm's callback. Otherwise
     * it goes ahead at once.
     */
    fun confirmRepeatOrder(order: PurchaseOrderObject) {
        if (servicesModel.isCartUsed) {
            ViewRouter.instance.warnConfirm(hostActivity(), R.string.clear_cart_subtitle) {
                repeatOrder2(this, order)
            }
        } else repeatOrder2(this, order)
    }

    /**
     * Delivery orders without a valid current address stop here and show the address popup.
     * Non-delivery orders go on whatever the address state. The cart is cleared before the
     * provider lookup, so a failed lookup still leaves an empty cart.
     */
    private fun repeatOrder2(fragment: RecentOrdersFragment, order: PurchaseOrderObject) {
        val currentAddress = fragment.servicesModel.currentAddress
        if (currentAddress == null || !currentAddress.isValidAddress) {
            if (fragment.servicesModel.isDelivery) {
                fragment.viewRouter().showAddressPopup(
                    fragment.requireActivity(),
                    R.string.title_select_address,
                    null,
                    false
                )
                return
            }
        }
        fragment.servicesModel.clearCart(true)
        // In multi-store mode the first non-null match wins: serviceSlug as a name, then
        // serviceSlug as an id, then providerUid as a name.
        val service = if (ServicesModel.instance().singleStore) {
            fragment.servicesModel.singleStoreService
        } else {
            fragment.servicesModel.findProviderByName(order.serviceSlug)
                ?: fragment.servicesModel.findProviderById(order.serviceSlug)
                ?: fragment.servicesModel.findProviderByName(order.providerUid)
        }
        if (service == null) {
            Utilities.showAlert(
                fragment.getString(R.string.service_not_found),
                fragment.getString(R.string.service_not_found_description)
            )
            return
        }
        // Only the order is handed over here. The looked-up service only decides whether this line
        // is reached.
        EventManager.getInstance().repeatOrder(order)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied here as well as in clearCache, so a recreated view starts with it
        // empty.
        cache.clear()
    }

    companion object {

    }

    /**
     * Builds one RecentOrdersViewHolder per row. The list data comes from the LiveData passed in
     * by the fragment.
     */
    class RecentOrdersAdapter(
        private val activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        data: LiveData<List<RecentOrdersDto>>
    ) : AppRecyclerViewAdapter<RecentOrdersDto>(lifecycleOwner, data) {


        /**
         * This must be set before the first holder is created, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var repeatOrderListener: ItemClickListener<RecentOrdersDto>

        override fun createViewHolder(parent: ViewGroup): AppViewHolder<RecentOrdersDto> {
            return RecentOrdersViewHolder(activity, parent, repeatOrderListener)
        }

        class RecentOrdersViewHolder(
            private val activity: FragmentActivity,
            parent: ViewGroup,
            repeatOrderListener: ItemClickListener<RecentOrdersDto>,
        ) :
            AppViewHolder<RecentOrdersDto>(R.layout.item_recent_order, parent) {
            private val providerNameText: TextView = itemView.findViewById(R.id.providerNameTextView)
            private val totalAmountText: TextView = itemView.findViewById(R.id.textViewTotalAmount)
            private val dateText: TextView = itemView.findViewById(R.id.textViewDate)
            private val statusIcon: ImageView = itemView.findViewById(R.id.orderStatusIcon)
            private val reorderButton: Button = itemView.findViewById(R.id.buttonReorder)
            private val orderTimeText: TextView = itemView.findViewById(R.id.textViewOrderTime)
            private val descriptionText: TextView = itemView.findViewById(R.id.textViewDescription)
            private val statusGroup: View = itemView.findViewById(R.id.statusGroup)
            private val sequenceNumberText: TextView = itemView.findViewById(R.id.orderSequenceNumber)

            private fun context() = context

            init {
                // The click listener is attached once per holder, not on every bind, so rebinding
                // a recycled row does not stack up listeners.
                reorderButton.setOnClickListener(ActionClickListener(this, repeatOrderListener, 1))
            }

            override fun bind(dto: RecentOrdersDto?) {
                // A null item throws here, so the adapter must only bind non-null entries.
                dto as RecentOrdersDto
                // Single-store setups label the row with the delivery address name. Otherwise they
                // use the merchant name.
                providerNameText.text =
                    if (servicesModel.singleStore) dto.addressName else dto.merchantName

                // A null total is formatted as 0, using the order's currency and its hide-decimals
                // setting.
                totalAmountText.text = Utilities.formatCurrency(
                    context(),
                    dto.currencyIso,
                    dto.currencyHideDecimals,
                    false
                ).format(dto.total?.toFloat() ?: 0)

                dateText.text = dto.createdOnLabel

                // Active orders show the time icon. Finished orders show the check icon.
                if (dto.isActive)
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context(), R.drawable.time))
                else statusIcon.setImageDrawable(ContextCompat.getDrawable(context(), R.drawable.check))

                // The status group holding the ETA is shown only when eta is non-empty. Because a
                // recycled row is always hidden again in the else branch, no stale value carries
                // over.
                if (!dto.eta.isNullOrEmpty()) {
                    orderTimeText.text = dto.eta
                    statusGroup.visibility = View.VISIBLE
                } else statusGroup.visibility = View.GONE

                descriptionText.text = dto.description

                // Reorder is hidden for active orders and for orders with zero-price items, so
                // neither can be repeated from this list.
                if (dto.isActive || dto.hasZeroPriceItems())
                    reorderButton.visibility = View.GONE
                else reorderButton.visibility = View.VISIBLE

                // A null sequence gives null text, which leaves the TextView empty.
                sequenceNumberText.text = dto.sequence?.toString()
            }

            /**
             * Tapping anywhere on the row except Reorder opens that order's details by its uid.
             */
            override fun onItemClick(item: RecentOrdersDto?) {
                item as RecentOrdersDto
                ViewRouter.instance.openOrderDetails(activity, item.orderUid)
            }

            companion object {

            }
        }
    }
}
