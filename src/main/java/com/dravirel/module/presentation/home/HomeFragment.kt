package com.dravirel.module.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.NokAlertDialog
import app.home.ActiveOrdersObserver
import app.home.HomeDataRefresher
import app.home.WalletValueObserver
import app.listeners.CallbackDispatcher
import app.services.ServicesLoader
import com.dravirel.module.activities.ClickHandler
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.HomeFragmentBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.utils.Utilities
import com.google.android.gms.location.FusedLocationProviderClient
import com.ixvarel.R
import cuisine.ui.CuisineAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The home screen: the stores, banners and blocks of the marketplace for the current address, the
 * delivery or pickup choice, the store choice, the wallet value and the delivery time.
 */
class HomeFragment : HomeFragmentBase(FragmentTypes.HOME_PAGE) {

    lateinit var binding: HomeFragmentBinding

    @JvmField
    var homePageAdapter: HomePageAdapter? = null

    /** The active orders last seen, for the active order banner. */
    @JvmField
    var cachedItems: ArrayList<RecentOrdersDto>? = null

    /** False while the delivery or pickup choice is set from code, so that it reloads nothing. */
    @JvmField
    var shouldRefresh = true

    private val walletViewModel: WalletSharedViewModel by activityViewModels()

    /** Whether the cuisines chosen on the filters screen narrow the stores. */
    private var filtered = false

    /** The device's position, as the app's component provides it. */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /** The state the home screen shows: the address, its location hints and the stores. */
    val viewModel: ServicesModel get() = appState

    fun getHomeAdapter(): HomePageAdapter = homePageAdapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On the bus while home lives: the filters post their answer while their screen covers it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homePageAdapter = HomePageAdapter(requireActivity(), this, ArrayList())
        binding.container.recyclerView.layoutManager = MLinearLayoutManger(requireActivity())
        binding.container.recyclerView.adapter = homePageAdapter
        binding.container.recyclerViewCuisines.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.hToolbar.changeStoreLayout.setOnClickListener(HomeClickListener(this, 0))
        binding.hToolbar.walletLayout.setOnClickListener(HomeClickListener(this, 1))
        binding.hToolbar.changeLocationLayout.setOnClickListener { showAddressPopup(R.string.select_an_address) }
        binding.hToolbar.imageViewFilters.setOnClickListener { navController.navigate(R.id.filtersFragment) }
        binding.hToolbar.cancelButton.setOnClickListener(ClickHandler(this, 3))
        shouldRefresh = false
        if (appState.isDelivery) binding.hCollase.delivery.isChecked = true else binding.hCollase.pickup.isChecked = true
        shouldRefresh = true
        binding.hCollase.orderProcessRg.setOnCheckedChangeListener(HomeRadioCheckListener(this))
        binding.hCollase.orderProcess.setOnClickListener { navController.navigate(R.id.orderProcessFragment) }
        walletViewModel.balance.observe(viewLifecycleOwner, WalletValueObserver(this))
        // The active order bar follows the recent orders the main screen loads (their list is current at each state).
        val recentOrders = recentOrdersState()
        val activeOrders = ActiveOrdersObserver(this)
        recentOrders.uiState.onEach { activeOrders.onChanged(recentOrders.recentOrdersData.value.orders) }.launchIn(viewLifecycleOwner.lifecycleScope)
        setAddressTitle(appState.currentAddress?.itemLabel ?: getString(R.string.select_an_address))
        if (appState.currentAddress == null && !appState.servicesInitialized) askPosition() else loadHome(!appState.servicesInitialized)
    }

    /** Without an address, home loads for the device's position: its answer (CallbackDispatcher) sets it and loads. */
    private fun askPosition() {
        fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity(), CallbackDispatcher(this, 0))
            .addOnFailureListener(requireActivity()) { loadHome(true) }
    }

    /** Loads the marketplace for the current address, or shows what is loaded when refresh is false. */
    fun loadHome(refresh: Boolean) {
        if (!refresh) {
            updateHomeContent()
            return
        }
        load(null, Listener(this))
    }

    /** Loads the marketplace of one store, as when a pickup store or a nearby store is chosen. */
    fun fetchServices(id: String) {
        load(id, HomeDataRefresher(this))
    }

    fun refreshServices(refresh: Boolean) = loadHome(refresh)

    @Suppress("UNCHECKED_CAST")
    private fun load(storeId: String?, callback: ServicesLoader.ServicesCallback<*>) {
        val address = appState.currentAddress
        val position = appState.validLocation
        val param = GetMarketStoreParam(storeId, address?.lat ?: position?.latitude ?: 0.0, address?.lon ?: position?.longitude ?: 0.0)
        callback.onStart()
        binding.progressBar.visibility = View.VISIBLE
        Market.api.loadService(param).process { bean: ServicesBean?, error: Throwable? ->
            if (!isStateLost) binding.progressBar.visibility = View.GONE
            if (bean != null && !isStateLost) {
                ServicesLoader.ServicesLoadTask(callback as ServicesLoader.ServicesCallback<Any?>).execute(bean)
            } else if (!isStateLost) {
                val dialog = NokAlertDialog(requireActivity(), 1)
                dialog.setMessage(error?.localizedMessage ?: getString(R.string.something_went_wrong))
                dialog.setConfirmText(getString(R.string.please_try_again))
                dialog.setConfirmAction {
                    it.dismissDialog()
                    load(storeId, callback)
                }
                dialog.show2()
            }
        }
    }

    /** The filters' answer: applied, the chosen cuisines narrow the stores; else all show again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun filterStores(event: EventManager.FilterStoresEvent) {
        filtered = event.applyFilter == true
        updateHomeContent()
    }

    /** Shows the loaded home page, the wallet value and the delivery time. */
    fun updateHomeContent() {
        if (isViewDestroyed()) return
        // The chosen cuisines show in the strip, and the stores' sections keep the stores with one of them.
        val chosen = if (filtered) appState.cuisines.filter { it.isSelected } else emptyList()
        binding.container.recyclerViewCuisines.visibility = if (chosen.isEmpty()) View.GONE else View.VISIBLE
        binding.container.recyclerViewCuisines.adapter = CuisineAdapter(requireActivity(), chosen.toMutableList(), 2)
        homePageAdapter?.setItems(ArrayList(appState.homePage.items.filterIsInstance<IListItem>().map { section ->
            if (chosen.isEmpty() || section !is HomePageCategoryBean || section.type != HomePageCategoryBean.Type.STORES) section
            else HomePageCategoryBean().apply {
                id = section.id; label = section.label; type = section.type; layout = section.layout; sortOrder = section.sortOrder
                items.addAll(section.items.filter { item -> chosen.any { appState.servicesMapById[item.itemId]?.tagsContain(it.cuisineName) == true } })
            }
        }))
        binding.hToolbar.welcomeText.text = appState.welcomeMessage
        walletViewModel.balance.value = appState.amountInWallet
        updateDeliveryTime()
    }

    /** Asks the server for the promise time of the store and shows it. */
    fun updateDeliveryTime() {
        if (isViewDestroyed()) return
        val promiseTime = appState.promiseTime
        binding.hToolbar.deliveryTimeText.text = Utilities.formatEtaMinutes(promiseTime)
        val store = appState.singleStoreService
        if (promiseTime == null && appState.calculatePromiseTime && store != null) {
            val address = appState.currentAddress
            Api.instance.calculatePromiseTime(requireActivity(), store.id, address?.lat, address?.lon, HomeFragmentCalculatePromiseTimeClosure(this))
        }
    }

    fun setAddressTitle(title: String) {
        binding.hToolbar.changeLocationText.text = title
    }

    fun showAddressPopup(title: Int) {
        viewRouter.showAddressPopup(requireActivity(), title, callback = CheckForDefaultAddressCallback(this))
    }

    fun showAddressPicker() = showAddressPopup(R.string.select_an_address)

    /** Makes the address the current one and loads the marketplace for it. */
    fun selectAddress(address: AddressObject) {
        appState.currentAddress = address
        setAddressTitle(address.itemLabel ?: "")
        loadHome(true)
    }

    /** A store picked in the store list: after the cart of another store is cleared, its marketplace loads. */
    fun onStoreItemSelected(item: IListItem) {
        confirmClearCart(HomeFragmentShowStoreDialogResultClosure2(this, item), {})
    }

    /** The delivery or pickup choice changed: the marketplace reloads for it. */
    fun onDeliveryModeChanged() {
        loadHome(true)
    }

    /** Runs onConfirm at once on an empty cart, else after the user agrees to clear it; onCancel if not. */
    fun confirmClearCart(onConfirm: () -> Unit, onCancel: () -> Unit) {
        if (appState.isCartEmpty) {
            onConfirm()
            return
        }
        val dialog = NokAlertDialog(requireActivity(), 1)
        dialog.setTitle(getString(R.string.title_clear_cart))
        dialog.setMessage(getString(R.string.clear_cart_subtitle))
        dialog.setConfirmText(getString(R.string.yes_clear_cart))
        dialog.setCancelText(getString(R.string.dont_clear_cart))
        dialog.setConfirmAction {
            it.dismissDialog()
            appState.clearCart(true)
            onConfirm()
        }
        dialog.setCancelAction(HomeFragmentShowClearCartDialogClosure1x1 {
            dialog.dismissDialog()
            onCancel()
        })
        dialog.show2()
    }

    companion object {
        const val NO_VALUE = -1
        const val STABLE = 0
    }
}
