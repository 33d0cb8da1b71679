/*
 * Runs the search screen. Typing in the search field is debounced by a 500 ms Timer task, and the
 * screen switches between an idle state (popular searches, popular collections and a frequently
 * ordered list) and a results list. updateSearchResults decides which of these sections are
 * visible; resetSearch, activateSearch, onStart and the text watcher's empty-text path all call it
 * with null. The add and remove cart listeners update the shared services model and then refresh
 * the affected row. EventBus subscribers, registered only between onStart and onStop, keep rows in
 * sync with cart changes and feed popular-search taps back into the field.
 */
package com.dravirel.module.presentation.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.ThrottledItemClick
import app.homeblock.ThrottledPositionClick
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SearchFragmentBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.SuggestProductItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel
import com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.utils.Utilities
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.dialog.NokAlertDialog
import productlist.ViewTypeOption
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.ClearSearchClickListener
import app.ui.listeners.ViewClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.search.SearchResultsAdapter
import app.search.SearchFragmentTouchListener
import app.product.sheets.ProductRepeatSheet
import java.util.Timer

/**
 * The init block hides the nav bar, but onCreateView then sets it again from arguments or saved
 * state, so that later value is the one that counts.
 */
class SearchFragment : HiltSearchFragment(FragmentTypes.SEARCH) {
    lateinit var searchAdapter: ItemsGridViewAdapter<IListItem>
    private lateinit var popularCategoriesAdapter: SearchResultsAdapter
    var service: ServiceObject? = null
    var promoCollectionData: CollectionData? = null
    var isSearchActive: Boolean = false

    /**
     * Holds the pending debounced search. Each text change cancels the previous timer, so only the
     * last text typed within 500 ms gets searched. onDestroyView cancels it too.
     */
    var searchTimer: Timer? = null

    init {
        setShowNavBar(false)
        setFragmentMode(1)
    }

    /**
     * Builds searchAdapter over an empty list. It must run in onViewCreated before anything reads
     * the lateinit searchAdapter, including updateSearchResults with a non-null list and
     * updateCart.
     */
    private fun initAdapter(viewTypeOption: ViewTypeOption) {
        val context = requireActivity()
        val collection = ArrayList<IListItem>()
        searchAdapter = ItemsGridViewAdapter(
            context,
            collection,
            viewTypeOption,
            false,
            false
        ) // Search Adapter
    }

    /**
     * Leaves search mode. setText("") also fires the text watcher, which cancels any pending timer
     * and shows the idle state, so the idle state is refreshed twice.
     */
    fun resetSearch() {
        isSearchActive = false
        binding.searchProducts.setText("")
        binding.searchProducts.clearFocus()
        Utilities.hideKeyboard(requireActivity())

        updateSearchResults(null)
    }

    /**
     * Enters search mode without clearing the text. If the field already holds text, the null
     * update only hides the result list and leaves noSearchWrapper as it is.
     */
    fun activateSearch() {
        binding.searchProducts.requestFocus()
        isSearchActive = true
        updateSearchResults(null)
    }

    /**
     * null means there are no results to show (idle). An empty list means a query found nothing. A
     * non-empty list is shown as results. The passed list may be mutated by adding a suggestion
     * item.
     */
    fun updateSearchResults(items: MutableList<IListItem>?) {
        binding.searchList.visibility = View.GONE
        // The promo list is considered only for the idle state or for an empty result.
        var showPopular = items == null

        // With null and non-blank text, neither wrapper's visibility is changed here, so they keep
        // their previous state.
        if (items == null) {
            if (binding.searchProducts.text.isBlank()) {
                binding.noSearchWrapper.visibility = View.VISIBLE
                binding.popularSearchesLayout.visibility = when {
                    servicesModel().popularSearchesData.value.isNullOrEmpty() -> View.GONE
                    else -> View.VISIBLE
                }
            }
        } else {
            // With showProductSuggestions on, an empty result gets one SuggestProductItem and both
            // idle sections are hidden. The list size becomes 1, so the list is shown with just
            // the suggestion. With the flag off, the list stays size 0 and hidden.
            if (items.isEmpty()) {
                if (resources.getBoolean(R.bool.showProductSuggestions)) {
                    binding.noSearchWrapper.visibility = View.GONE
                    binding.popularSearchesLayout.visibility = View.GONE
                    val item = SuggestProductItem()
                    items.add(item)
                }
                showPopular = true
            } else {
                // Results can arrive after the user has cleared the field. The blank check then
                // brings the idle sections back alongside the results.
                val isBlankText = binding.searchProducts.text.isBlank()
                binding.noSearchWrapper.visibility = when {
                    isBlankText -> View.VISIBLE
                    else -> View.GONE
                }
                binding.popularSearchesLayout.visibility = when {
                    !servicesModel().popularSearchesData.value.isNullOrEmpty() && isBlankText -> View.VISIBLE
                    else -> View.GONE
                }
            }
            // The adapter's list is replaced in place and fully redrawn, so no diffing takes
            // place.
            searchAdapter.displayedItems.clear()
            searchAdapter.displayedItems.addAll(items)
            searchAdapter.notifyDataSetChanged()
            binding.searchList.visibility = when {
                items.size > 0 -> View.VISIBLE
                else -> View.GONE
            }
        }

        binding.clearSearch.visibility = if (binding.searchProducts.text.isBlank()) View.GONE else View.VISIBLE

        binding.promoListView.visibility = when {
            // The promo list needs all three conditions: an idle or empty state, a non-empty
            // recentlyOrdered, and single-store mode.
            showPopular && !servicesModel().recentlyOrdered.isEmpty() && servicesModel().singleStore -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Precedence is the argument key, then the saved-state key, then true. containsKey is
        // checked because getBoolean on a missing key would give false rather than the default.
        setShowNavBar(arguments?.takeIf { it.containsKey("showNavBar") }?.getBoolean("showNavBar") ?: savedInstanceState?.takeIf { it.containsKey("showNavBar") }?.getBoolean("showNavBar") ?: true)
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop, so the @Subscribe methods receive events only while
        // the fragment is started.
        EventBus.getDefault().register(this)

        // Recently ordered items are pushed only in single-store mode or when a service is active,
        // and only once servicesMap has entries.
        if (servicesModel().singleStore || service != null) {
            if (servicesModel().servicesMap.isNotEmpty()) {
                binding.promoListView.replaceItems(servicesModel().recentlyOrdered)
            }
        }

        // This refreshes the idle state each time the screen becomes visible again; a search
        // still typed keeps its results.
        if (binding.searchProducts.text.isBlank()) updateSearchResults(null)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The active service is read once per view creation. The hint, image hiding and the promo
        // list all use this value.
        service = servicesModel().activeService
        promoCollectionData = CollectionData(
            "basket_items", getString(R.string.search_promo_items), CollectionData.Type.RECOMMENDATION
        )

        // Multi-vendor with a service gives "search in" plus the service title. Multi-vendor
        // without one gives the shops-and-products hint. Otherwise the brands-and-products hint is
        // used.
        binding.searchProducts.hint = if (Utilities.isMultiVendor()) {
            if (service != null) getString(R.string.search_in) + " ${service!!.serviceTitle}" else getString(R.string.search_shops_and_products)
        } else getString(R.string.search_brands_and_products)

        binding.clearSearch.setOnClickListener(ClearSearchClickListener(this, 8))
        // With searchLayoutTypeEnabled on and dimen -1, a vertical list is used. Any other dimen
        // gives a wide grid, and a disabled or missing config gives a vertical list. The layout
        // manager below branches on the same condition.
        if (servicesModel().config != null && servicesModel().config?.searchScreen != null && servicesModel().config?.searchScreen?.searchLayoutTypeEnabled != null && servicesModel().config?.searchScreen?.searchLayoutTypeEnabled?.value == true) {

            if (servicesModel().config?.searchScreen?.searchLayoutTypeEnabled?.dimen == -1) {
                initAdapter(ViewTypeOption.VerticalList.INSTANCE)
            } else initAdapter(ViewTypeOption.GridWide.INSTANCE)
        } else {
            initAdapter(ViewTypeOption.VerticalList.INSTANCE)
        }

        val recyclerViewAdapter = PopularSearchesAdapter(this, servicesModel().popularSearchesData)
        binding.popularSearchesView.adapter = recyclerViewAdapter

        val layoutManager = FlowLayoutManager().apply {
            isAutoMeasureEnabled = true
        }
        binding.popularSearchesView.layoutManager = layoutManager
        // Popular-search chips flow right to left only when the model's locale language is Arabic.
        if (servicesModel().locale?.language == "ar") {
            binding.popularSearchesView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        binding.popularSearchesLayout.visibility =
            if (servicesModel().popularSearchesData.value.isNullOrEmpty()) View.GONE else View.VISIBLE



        // Branch order for the add listener. A customizable item opens the repeat sheet when that
        // flag is on and the item is already in the basket; otherwise it runs the view-product
        // action directly. Next comes the alternatives check, then notify-me for out-of-stock
        // items, and only then a plain add of one more. viewId is used as the adapter position.
        val addToCartItemClickListener: ThrottledItemClick<MenuItemObject> =
            object : ThrottledItemClick<MenuItemObject>() {
                override fun onItemSelected(value: MenuItemObject, viewId: Int) {
                    val item = value
                    val position = viewId
                    // The clone is what gets looked up in the basket and handed to the action, so
                    // the menu item itself is not changed here.
                    if (item.hasCustomizations()) {
                        val productFromMenu = item.clone()
                        val productFromBag = servicesModel().findInBasket(productFromMenu)
                        val action = SearchFragmentOnViewCreatedClickerOnClickViewProductClosure1x1(this@SearchFragment, productFromMenu)
                        if (resources.getBoolean(R.bool.showProductRepeatSheet)
                            && productFromBag != null
                        ) {
                            val alertProductAlreadyAdded = ProductRepeatSheet(
                                productFromBag, null, null, action
                            )
                            alertProductAlreadyAdded.show(
                                alertProductAlreadyAdded.model().currentActivity.supportFragmentManager,
                                ProductRepeatSheet::class.java.name
                            )
                        } else {
                            action()
                        }
                    } else if (resources.getBoolean(R.bool.showAlternatives) && item.itemsOrdered + 1 > item.stock) {
                        viewRouter().showAlternatives(mainActivity(), item)
                    } else {
                        if (item.isOutOfStock && ServicesModel.instance().enableNotifyMe) {
                            Api.instance.addToNotifyProducts(
                                requireActivity(),
                                binding.root,
                                item,
                                !item.isNotifyMeProduct,
                                SearchFragmentOnViewCreatedClickerOnClickClosure1x2(item, this@SearchFragment, position)
                            )
                        } else {
                            // addToCart gets the count plus one. The row is redrawn only when it
                            // returns true.
                            if (servicesModel().addToCart(
                                    requireActivity(),
                                    item,
                                    item.itemsOrdered + 1,
                                    promoCollectionData,
                                    SearchItemChangeListener(this@SearchFragment, position)
                                )
                            ) {
                                searchAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }

            }.apply {
                minIntervalMillis = 0
            }


        val removeFromCartItemClickListener: ThrottledItemClick<MenuItemObject> =
            object : ThrottledItemClick<MenuItemObject>() {
                override fun onItemSelected(row: MenuItemObject, value: Int) {
                    // The row is first resolved through the services model, and the request is for
                    // one fewer than its current count. The row refresh is skipped if addToCart
                    // fails or the view is already gone.
                    val item = servicesModel().rowLine(row)
                    if (servicesModel().addToCart(
                            requireActivity(),
                            item,
                            item.itemsOrdered - 1,
                            CollectionData(
                                "main_search",
                                "Search",
                                CollectionData.Type.SEARCH
                            ),
                            SearchItemClickListener(this@SearchFragment, value)
                        ) && !isViewDestroyed()
                    ) {
                        searchAdapter.notifyItemChanged(value)
                    }
                }
            }.apply {
                minIntervalMillis = 0
            }


        // Images are hidden only when an active service has hideImages set.
        searchAdapter.imageHidden = service!=null && service?.hideImages == true
        searchAdapter.addItemListener = addToCartItemClickListener
        searchAdapter.removeItemListener = removeFromCartItemClickListener
        searchAdapter.clickListener = object : ThrottledPositionClick<IListItem>(searchAdapter) {
            // Only MenuItemObject rows open a product. Other item types, such as the suggestion
            // item, are ignored by this listener.
            override fun onItemSelected(item: IListItem, position: Int) {
                if (item is MenuItemObject) {
                    Utilities.hideKeyboard(mainActivity())
                    ViewRouter.instance.viewProduct(
                        mainActivity(),
                        item,
                        CollectionData(
                            "main_search",
                            "Search",
                            CollectionData.Type.SEARCH
                        ),
                        performSearch = true,
                        fromSearch = true
                    )
                }
            }
        }.apply {
            intervalMillis = 50
        }
        // Store cells open the service provider by slug, with the search CollectionData attached.
        searchAdapter.cellListener = object : ThrottledPositionClick<ServiceObject>(searchAdapter) {
            override fun onItemSelected(item: ServiceObject, position: Int) {
                Utilities.hideKeyboard(mainActivity())
                ViewRouter.instance.goToServiceProvider(
                    mainActivity(),
                    item.slug,
                    null,
                    null,
                    null,
                    CollectionData("search", "Search", CollectionData.Type.SEARCH)
                )
            }
        }

        binding.searchList.adapter = searchAdapter

        if (servicesModel().config != null && servicesModel().config?.searchScreen != null && servicesModel().config?.searchScreen?.searchLayoutTypeEnabled != null && servicesModel().config?.searchScreen?.searchLayoutTypeEnabled?.value == true) {
            if (servicesModel().config?.searchScreen?.searchLayoutTypeEnabled?.dimen != -1) {
                // The configured dimen is used as the grid's span count.
                val layoutManager = SnappingGridLayoutManager(context, servicesModel().config?.searchScreen?.searchLayoutTypeEnabled?.dimen!!)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 898 takes the whole row
                        if (searchAdapter.getItemViewType(position) == 898) {
                            return layoutManager.spanCount
                        }
                        return 1
                    }
                }
                binding.searchList.layoutManager = layoutManager
            } else binding.searchList.layoutManager = LinearLayoutManager(activity)
        } else binding.searchList.layoutManager = LinearLayoutManager(activity)

        // Touches on the result list go to SearchFragmentTouchListener.
        binding.searchList.setOnTouchListener(SearchFragmentTouchListener(this))
        binding.searchProducts.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequernce: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            // Example: typing "a" then "b" within 500 ms. "a" schedules a task, "b" cancels it and
            // schedules SearchTask with "ab", so only that one runs. Whitespace-only text still
            // schedules a task even though isSearchActive becomes false. Deleting all text skips
            // the timer and goes straight to the idle state.
            override fun afterTextChanged(editable: Editable) {
                // Text can change while the view is being torn down, so any work against the
                // binding is skipped then.
                if (isViewDestroyed()) {
                    return
                }

                searchTimer?.cancel()
                isSearchActive = !editable.toString().isBlank()
                if (editable.isNotEmpty()) {
                    // java.util.Timer runs its task on its own background thread, not on the main
                    // thread.
                    searchTimer = Timer().apply {
                        schedule(SearchTask(this@SearchFragment, editable), 500)
                    }
                } else updateSearchResults(null)
            }
        })

        // Passes true when the active service hides images.
        val showImages = service!=null && service?.hideImages == true
        binding.promoListView.bindItems(getString(R.string.frequently_ordered), ArrayList(), promoCollectionData, showImages)
        // Clearing recent items goes through a confirm dialog. The closure passed to
        // setConfirmAction runs only on confirm.
        binding.promoListView.setSubTitleAction(getString(R.string.clear)) {
            val clearDialog = NokAlertDialog(requireActivity(), 2).apply {
                setMessage(getString(R.string.are_you_sure_clear_recent))
                setConfirmText(getString(R.string.clear))
                setCancelVisible(true)
                setCancelText(getString(R.string.nevermind))
                setConfirmAction(SearchFragmentOnViewCreatedClosure7x1(this@SearchFragment))
            }
            clearDialog.show2()
        }

        EventManager.instance.updateNavBar(true)


        if (resources.getBoolean(R.bool.homeSearchMerchantsOnly)) {
            // Posting defers activateSearch until after onViewCreated returns. It therefore runs
            // after the updateSearchResults(null) call below, and the focus request happens once
            // the view is attached.
            Handler().post { activateSearch() }
        }

        updateSearchResults(null)

        val popularCollectionItemsData = servicesModel().searchPage.items
        // The popular collection list is built only when the search page has items; otherwise it
        // stays hidden and popularCategoriesAdapter is left uninitialized.
        if (popularCollectionItemsData.isNullOrEmpty()) {
            binding.popularCollectionList.visibility = View.GONE
        } else {
            binding.popularCollectionList.apply {
                val adapter = SearchResultsAdapter(
                    requireActivity(), this@SearchFragment, ArrayList<IListItem>(), SearchPageCategoryBean.Layout.HORIZONTAL
                )
                popularCategoriesAdapter = adapter;
                setHasFixedSize(true)
                setItemViewCacheSize(100)
                setAdapter(adapter)
                setLayoutManager(
                    MLinearLayoutManger(activity).apply {
                        orientation = RecyclerView.VERTICAL
                    })
                adapter.displayedItems.clear()
                // The search page items are cast to ArrayList<IListItem>, so this call relies on
                // the model holding that list type.
                adapter.setItems(servicesModel().searchPage.items as ArrayList<IListItem>)
                adapter.notifyDataSetChanged()


            }
        }

        // The first back press while searching only resets the search, and the next one leaves the
        // screen. The callback is tied to viewLifecycleOwner, so it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isSearchActive) resetSearch()
                    else goBack()
                }
            }
        )

        // Both UI-state flows are collected in the view's lifecycle scope, so collection stops
        // when the view is destroyed.
        productsViewModel.uiStateFlow.onEach(SearchFragmentObserveViewModelClosure(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        storesViewModel.uiStateFlow.onEach(SearchFragmentObserveViewModelClosure2(this)).launchIn(viewLifecycleOwner.lifecycleScope)

        binding.suggestButton.setOnClickListener(ViewClickListener(this, 8))
    }

    /**
     * Delivered on the main thread. The promo list is refreshed only if it has an adapter, and the
     * search adapter is always refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        val adapter = (binding.promoListView.adapter)
        if (adapter != null) {
            adapter.refreshItem(event)
        }
        searchAdapter.refreshItem(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSearchText(event: SearchTextEvent) {
        activateSearch()
        binding.searchProducts.setText("")
        binding.searchProducts.append(event.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a pending search from firing after the view is gone, and nulls the timer so it is
        // not cancelled twice.
        searchTimer?.cancel()
        searchTimer = null

        viewCache.clear()
    }

    /**
     * Shows popular searches from LiveData. A tap posts a SearchTextEvent, which updateSearchText
     * handles only while the fragment is started.
     */
    class PopularSearchesAdapter(lifecycleOwner: LifecycleOwner, data: LiveData<List<PopularSearchItem>>) :
        AppRecyclerViewAdapter<PopularSearchItem>(lifecycleOwner, data) {
        class PopularSearchViewHolder(parent: ViewGroup) :
            AppViewHolder<PopularSearchItem>(R.layout.popular_search_item, parent) {

            private val label = itemView.findViewById<TextView>(R.id.label)

            override fun bind(item: PopularSearchItem?) {
                val popularItem = item as PopularSearchItem
                label.setText(popularItem.label)
            }

            override fun onItemClick(item: PopularSearchItem?) {
                val popularItem = item as PopularSearchItem
                EventBus.getDefault().post(SearchTextEvent(popularItem.label))
            }
        }

        override fun createViewHolder(parent: ViewGroup) = PopularSearchViewHolder(parent)
    }

    /**
     * Carries the text to put into the search field.
     */
    class SearchTextEvent(var value: String)

    override fun getScreenName() = "Search"

    override fun clearViewCache() {
        viewCache.clear()
    }

    internal val productsViewModel: ProductsLocalSourceViewModel by viewModels()
    internal val storesViewModel: StoresLocalSourceViewModel by viewModels()
    /**
     * Cleared both in onDestroyView and in clearViewCache. Keys and values may be null.
     */
    private val viewCache: MutableMap<Int?, View?> = LinkedHashMap()
    /**
     * Assigned in onCreateView, so it must not be read before that or after the view is gone.
     */
    lateinit var binding: SearchFragmentBinding

    companion object
}
