/*
 * Shows one store's product grid. It resolves the active service by name from the arguments or the
 * saved state, loads it through Api when it has no categories yet, and otherwise fills the header,
 * chooses the pages for the category pager and sets up the bottom cart bar. The shared model holds
 * the active service, the pager list finalGridPagerList and the one-shot targets goToItem and
 * goToCategory, which are cleared once matched. The first page selection and each page change go
 * through processCategoryPageSelected2, which rewires that child page's scroll listener and the
 * title. While started, the fragment listens on EventBus to refresh the cart bar and grid items.
 */
package com.dravirel.module.presentation.final_grid_fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bottombar.BottomBarClickListener
import app.services.ServicesLoader
import app.ui.listeners.ViewClickListener
import clicks.FragmentClickListener
import clicks.SearchClickListener
import clicks.TitleClickListener
import com.ixvarel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.dravirel.module.activities.ClickHandler
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ActivityFinalGridBinding
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import presentation.finalgrid.CategoryPagerAdapter
import presentation.finalgrid.PageChangeListener
import presentation.finalgrid.ScrollToPositionRunnable
import presentation.finalgrid.ServiceInfoClickListener
import presentation.finalgrid.ItemComparator
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog.ListPopupDialog
import timber.log.Timber
import java.util.ArrayList

/**
 * Uses FragmentTypes.STORE and keeps the selected page and active service in fields that the pager
 * listeners and click handlers read back through this instance.
 */
class FinalGridFragment : HiltFinalGridFragment(FragmentTypes.STORE) {

    //Views
    lateinit var binding: ActivityFinalGridBinding

    companion object {
        var isVisible = false

        /**
         * Static, so the sub-category popup can be opened with a FinalGridListFragment page alone,
         * without reaching the parent fragment.
         */
        @JvmStatic
        fun displaySubCategoriesPopup(fragment: FinalGridListFragment) {
            Timber.tag("PageObjectFragment")
            Timber.d("displaySubCategoriesPopup()")
            val popup = ListPopupDialog<MenuCategoryObject>(
                fragment.requireActivity(),
                R.layout.list_subcategory_item
            )
            popup.setCancelableAndVisible(true)
            val list = ArrayList<MenuCategoryObject>()
            for (categoryObject in fragment.subcategoryList) {
                // When the page's service shows images, each sub-category's first item supplies
                // the thumbnail, so every sub-category must then hold at least one item; an empty
                // thumb URL falls back to the full image URL.
                if (!fragment.activeService!!.hideImages) {
                    val product = categoryObject.items[0]
                    var itemThumbUrl = product.itemThumbUrl
                    if (Utilities.isEmpty(itemThumbUrl)) {
                        itemThumbUrl = product.itemImageUrl
                    }
                    categoryObject.imageUrl1 = itemThumbUrl
                }
                // The entries are changed in place, so the same objects in
                // fragment.subcategoryList also carry the new image URL and view type.
                categoryObject.viewType = 1
                list.add(categoryObject)
            }
            // Sorted alphabetically, unlike the top-level categories popup, which keeps the
            // service's own order.
            list.sortWith(ItemComparator.ALPHABETICAL)
            popup.setItems(list)
            popup.setOnItemClick(PageObjectFragmentDisplaySubCategoriesPopupClosure2(popup, fragment))
            popup.showPopup()
        }
    }

    /**
     * Set in initPage2 to the page at categoryIndex; when null, the title falls back to
     * model.activeCategory's label.
     */
    @JvmField var activeMenuCategory: MenuCategoryObject? = null

    private var pagerAdapter: CategoryPagerAdapter? = null

    /**
     * Index of the selected pager page, rewritten by processCategoryPageSelected2 on each
     * selection.
     */
    var categoryIndex = 0

    /**
     * These three flags are read from boolean resources in onCreate, so they are fixed before any
     * view is built.
     */
    private var categoriesHaveImages = false
    private var showCategories = false
    private var storeMultiTabs = false

    @JvmField var activeService: ServiceObject? = null
    /**
     * Written to the saved-state bundle, so onViewCreated can find the store again when the
     * arguments carry no name.
     */
    private var activeServiceName = ""

    init {
        // The nav bar setting is taken from the ServicesModel singleton when the fragment is
        // constructed, not when its view is created.
        setShowNavBar(ServicesModel.instance().showNavBar)
    }

    val currentPageView: View?
        get() = binding.pager.findViewWithTag(binding.pager.currentItem)

    fun getLabel2(): String {
        Timber.tag("FinalGridFragment")
        Timber.d("getLabel()")
        // For example, with several stores and an active service labelled "Deli", this gives
        // "Store Deli"; in single-store mode, or with no active service, it gives just "Store".
        return if (!model.singleStore && model.activeService != null) {
            val activeService =
                model.activeService!!
            "Store " + activeService.label
        } else "Store"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoriesHaveImages = requireActivity().resources.getBoolean(R.bool.categoriesHaveImages)
        showCategories = requireActivity().resources.getBoolean(R.bool.showCategories)
        storeMultiTabs = requireActivity().resources.getBoolean(R.bool.storeMultiTabs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_final_grid, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // In multi-store mode, leaving the store clears the shared active service; a single-store
        // app keeps it.
        if (!resources.getBoolean(R.bool.singleStore)) {
            model.activeService = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("FinalGridFragment")
        Timber.d("onDestroyView()")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activeService", activeServiceName)
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the @Subscribe methods get events only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // The arguments take priority over saved state. If neither names a store, or the model has
        // no provider of that name, the method returns before binding, so no page is built.
        var activeServiceName = arguments?.getString("activeService")
        if (activeServiceName == null) {
            activeServiceName = savedInstanceState?.getString("activeService")
        }
        if (activeServiceName == null) return
        this.activeServiceName = activeServiceName
        activeService = model.findProviderByName(this.activeServiceName)
        if (activeService == null) return
        model.activeService = activeService
        binding.callback = this
        binding.executePendingBindings()
        val service = activeService
        // A service without categories is loaded first; the loader is shown and the closure
        // receives the API result for this fragment.
        if (service!!.categories == null || service.categories!!.isEmpty()) {
            Timber.tag("FinalGridFragment")
            Timber.d("loadService()")
            Utilities.showLoader()
            Api.instance.loadService(service, FinalGridFragmentLoadServiceClosure(this))
        } else {
            // The store's products go into the search tables, as the load above does for them.
            ServicesLoader.ProductSearchTrigger().searchProducts(service.id)
            initPage2()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(e: EventManager.UpdateCartEvent?) {
        // The cart total is recomputed on the main thread each time the cart event arrives.
        updateBottomBar2()
    }

    /** A product changed elsewhere (as one back in stock) is redrawn on the store's pages that show it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGridItem(e: EventManager.UpdateItemEvent) {
        // Only attached children that are FinalGridListFragment pages with an adapter are
        // refreshed; other children are skipped.
        childFragmentManager.fragments.forEach { (it as? FinalGridListFragment)?.adapter?.refreshItem(e) }
    }

    fun initPage2() {
        Timber.tag("FinalGridFragment")
        Timber.d("initPage()")
        // The pager list is cleared first, so that a repeated call rebuilds the pages rather than
        // appending to the old ones.
        model.finalGridPagerList.clear()
        initializeHeader()
        // Either the global merchant-closed flag or the store's closed flag replaces the ETA with
        // the closed message.
        if (model.closeMerchants || model.isClosed) {
            binding.header.etaLabel.text = getString(R.string.store_is_currently_closed)
        } else {
            binding.header.etaLabel.text = activeService!!.getEtaText()
        }
        binding.header.distanceTextView.text = activeService!!.distanceLabel
        binding.header.textBox.setOnClickListener(ServiceInfoClickListener(this))
        // The name, description and tags belong to the multi-store header. Tags are joined with a
        // plain comma, e.g. ["Fast","Halal"] gives "Fast,Halal".
        if (!model.singleStore) {
            binding.header.providerNameTextView.text = activeService!!.label
            if (Utilities.isNotEmpty(activeService!!.serviceDescription)) {
                binding.header.description.visibility = View.VISIBLE
                binding.header.description.text = activeService!!.serviceDescription
            } else {
                binding.header.description.visibility = View.GONE
            }
            if (activeService!!.storeTags != null && activeService!!.storeTags!!.isNotEmpty()) {
                binding.header.storeTagsTextView.visibility = View.VISIBLE
                binding.header.storeTagsTextView.text =
                    TextUtils.join(",", activeService!!.storeTags!!)
            }
        }
        // The background image is centre-cropped, with a wide placeholder shown while it loads;
        // the application context is passed to Glide.
        val imageRequest = Glide.with(requireContext().applicationContext)
            .load(activeService?.backgroundImageUrl)
            .placeholder(R.drawable.placeholder_wide)
            .apply(RequestOptions().downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(CenterCrop()))
        (imageRequest as RequestBuilder<*>).into(binding.header.serviceImage)
        binding.header.favoriteBox.setOnClickListener(ClickHandler(this, 2))
        // Only logged-in users see the favourite toggle, whose tint comes from the service's
        // favourite flag.
        if (Utilities.isLoggedIn()) {
            updateFavoriteColor2()
        } else {
            binding.header.favoriteBox.visibility = View.GONE
        }
        // For example, a rating of 4.5 with 12 reviews shows stars at 4.5 and the text "4.5 (12
        // reviews)". A rating of 0 or less hides the whole rating row.
        if (activeService!!.rating > 0) {
            binding.header.ratingBar.rating = ("" + activeService!!.rating).toFloat()
            binding.header.textViewReviews.text = String.format(
                "%s (%s reviews)",
                activeService!!.rating, activeService!!.reviews
            )
        } else {
            binding.header.layoutRating.visibility = View.GONE
        }
        binding.header.searchBox.setOnClickListener(SearchClickListener(this, 3))
        if (model.singleStore) {
            if (resources.getBoolean(R.bool.showCategories)) {
                binding.subcategoriesButton.visibility = View.VISIBLE
            } else {
                binding.subcategoriesButton.visibility = View.GONE
            }
        }
        val verifiedUser = model.verifiedUser
        // Only an explicit false verification hides the sub-categories button; a null user leaves
        // the earlier choice in place.
        if (verifiedUser != null && verifiedUser.verified == false) {
            binding.subcategoriesButton.visibility = View.GONE
        }
        if (model.singleStore) {
            if (showCategories) {
                if (resources.getBoolean(R.bool.showFinalGridTopBar)) {
                    setTopBar2()
                } else {
                    binding.titleBar.visibility = View.GONE
                }
                // In single-store mode with categories shown, the pages are the sorted grid
                // sections for the "block" argument, taken from the search page when
                // fromSearchPage is set and from the home page otherwise.
                val block = requireArguments().getString("block")
                if (requireArguments()
                        .getBoolean("fromSearchPage")
                ) model.finalGridPagerList.addAll(
                    model.currentSearchPage_2
                        .getSortedGridSections(block)
                ) else model.finalGridPagerList.addAll(
                    model.currentHomePage_2
                        .getSortedGridSections(block)
                )
                if (UserInfo.language.equals("ar", true)) {
                    binding.slidingTabs.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                // Tabs appear only when the service has categories and there are at least two
                // pages; a single page needs no tab strip.
                binding.slidingTabs.visibility =
                    if (activeService!!.hasCategories() && model.finalGridPagerList.size > 1) View.VISIBLE else View.GONE
            } else {
                setTopBar2()
                // Without the category view, the pages are either all sub-categories of
                // model.activeCategory (multi-tab) or that category alone; both paths need
                // activeCategory to be set.
                if (storeMultiTabs) {
                    binding.slidingTabs.visibility = View.VISIBLE
                    model.finalGridPagerList
                        .addAll(model.activeCategory!!.subcategories!!)
                } else {
                    binding.slidingTabs.visibility = View.GONE
                    model.finalGridPagerList.add(
                        model
                            .activeCategory!!
                    )
                }
            }
            // Tabs with images are 92 dp tall and text-only tabs 52 dp; multi-store mode always
            // uses 52 dp.
            if (categoriesHaveImages) {
                binding.slidingTabs.layoutParams.height = Utilities.dpToPx(92)
            } else {
                binding.slidingTabs.layoutParams.height = Utilities.dpToPx(52)
            }
        } else {
            if (!resources.getBoolean(R.bool.showFinalGridTopBar)) {
                binding.titleBar.visibility = View.GONE
            }
            // In multi-store mode, each of the service's categories becomes one page.
            model.finalGridPagerList.addAll(activeService!!.categories!!)
            binding.slidingTabs.visibility =
                if (activeService!!.hasCategories()) View.VISIBLE else View.GONE
            binding.slidingTabs.layoutParams.height = Utilities.dpToPx(52)
        }
        // The adapter is built only after the page list is filled. The start index comes from any
        // pending navigation target, and the pager jumps there without animation.
        initializeCategoryPagerAdapter()
        categoryIndex = selectedCategoryIndex
        binding.pager.setCurrentItem(categoryIndex, false)
        // Guards the lookup, since index 0 of an empty list would throw.
        if (!model.finalGridPagerList.isEmpty()) {
            activeMenuCategory = model.finalGridPagerList[categoryIndex]
        }
        // Posted, so it runs after the pager has had a pass to attach its page fragments, which
        // processCategoryPageSelected2 looks up by tag.
        binding.pager.post { processCategoryPageSelected2(categoryIndex) }
        initializeCategoryPagerChangeListener()
        initializeBottomBar()
    }

    /**
     * This getter has side effects: it consumes model.goToItem always, and model.goToCategory only
     * when a page matches. Labels are matched case-insensitively, e.g. pages [Dairy, Bakery] with
     * target "bakery" give 1.
     */
    private val selectedCategoryIndex: Int
        get() {
            Timber.tag("FinalGridFragment")
            Timber.d("getSelectedCategoryIndex()")
            var index = 0
            if (model.goToItem != null) {
                val goToCategory = model.goToItem!!.category
                var category: MenuCategoryObject? = null
                for (o in model.finalGridPagerList) {
                    if (o.itemLabel.equals(goToCategory, true)) {
                        category = o
                        break
                    }
                }
                // If no pager entry matches the goToItem category, indexOf(null) gives -1 and the
                // first page is used instead.
                index = model.finalGridPagerList.indexOf(category).coerceAtLeast(0)
                // The item and index are copied into locals, because model.goToItem is cleared
                // before the posted block runs.
                val goToItem = model.goToItem
                val pageIndex = index
                binding.pager.post {
                    // The page view tagged with the target index is looked up once the pager has
                    // laid out its pages; when there is none, no scroll is done.
                    val view = binding.pager.findViewWithTag<View>(pageIndex)
                    val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerGridView)
                    val adapter = recyclerView?.adapter as? ItemsGridViewAdapter<*>
                    val position = adapter?.displayedItems?.indexOf(goToItem) ?: -1
                    if (position > -1) {
                        // The scroll is posted again on the RecyclerView, so it runs once the list
                        // itself has had its layout pass.
                        recyclerView!!.post(ScrollToPositionRunnable(recyclerView, position))
                    }
                }
                model.goToItem = null
            } else if (model.goToCategory != null) {
                var finalCategory: MenuCategoryObject? = null
                for (o in model.finalGridPagerList) {
                    if (o.itemLabel.equals(model.goToCategory, true)) {
                        finalCategory = o
                        break
                    }
                }
                if (finalCategory != null) {
                    index = model.finalGridPagerList.indexOf(finalCategory)
                    // A category name that matches no page stays pending in the model, and the
                    // first page is used.
                    model.goToCategory = null
                }
            }
            Timber.tag("FinalGridFragment")
            Timber.d("getSelectedCategoryIndex(): INDEX : $index")
            return index
        }

    private fun initializeCategoryPagerAdapter() {
        Timber.tag("FinalGridFragment")
        Timber.d("initializeCategoryPagerAdapter()")
        pagerAdapter = CategoryPagerAdapter(
            childFragmentManager,
            this, categoriesHaveImages
        )
        binding.pager.adapter = pagerAdapter
        binding.pager.offscreenPageLimit = 0
        binding.slidingTabs.setCustomTabView(if (categoriesHaveImages) R.layout.sliding_tab_view_images else R.layout.sliding_tab_view, R.id.textView, R.id.imageView)
        binding.slidingTabs.setTabImageViewHidden(!categoriesHaveImages)
        // The tab strip is bound to the pager only after the adapter and tab layout are set, so
        // the tabs are made from the adapter's pages.
        binding.slidingTabs.setViewPager(binding.pager)
    }

    private fun initializeHeader() {
        Timber.tag("FinalGridFragment")
        Timber.d("initializeHeader()")
        // The whole header is hidden when Utilities.showStoreHeader() returns false; its inner
        // views are still filled.
        binding.header.root.visibility = if (Utilities.showStoreHeader()) View.VISIBLE else View.GONE
    }

    private fun initializeCategoryPagerChangeListener() {
        Timber.tag("FinalGridFragment")
        Timber.d("initializeCategoryPagerChangeListener()")
        binding.pager.addOnPageChangeListener(PageChangeListener(this))
    }

    /**
     * Entry point for every page selection. It records the index, tells the list pages through
     * PageSelectedEvent, and then works on the page fragment found by the tag
     * "android:switcher:<pager id>:<position>".
     */
    fun processCategoryPageSelected2(position: Int) {
        Timber.tag("FinalGridFragment")
        Timber.d("processCategoryPageSelected(position :$position)")
        categoryIndex = position
        EventBus.getDefault().post(FinalGridListFragment.PageSelectedEvent())
        var fragment: FinalGridListFragment?
        try {
            fragment =
                childFragmentManager.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position) as FinalGridListFragment?
        } catch (ex: Exception) {
            // A lookup that throws, or a tagged fragment of another type, ends the method quietly;
            // so does an absent page, two lines below.
            return
        }
        if (fragment == null) return
        // The loading flag is reset and the old scroll listener removed before a new one is
        // posted, so a page never holds two listeners.
        fragment.loadingData = false
        if (fragment.scrollListener != null) {
            fragment.binding.recyclerGridView.removeOnScrollListener(fragment.scrollListener!!)
        }
        fragment.binding.recyclerGridView.post { fragment.initScrollListener() }
        // The sub-categories button is rebound to the newly selected page, and the analytics
        // screen is named after that page's category.
        binding.subcategoriesButton.setOnClickListener(FragmentClickListener(fragment, 6))
        Segment.screen("Page: " + fragment.category)
        setTopBarTitle2()
    }

    fun setTopBar2() {
        Timber.tag("FinalGridFragment")
        Timber.d("setTopBar()")
        binding.titleBar.visibility = View.VISIBLE
        setTopBarTitle2()
        // The custom header uses the toolbar, which gets the title, the back navigation and the
        // optional category switcher. Otherwise a plain title text is shown, with an arrow when
        // categories can be switched.
        if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
            binding.titleTextLayout.visibility = View.GONE
            binding.toolbarLayout.visibility = View.VISIBLE
            // In Arabic, the back icon is mirrored to suit right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbarLayout.navigationIcon?.setAutoMirrored(true)
            }
            if (resources.getBoolean(R.bool.canSwitchCategories)) {
                binding.toolbarLayout.setOnClickListener(TitleClickListener(this, 5))
            }
            binding.toolbarLayout.setNavigationOnClickListener(ViewClickListener(this, 3))
        } else {
            binding.toolbarLayout.visibility = View.GONE
            binding.titleTextLayout.visibility = View.VISIBLE
            if (resources.getBoolean(R.bool.canSwitchCategories)) {
                binding.titleTextLayout.setOnClickListener(TitleClickListener(this, 5))
                binding.arrow.visibility = View.VISIBLE
            } else {
                binding.arrow.visibility = View.GONE
            }
        }
    }

    fun setTopBarTitle2() {
        Timber.tag("FinalGridFragment")
        Timber.d("setTopBarTitle()")

        // The selected page's category label is preferred; otherwise model.activeCategory's label
        // is used, and with neither set the title is cleared.
        if (activeMenuCategory!= null) {
            if(resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
                binding.toolbarLayout.title = activeMenuCategory!!.label
            }else {
                binding.titleText.text = activeMenuCategory!!.label
            }
        } else {
            if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
                binding.toolbarLayout.title =
                    model.activeCategory?.label ?: null
            }else {
                binding.titleText.text = model.activeCategory?.label ?: null
            }
        }

    }

    fun displayCategoriesPopup() {
        Timber.tag("FinalGridFragment")
        Timber.d("displayCategoriesPopup()")
        val popup = ListPopupDialog<MenuCategoryObject>(requireActivity(), R.layout.list_category_item)
        popup.setCancelableAndVisible(true)
        val list = ArrayList<MenuCategoryObject>()
        // Categories are listed in the service's own order. Those without an item image take the
        // matching home-page item image by label, set in place on the category object.
        for (category in activeService!!.categories!!) {
            // Fall back to the home page image when the category has none
            if (Utilities.isEmpty(category.itemImageUrl)) {
                category.imageUrl1 = model.getCategoryImageFromHomePageItems(category.label)
            }
            category.viewType = 1
            list.add(category)
        }
        popup.setItems(list)
        popup.setOnItemClick(FinalGridFragmentDisplayCategoriesPopupClosure(popup, this))
        popup.showPopup()
    }

    private fun initializeBottomBar() {
        Timber.tag("FinalGridFragment")
        Timber.d("initializeBottomBar()")
        // The bar's click handler is set once here; updateBottomBar2 only refreshes what the bar
        // shows.
        binding.containerBottom.setOnClickListener(BottomBarClickListener(this, 5))
        updateBottomBar2()
    }

    fun updateBottomBar2() {
        Timber.tag("FinalGridFragment")
        Timber.d("updateBottomBar()")
        // The basket is recalculated first, so the subtotal and item count shown below are
        // current.
        model.calculateBasket()
        // The bar is handled only when the nav bar resource is off; with the nav bar on, this
        // method leaves the bar as it is.
        if (!resources.getBoolean(R.bool.showNavBar)) {
            if (model.isCartUsed) {
                binding.containerBottom.visibility = View.VISIBLE
                binding.totalPrice.text = model.getSubTotal(requireActivity())
                // Exactly 1 item takes the singular label; any other count, including 0, takes the
                // plural.
                if (model.itemCount == 1) {
                    binding.itemLabel.text = resources.getString(R.string.item)
                } else {
                    binding.itemLabel.text = resources.getString(R.string.items)
                }
                binding.totalItems.text = Utilities.formatNumber(
                    model.itemCount
                )
            } else {
                binding.containerBottom.visibility = View.GONE
            }
        }
    }

    fun updateFavoriteColor2() {
        Timber.tag("FinalGridFragment")
        Timber.d("updateFavoriteColor()")
        // Favourite stores get the fill colour and others light grey, applied as a background tint
        // on the favourite box.
        val res =
            if (activeService!!.isFavoriteStore) R.color.favoriteFillColor else R.color.color_light_grey
        ViewCompat.setBackgroundTintList(
            binding.header.favoriteBox,
            ContextCompat.getColorStateList(requireActivity(), res)
        )
    }
}
