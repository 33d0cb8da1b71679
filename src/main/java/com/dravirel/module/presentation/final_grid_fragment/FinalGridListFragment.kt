/*
 * Shows one category page of a store as a two-column product grid, with sub category tabs kept in
 * step with the scroll position. onViewCreated finds the page by its "object" index in the model's
 * pager list, lays out the products of its non-empty sub categories one after another, and wires
 * product, add and remove clicks. Tab changes go to TabSelectionListener, and SubcategorySelection
 * sets a tab's sub category as the model's active one and gives its first product. The companion's
 * flags are shared by every page, and its changeCount and chooseOptions serve other grids too,
 * such as the favourites page.
 */
package com.dravirel.module.presentation.final_grid_fragment

import productlist.ViewTypeOption
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentPageObjectBinding
import app.homeblock.ItemClickListener
import app.homeblock.ThrottledItemClick
import app.product.sheets.ProductRepeatSheet
import com.ixvarel.R
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.google.android.material.tabs.TabLayout
import presentation.finalgrid.TabSelectionListener

/**
 * One page of a store: the products of one category in a grid, with a tab per sub category that
 * scrolls the grid to that sub category's first product.
 */
class FinalGridListFragment : HiltFinalGridListBase(FragmentTypes.STORE) {

    lateinit var binding: FragmentPageObjectBinding
    /**
     * Stays null when onViewCreated returns early for a missing page, which is why the scroll
     * listener reaches it through null checks.
     */
    @JvmField var adapter: ItemsGridViewAdapter<IListItem>? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    var activeService: ServiceObject? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    var loadingData = false

    /** The page's category label, and its sub categories in tab order. */
    var category: String? = null
    /**
     * Holds only sub categories with at least one product, in page order; tab i stands for
     * subcategoryList[i], and the scroll listener selects tabs by that index.
     */
    val subcategoryList = ArrayList<MenuCategoryObject>()
    /**
     * A read-only view of the same list, not a copy, so it follows later clears and adds.
     */
    val menuCategories: List<MenuCategoryObject> get() = subcategoryList

    /**
     * One instance per page, so it reaches this page's model and the shared isSyncing flag.
     */
    val itemClickListener: SubcategorySelection? = SubcategorySelection()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageObjectBinding.inflate(inflater, container, false)
        binding.callback = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeService = model.findProviderByName(arguments?.getString("activeService"))
        // A missing "object" argument means index 0; an index past the pager list returns before
        // any grid is built, leaving adapter, layoutManager and the scroll listener unset.
        val page = model.finalGridPagerList.getOrNull(arguments?.getInt("object") ?: 0) ?: return
        category = page.label
        val items = ArrayList<IListItem>()
        subcategoryList.clear()
        // Each sub category's products form one unbroken run in the grid; for example subs A with
        // 3 products and B with 2 give positions 0 to 2 for A and 3 to 4 for B. Empty sub
        // categories are dropped, so they get no tab.
        page.subcategories.orEmpty().filter { it.items.isNotEmpty() }.forEach { sub ->
            subcategoryList.add(sub)
            items.addAll(sub.items)
        }
        // With no non-empty sub category the page's own items fill the grid and no tabs are added.
        if (subcategoryList.isEmpty()) items.addAll(page.items)
        adapter = ItemsGridViewAdapter(requireActivity(), items, ViewTypeOption.GridDefault.INSTANCE)
        // The page's clicks: a product opens its screen; add puts one more in the basket (an
        // out-of-stock one toggles notify-me instead); remove takes one out.
        val categoryCollection = CollectionData(page.id ?: "", page.label ?: "", CollectionData.Type.SERVICE)
        adapter!!.itemClickListener = object : ThrottledItemClick<MenuItemObject>() {
            override fun onItemSelected(data: MenuItemObject, position: Int?) =
                PageObjectFragmentOnViewCreatedClickerOnClickClosure1x1(this@FinalGridListFragment, data, categoryCollection)()
        }
        adapter!!.addItemListener = object : ThrottledItemClick<MenuItemObject>() {
            override fun onItemSelected(data: MenuItemObject, position: Int?) {
                // The order of checks matters: a product with options goes to choosing them even
                // when out of stock, only a plain out-of-stock product reaches notify-me, and only
                // a plain in-stock one changes the count by one.
                if (data.hasCustomizations()) chooseOptions(this@FinalGridListFragment, data, adapter, position, categoryCollection)
                else if (data.isOutOfStock) PageObjectFragmentOnViewCreatedClickerOnClickClosure1x3(this@FinalGridListFragment, data, position, categoryCollection).click(data)
                else changeCount(this@FinalGridListFragment, data, 1, categoryCollection, GridItemChangedListener(this@FinalGridListFragment, position))
            }
        }
        adapter!!.removeItemListener = object : ThrottledItemClick<MenuItemObject>() {
            override fun onItemSelected(data: MenuItemObject, position: Int?) {
                // changeCount does not clamp, so at a count of zero this asks addToCart for -1,
                // and that call decides what happens.
                changeCount(this@FinalGridListFragment, data, -1, categoryCollection, GridItemChangedListener(this@FinalGridListFragment, position))
            }
        }
        layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerGridView.layoutManager = layoutManager
        binding.recyclerGridView.adapter = adapter
        // A single sub category still gets a tab, only hidden, which keeps the scroll listener's
        // index lookups matching.
        binding.subcategoryTabs.visibility = if (subcategoryList.size > 1) View.VISIBLE else View.GONE
        subcategoryList.forEach { binding.subcategoryTabs.addTab(binding.subcategoryTabs.newTab().setText(it.label)) }
        // Added after the tabs, so the automatic selection of the first tab as it is added does
        // not reach the listener.
        binding.subcategoryTabs.addOnTabSelectedListener(TabSelectionListener(this))
        // Runs after the adapter and layout manager are set, since the listener reads both.
        initScrollListener()
    }

    /** Keeps the selected tab on the sub category of the first product in view. */
    fun initScrollListener() {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While a tab selection drives the scroll, the grid must not select tabs of its
                // own; the flag is cleared when the scroll settles.
                if (isTabSelectionActive) return
                val first = (layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: return
                val item = adapter?.getItem(first) ?: return
                // Example: with A at positions 0 to 2 and B at 3 to 4, a first visible position of
                // 3 finds B at index 1 and selects the second tab. A product in no sub category
                // gives -1 and changes nothing.
                val index = subcategoryList.indexOfFirst { sub -> sub.items.contains(item) }
                if (index >= 0 && index != binding.subcategoryTabs.selectedTabPosition) {
                    // isTabLocked is true only for the length of this select call, so whatever the
                    // select triggers at once sees it set.
                    isTabLocked = true
                    binding.subcategoryTabs.getTabAt(index)?.select()
                    isTabLocked = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reaching idle is where the scroll listener clears isTabSelectionActive.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) isTabSelectionActive = false
            }
        }
        // onViewCreated calls this once per view; each call adds one more listener to the grid.
        scrollListener = listener
        binding.recyclerGridView.addOnScrollListener(listener)
    }

    fun scrollToItem(position: Int) {
        // Negative positions such as -1 are ignored.
        if (position >= 0) binding.recyclerGridView.scrollToPosition(position)
    }

    fun scrollToPage(position: Int) {
        // Unlike scrollToItem, this puts the item at the very top of the grid with offset 0;
        // without a GridLayoutManager it does nothing.
        if (position >= 0) (layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /** The tab's sub category becomes the active one; gives its first product. */
    inner class SubcategorySelection {
        fun updateActiveSubcategoryAndGetCorrespondingMenuItem(sync: Boolean, subcategory: MenuCategoryObject): IListItem? {
            // isSyncing becomes the opposite of sync: true when called with false, false when
            // called with true.
            isSyncing = !sync
            // The active category is set even when the sub category has no products and null is
            // returned.
            model.activeCategory = subcategory
            return subcategory.items.firstOrNull()
        }
    }

    /** Posted when another page of the store is selected. */
    class PageSelectedEvent

    /**
     * These flags live in the companion, so every FinalGridListFragment instance reads and writes
     * the same values.
     */
    companion object {
        /** Changes the count in the basket of the line a page's row counts; each change refreshes its row and the basket's bars. */
        fun changeCount(page: MainFragment, data: MenuItemObject, change: Int, collection: CollectionData, row: ItemClickListener<Any>) {
            // Wraps the row's listener so each change also posts an update for the product's id
            // through EventManager.
            val changed = ItemClickListener<Any> {
                row.click(it)
                EventManager.instance.updateGridItem(data.id)
            }
            // rowLine gives the basket line for the product; the count asked for is its
            // itemsOrdered plus change, so 2 and -1 ask for 1.
            val line = page.model.rowLine(data)
            // changed runs here only when addToCart returns true; otherwise addToCart holds it as
            // its own callback.
            if (page.model.addToCart(page.requireActivity(), line, line.itemsOrdered + change, collection, changed)) changed.click(data)
        }

        /**
         * A product with options is added on its screen, where they are chosen, as the product lists'
         * quick add does; one already in the basket first offers to repeat it.
         */
        fun chooseOptions(page: MainFragment, data: MenuItemObject, adapter: ItemsGridViewAdapter<IListItem>?, position: Int?, collection: CollectionData) {
            // Null when the product is not in the basket, which leads to the product screen with
            // the given data.
            val inBasket = page.model.findInBasket(data)
            // Not run here: the lambda goes to the repeat sheet, and when run it looks the product
            // up by id in the model and opens a newChoice of it.
            val choose = { ViewRouter.instance.viewProduct(page.requireActivity(), page.model.findMenuItemById(data.id)?.newChoice() as MenuItemObject, collection, true, false) }
            // The repeat sheet needs both the resource switch and a basket line; either missing
            // opens the product screen directly.
            if (page.resources.getBoolean(R.bool.showProductRepeatSheet) && inBasket != null) {
                ProductRepeatSheet(inBasket, adapter, position, choose).show(page.requireActivity().supportFragmentManager, ProductRepeatSheet::class.java.name)
            } else {
                ViewRouter.instance.viewProduct(page.requireActivity(), data, collection, true, false)
            }
        }

        /**
         * Set by the scroll listener only around its own tab select.
         */
        @JvmField
        var isTabLocked = false

        /**
         * The scroll listener clears it once scrolling goes idle.
         */
        @JvmField
        var isTabSelectionActive = false

        /**
         * Written by SubcategorySelection each time a tab's sub category becomes active.
         */
        @JvmField
        var isSyncing = false

        @JvmField
        var subCategoryPostPending = false

        @JvmField
        var subCategoryPostScheduled = false
    }
}
