/*
 * Shows the home screen's sections in a RecyclerView, picking a layout and view holder from each
 * item's numeric view type, then filling that holder's nested list (stores, blocks, providers,
 * tags, banners, products, locations) on bind. Each view holder builds its inner adapter and
 * layout manager once in its constructor, and onBindViewHolder only pushes the current section's
 * data into it, so recycled holders reuse them. Every content change goes through setItems, which
 * diffs the old displayed list against the new one, replaces it in place and notifies the
 * RecyclerView. The search filter scans the constructor's list for store sections and publishes
 * either one vertical results section or a single no-results row. Several holders read shared data
 * from servicesModel: providers, tags, default locations and pickup stores.
 */
package com.dravirel.module.presentation.home

import ui.adapter.BannerPagerAdapter
import ui.adapter.MarketTagAdapter
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvarel.R
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.HomePageBannersBinding
import com.dravirel.module.databinding.HomePageBlockBinding
import com.dravirel.module.databinding.HomePageFullItemBinding
import com.dravirel.module.databinding.HomePageNoServiceStorePickupBinding
import com.dravirel.module.databinding.HomePageNoServicesBinding
import com.dravirel.module.databinding.HomePageProductsBinding
import com.dravirel.module.databinding.HomePageProvidersBinding
import com.dravirel.module.databinding.HomePageStoresBinding
import com.dravirel.module.databinding.ItemNoResultsBinding
import com.dravirel.module.databinding.ItemStoreTagsBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.DefaultLocation
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.HomePageItemBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.lists.items.NoResultsItem
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.MarketTag
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.material.tabs.TabLayoutMediator
import app.home.ItemComparator
import app.homeblock.BaseListAdapter
import app.homeblock.HomePageBlockAdapter
import app.home.StoresAdapter
import app.homeblock.ThrottledPositionClick
import list.ListItemAdapter
import app.ui.listeners.ListDiffCallback
import tabs.TabStrategies
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Works with two lists: items, the list passed in, which the filter always searches, and
 * displayedItems from the base class, which is what the rows show and what setItems rewrites.
 */
class HomePageAdapter(context: FragmentActivity, val fragment: Fragment, val items: ArrayList<IListItem>) :
    BaseListAdapter<IListItem>(context, items, false, false), Filterable {


    init {
        // Uses the same diff-and-replace path as later updates, so the initial sections end up in
        // displayedItems.
        setItems(items)
    }

    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type maps to one layout and holder. The eight block types share one layout and
        // differ only in the grid span count that BlockViewHolder derives from viewType. Any type
        // not listed here, including 999 and 888 from getItemViewType, falls to the else branch
        // and gets a stores row.
        when (viewType) {
            11 -> {
                val binding: HomePageFullItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_full_item,
                        parent,
                        false,
                        null
                    )
                return FullItemViewHolder(binding)
            }

            400 -> {
                val binding: HomePageProvidersBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_providers,
                        parent,
                        false,
                        null
                    )
                return ProvidersViewHolder(binding)
            }

            200 -> {
                val binding: HomePageNoServicesBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_no_services,
                        parent,
                        false,
                        null
                    )
                return NoServiceViewHolder(binding)
            }

            1200 -> {
                val binding: HomePageNoServiceStorePickupBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_pickup_no_service,
                        parent,
                        false,
                        null
                    )
                return NoServiceStorePickupViewHolder(binding)
            }

            500, 502, 503, 504, 600, 5021, 5031, 5041 -> {
                val binding: HomePageBlockBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_block,
                        parent,
                        false,
                        null
                    )
                // viewType is passed on as BlockViewHolder's position argument, which picks the
                // span count.
                return BlockViewHolder(binding, viewType)
            }

            300 -> {
                val binding: HomePageStoresBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_stores,
                        parent,
                        false,
                        null
                    )
                // As with blocks, the view type and not an adapter position is passed as the
                // position argument.
                return StoresViewHolder(binding, viewType)
            }

            700 -> {
                val binding: HomePageProductsBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_products,
                        parent,
                        false,
                        null
                    )
                return ProductsViewHolder(binding)
            }

            800 -> {
                val binding: HomePageBannersBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_banners,
                        parent,
                        false,
                        null
                    )
                return BannersViewHolder(binding)
            }

            9021 -> {
                val binding: ItemNoResultsBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_no_results,
                        parent,
                        false,
                        null
                    )
                return NoResultsViewHolder(binding)
            }

            9022 -> {
                val binding: ItemStoreTagsBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_store_tags,
                        parent,
                        false,
                        null
                    )
                return StoreTagsViewHolder(binding)
            }

            else -> {
                val binding: HomePageStoresBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.home_page_stores,
                        parent,
                        false,
                        null
                    )

                return StoresViewHolder(binding, viewType)
            }
        }
    }

    override fun getFilter(): Filter {
        // The map lives outside the Filter object and is emptied at the start of each filtering
        // pass; keys are item ids, so a store matched twice appears once.
        val resultMap = HashMap<String, HomePageItemBean>()
        return object : Filter() {
            // The query is trimmed of leading and trailing characters up to and including the
            // space, so "  sushi " becomes "sushi". A query that trims to nothing skips the search
            // and returns displayedItems itself, which publishResults recognises by identity.
            protected override fun performFiltering(query: CharSequence): FilterResults {
                resultMap.clear()
                var constraint: CharSequence? = query
                constraint = constraint.toString().trim { it <= ' ' }
                if (constraint.isNotEmpty()) {
                    // Searches items, the constructor's list, not displayedItems, so a second
                    // query scans all sections again rather than the previous results. Only
                    // sections of type STORES are searched, so other sections never produce
                    // matches.
                    for (item in items) {
                        if (item is HomePageCategoryBean) {
                            val group: HomePageCategoryBean = item
                            if (group.type === HomePageCategoryBean.Type.STORES) {
                                for (gItem in group.items) {
                                    // This whole-label check ignores case; the per-word check
                                    // below lowercases both sides, so "pizza" still matches a
                                    // label "Best Pizza" through the word "Pizza".
                                    if ((gItem.itemLabel ?: "").contains(constraint, true)) {
                                        // When the same id shows up in a later section, the
                                        // instance from the first section is kept.
                                        if (!resultMap.containsKey(gItem.getItemId())) {
                                            resultMap[gItem.getItemId()] = gItem
                                        }
                                    } else {
                                        // Otherwise match the query against each word of the label
                                        val values =
                                            (gItem.itemLabel ?: "").split(" ".toRegex())
                                                .toTypedArray()
                                        // Splitting on single spaces gives empty words where there
                                        // are double spaces; an empty word cannot contain the
                                        // non-empty trimmed query, so those never match.
                                        for (word in values) {
                                            if (word.lowercase(Locale.getDefault())
                                                    .contains(constraint.toString().lowercase(Locale.getDefault()), false)
                                            ) {
                                                if (!resultMap.containsKey(gItem.getItemId())) {
                                                    resultMap[gItem.getItemId()] = gItem
                                                }
                                                // One matching word is enough for the item, so the
                                                // scan of its remaining words stops here.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The matches come from a HashMap, so the results section does not keep the
                    // order the stores had in their source sections.
                    val products: ArrayList<IListItem> = ArrayList<IListItem>()
                    if (!resultMap.values.isEmpty()) {
                        // The results section is rebuilt on every pass. It always has type STORES
                        // and vertical layout, and it carries a localized label and sortOrder
                        // -100.
                        val group = HomePageCategoryBean()
                        group.sortOrder = -100
                        group.label = context.getString(R.string.search_results)
                        group.type = HomePageCategoryBean.Type.STORES
                        group.items.addAll(resultMap.values)
                        group.setLayout(HomePageCategoryBean.Layout.VERTICAL)
                        products.add(group)
                    } else {
                        // With no matches the new list holds just a NoResultsItem, so every other
                        // section leaves the screen while the search is active.
                        products.add(NoResultsItem())
                    }

                    // The new items are returned here and swapped into the displayed list by
                    // publishResults on the main thread.
                    return FilterResults().also { it.values = products }
                }
                val filterResults = FilterResults()
                filterResults.values = displayedItems
                return filterResults
            }

            protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The identity check keeps the empty-query case away from setItems. setItems
                // clears the displayed list before adding newItems, so passing displayedItems to
                // it would leave the list empty.
                if (results.values !== displayedItems) {
                    // Both branches of performFiltering put an ArrayList<IListItem> into values,
                    // which is what this unchecked cast relies on.
                    setItems(results.values as ArrayList<IListItem>)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns 999 for the header row and 888 for the footer when the base class flags are set.
     * Otherwise it returns the item's own itemViewType, and the item must be non-null at that
     * position or the !! throws.
     */
    override fun getItemViewType(position: Int): Int {
        // Header view type
        if (hasHeader && position == 0)
            return 999

        // Footer view type
        if (hasFooter && isLastPosition(position))
            return 888

        val item = getItem(position)
        return item!!.itemViewType
    }

    override fun setItems(newItems: ArrayList<IListItem>) {
        // The order of steps matters: calculateDiff must run before clear(), because the callback
        // compares against the same list object that clear() empties. The displayed list object is
        // reused, so anyone holding it sees the new contents.
        val diffCallback = ListDiffCallback(getDisplayedItems(), newItems)
        val result: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(diffCallback)
        getDisplayedItems().clear()
        getDisplayedItems().addAll(newItems)
        result.dispatchUpdatesTo(this)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoresViewHolder) {
            // Every section bound to a stores row must be an IListItemGroup, or the cast throws.
            val group: IListItemGroup? = getItem(position) as IListItemGroup?

            if (group != null) {
                // A non-empty label gets 20dp of top padding and full opacity. An empty or null
                // label gets zero padding and alpha 0.
                if ((group.itemLabel ?: "").length > 0) {
                    viewHolder.binding.headerText.setPadding(
                        0,
                        Utilities.dp(20),
                        0,
                        0
                    )
                    viewHolder.binding.headerText.setAlpha(1.0f)
                    viewHolder.binding.headerText.setText(group.itemLabel)
                } else {
                    viewHolder.binding.headerText.setPadding(0, 0, 0, 0)
                    // Alpha 0 rather than GONE keeps the view in the layout at zero padding. It
                    // also hides any text left from a recycled holder, since setText is not called
                    // in this branch.
                    viewHolder.binding.headerText.setAlpha(0.0f)
                }
                // The section's items must really be an ArrayList, or this cast throws.
                val newItems: ArrayList<IListItem> =
                    group.items as ArrayList<IListItem>

                viewHolder.adapter.setItems(newItems)
            }

        } else if (viewHolder is BannersViewHolder) {
            val group: IListItemGroup? = getItem(position) as IListItemGroup?

            if (viewHolder.adapter == null) {
                viewHolder.adapter = BannerPagerAdapter(fragment)
                viewHolder.binding.viewPager.setOffscreenPageLimit(1)

                viewHolder.binding.viewPager.setAdapter(viewHolder.adapter)

                // Attached only when the adapter is first created, so rebinding the same holder
                // never attaches a second mediator to the same tabs and pager.
                TabLayoutMediator(
                    viewHolder.binding.tabLayout, viewHolder.binding.viewPager, TabStrategies.rowListMapper
                ).attach()
            }
            val adapter: BannerPagerAdapter? =
                viewHolder.adapter

                // Every child must be a HomePageItemBean, or the cast throws. Children whose
                // getBannerDto() returns null are dropped, so the page count can be smaller than
                // the section's item count.
                val banners: List<BannerDto> =
                    group!!.items.mapNotNull { (it as HomePageItemBean).getBannerDto() }

                // The diff is computed against the pager adapter's current list before that list
                // is cleared, the same order setItems uses.
                val diffCallback = ListDiffCallback(adapter!!.getItems(), banners)
                val result = DiffUtil.calculateDiff(diffCallback)
                adapter.getItems().clear()
                adapter.getItems().addAll(banners)
                result.dispatchUpdatesTo(adapter)

                adapter.notifyDataSetChanged()

            // The dots are hidden for fewer than two banners.
            if (banners.size < 2)
            viewHolder.binding.tabLayout.visibility = View.GONE
            else
                viewHolder.binding.tabLayout.visibility = View.VISIBLE


        } else if (viewHolder is NoServiceViewHolder) {
            // The section itself is not used. The holder rebuilds its list from servicesModel's
            // default locations on every bind.
            val group: IListItemGroup? = getItem(position) as IListItemGroup?
            viewHolder.refreshLocations()
        } else if (viewHolder is ProductsViewHolder) {
            val group: IListItemGroup? = getItem(position) as IListItemGroup?

            val v: ProductListView =
                viewHolder.binding.productListView

                // A null label is passed on as an empty string. The section's items and
                // collectionData go to ProductListView unchanged.
                v.bindItems(group!!.itemLabel ?: "", group.items, group.collectionData, false)

        } else if (viewHolder is FullItemViewHolder) {
            // Only the first child of the section is shown, and an empty section throws at
            // items[0].
            val group: IListItemGroup? = getItem(position) as IListItemGroup?

                val item: IListItem = group!!.items[0]
                viewHolder.binding.image.setImageURI(item.itemImageUrl)
                viewHolder.binding.label.setText(item.itemLabel)

        } else if (viewHolder is BlockViewHolder) {
            // The item here must be a HomePageCategoryBean, because getShowLabel and
            // getTextAlignment come from it. The header shows only when the label is non-empty and
            // getShowLabel is true.
            val group: HomePageCategoryBean? = getItem(position) as HomePageCategoryBean?

                if ((group!!.itemLabel ?: "").length > 0 && group.getShowLabel()) {
                    viewHolder.binding.headerText.setPadding(
                        0,
                        Utilities.dp(20),
                        0,
                        0
                    )
                    viewHolder.binding.headerText.setAlpha(1.0f)
                    viewHolder.binding.headerText.setText(group.itemLabel)
                    viewHolder.binding.headerText.setVisibility(View.VISIBLE)
                } else {
                    viewHolder.binding.headerText.setPadding(
                        0,
                        Utilities.dp(0),
                        0,
                        0
                    )
                    viewHolder.binding.headerText.setAlpha(0.0f)
                    // This header becomes GONE, while the stores header stays in the layout at
                    // alpha 0.
                    viewHolder.binding.headerText.setVisibility(View.GONE)
                }

            var alignment: String? = group.getTextAlignment()
            // A null alignment leaves labelPosition as it was, which on a recycled holder may be
            // another section's value.
            if (alignment != null) {
                viewHolder.adapter.labelPosition = alignment
            }
            // Collections are only shown when they point to a service
            val newItems: ArrayList<IListItem> = ArrayList<IListItem>()
            // Example: a COLLECTION item with a service slug, a COLLECTION item without one, and
            // an item of any other type give two shown items. Only the slug-less collection is
            // dropped.
            for (item in group.items) {
                if (item.getType() != null && item.getType() == "COLLECTION") {
                    if (item.getServiceSlug() != null) newItems.add(item)
                } else newItems.add(item)
            }

                viewHolder.adapter.setItems(newItems)


            // Read from resources, so every block section shows or hides the button the same way,
            // whatever its data.
            if (viewHolder.itemView.context.resources.getBoolean(R.bool.showViewAllInHomePageBlock)) {
                viewHolder.binding.viewAll.visibility = View.VISIBLE
            } else {
                viewHolder.binding.viewAll.visibility = View.GONE
            }

        } else if (viewHolder is ProvidersViewHolder) {
            val group: IListItemGroup? = getItem(position) as IListItemGroup?

            val header: TextView =
                viewHolder.binding.headerText

                // A null label is passed straight to setText.
                header.setText(group!!.itemLabel)


                val items: List<IListItem> =
                    group.items

                val providers = ArrayList<IListItem>()
                // Each child must be a HomePageItemBean. Its component4() value is used as a
                // provider id and looked up in servicesModel. Ids with no provider are skipped,
                // and the list shown holds servicesModel's provider objects, not the section's own
                // items.
                for (item in items) {
                    val providerId = (item as HomePageItemBean).component4()
                    if (servicesModel.findProviderById(providerId) != null) {
                        providers.add(servicesModel.findProviderById(providerId)!!)
                    }
                }

                // The sort replaces the order the section listed its providers in.
                providers.sortWith(ItemComparator.SERVICE_SORTER)

                viewHolder.adapter.setItems(providers)


        } else if (viewHolder is StoreTagsViewHolder) {
            val group: HomePageCategoryBean? = getItem(position) as HomePageCategoryBean?

                val header: TextView =
                    viewHolder.binding.headerText

                header.setText(group!!.itemLabel)

                val tagsList = ArrayList<MarketTag>()
                // Every child must be a HomePageItemBean, and its component4() tag id must be a
                // key of getTagsMap(), or tag!! throws.
                for (item in group.items) {
                    val itemBean: HomePageItemBean = item as HomePageItemBean
                    val tagId = itemBean.component4()
                    val tag = servicesModel.getTagsMap()[tagId]
                    tagsList.add(tag!!)
                }
                val alignment: String? = group.getTextAlignment()
                if (alignment != null) {
                    // Each StoreTagsViewHolder has its own tags adapter, so this updates only this
                    // row.
                    viewHolder.adapter.alignment = alignment
                }

                    // The tags are replaced as a whole and the inner list is fully redrawn, with
                    // no diff.
                    viewHolder.adapter.tags = tagsList
                    viewHolder.adapter.notifyDataSetChanged()


        }
    }

    /**
     * Returns the base class's displayed list, the same object setItems changes in place and
     * performFiltering returns for an empty query.
     */
    override fun getDisplayedItems(): ArrayList<IListItem> {
        return displayedItems
    }

    /**
     * Inflates nothing.
     */
    override fun inflateFooter(inflater: LayoutInflater, parent: ViewGroup) {
    }

    /**
     * Owns one vertical StoresAdapter for its whole life; each bind only replaces that adapter's
     * items.
     */
    inner class ProvidersViewHolder(val binding: HomePageProvidersBinding) : ItemViewHolder(
        binding.getRoot()
    ) {
        var adapter: StoresAdapter


        init {
            val pAdapter: StoresAdapter =
                StoresAdapter(context, ArrayList<IListItem>())
            adapter = pAdapter
            // The listener gets both this outer adapter and the inner provider adapter.
            pAdapter.setClickListener(HomeStoresItemListener(this@HomePageAdapter, pAdapter))

            binding.providersListView.setLayoutManager(
                LinearLayoutManager(
                    binding.getRoot().context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            binding.providersListView.setAdapter(adapter)
        }

    }


    /**
     * Taps on the image are handled by HomeCategoryClickListener, which receives the outer adapter
     * and this holder.
     */
    inner class FullItemViewHolder(val binding: HomePageFullItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            binding.image.setOnClickListener(HomeCategoryClickListener(this@HomePageAdapter, this))
        }
    }

    inner class NoServiceViewHolder(val binding: HomePageNoServicesBinding) :
        ItemViewHolder(
            binding.getRoot()
        ) {
        /**
         * Wraps the locations list below; refreshLocations changes that same list and then
         * notifies the adapter.
         */
        val locationsAdapter: ListItemAdapter


        val locations = ArrayList<IListItem>()


        init {
            // Checked once, when the holder is created, so a later change in whether locations may
            // be changed does not reach existing holders.
            if (Utilities.isLocationChangeAllowed())
                binding.changeLocationButton.visibility = View.VISIBLE
            else binding.changeLocationButton.visibility = View.GONE

            locationsAdapter = ListItemAdapter(context, locations, false, false)
            locationsAdapter.setClickListener(SearchLocationClickListener(this@HomePageAdapter, locationsAdapter))


            binding.defaultLocationsList.setLayoutManager(
                LinearLayoutManager(
                    binding.getRoot().context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            binding.defaultLocationsList.setAdapter(locationsAdapter)

            binding.changeLocationButton.setOnClickListener {
                // Opens the address popup with a callback that gets a reference to the outer
                // adapter.
                ViewRouter.getInstance().showAddressPopup(
                    context,
                    R.string.select_an_address,
                    null,
                    false,
                    true,
                    callback = HomePageAdapterNoServiceViewHolderClosure2x1(this@HomePageAdapter)
                )
            }

            // Fills the list once at creation. onBindViewHolder calls this again on every bind.
            refreshLocations()
        }



        /**
         * Rebuilds the location rows from servicesModel.getDefaultLocations(). Each row shows the
         * location's label, has its country as the description and a colourised pin icon, and
         * carries the location as data for the click listener.
         */
        fun refreshLocations() {
            locations.clear()

            val defaultLocations: List<DefaultLocation> =
                servicesModel.getDefaultLocations()


                for (location in defaultLocations) {
                    val searchResult = SearchResultItem()
                    searchResult.label = location.getLabel()
                    searchResult.description = location.getCountry()
                    searchResult.icon = R.drawable.pin_simple
                    searchResult.colorizeIcon = true
                    searchResult.data = location
                    locations.add(searchResult)
                }


            // The note is only ever made visible here and is never hidden, so its visibility while
            // the flag is false comes from the layout.
            if (context.resources.getBoolean(R.bool.showSorryNoteOnNoService)) {
                binding.layoutNote.visibility = View.VISIBLE
            }

            // The header is GONE when there are no locations and shown again once locations
            // appear.
            if (locations.size > 0) {
                binding.tvHeader.visibility = View.VISIBLE

                var header: String = context.getString(R.string.header_available_areas)
                // When the runOperation resource is true and the stored IS_OPERATIONS preference
                // is true, the header becomes header_available_areas followed by a space and
                // header_operation_country. If either is false, the header is
                // header_available_areas alone.
                if (context.resources.getBoolean(R.bool.runOperation)) {
                    val appContext: Context = ServicesModel.instance().appContext
                    val sharedPreferences: SharedPreferences =
                        appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                    val isOperation: Boolean =
                        sharedPreferences.getBoolean(PreferencesEnums.IS_OPERATIONS.key, false)
                    if (isOperation) header +=
                        " " + context.getString(R.string.header_operation_country)
                }
                binding.tvHeader.text = header
            } else {
                binding.tvHeader.visibility = View.GONE
            }


            // Needed because locations is changed directly rather than through the adapter.
            locationsAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Reads the pickup stores only at holder creation, so later changes to servicesModel's pickup
     * stores are not shown until a new holder is made.
     */
    inner class NoServiceStorePickupViewHolder(val binding: HomePageNoServiceStorePickupBinding) :
        ItemViewHolder(
            binding.getRoot()
        ) {


        init {
            // With no pickup stores only the note is shown, and no list adapter is created.
            if (servicesModel.getPickupStores().isEmpty()) {
                binding.pickupStoresLayout.visibility = View.GONE
                binding.layoutNote.visibility = View.VISIBLE
            } else {
                binding.pickupStoresLayout.visibility = View.VISIBLE
                binding.layoutNote.visibility = View.GONE

                val stores = ArrayList<IListItem>()

                    for (store in servicesModel.getPickupStores()) {
                        stores.add(SearchResultItem(store))
                    }

                val storesAdapter = ListItemAdapter(context, stores)
                // Each store is wrapped in a SearchResultItem. Selection is handled by
                // SearchStoreSelectListener, which also gets the outer adapter.
                storesAdapter.useShimmer = true
                storesAdapter.setClickListener(
                    SearchStoreSelectListener(
                        storesAdapter,
                        this@HomePageAdapter
                    )
                )

                binding.storesList.setLayoutManager(
                    LinearLayoutManager(
                        binding.getRoot().context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                binding.storesList.setAdapter(storesAdapter)
            }
        }
    }


    /**
     * Has no branch in onBindViewHolder, so the row shows only its layout.
     */
    inner class NoResultsViewHolder(binding: ItemNoResultsBinding) : ItemViewHolder(
        binding.getRoot()
    )

    /**
     * adapter stays null until the first bind creates the pager adapter.
     */
    inner class BannersViewHolder(val binding: HomePageBannersBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        private val defaultPosition = 0
        var adapter: BannerPagerAdapter? = null


    }

    /**
     * position carries the view type passed by createItemViewHolder, and it is handed on to
     * StoresAdapter.
     */
    inner class StoresViewHolder(val binding: HomePageStoresBinding, position: Int) :
        ItemViewHolder(
            binding.getRoot()
        ) {
        var adapter: StoresAdapter


        init {

            binding.list.setLayoutManager(
                LinearLayoutManager(
                    binding.getRoot().context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )

            adapter = StoresAdapter(context, ArrayList(), position)
            adapter.setClickListener(object :
                ThrottledPositionClick<HomePageItemBean>(adapter) {
                override fun onItemSelected(item: HomePageItemBean?, position: Int?) {
                    // itemViewType is this holder's type. Stores rows created through the else
                    // branch of createItemViewHolder have other types, so taps on their items do
                    // nothing.
                    if (itemViewType == 300 || itemViewType == 400) {
                        // context must be a MyAppCompatActivity, or the cast throws on tap.
                        ViewRouter.getInstance().goToServiceProvider(
                            context as MyAppCompatActivity,
                            item?.getServiceSlug(),
                            null,
                            null,
                            null,
                            item?.collectionData
                        )
                    }
                }
            })

            binding.list.setAdapter(adapter)
        }
    }

    /**
     * position carries the view type passed by createItemViewHolder.
     */
    inner class BlockViewHolder(val binding: HomePageBlockBinding, position: Int) :
        ItemViewHolder(
            binding.getRoot()
        ) {
        var adapter: HomePageBlockAdapter


        init {

            val numSpan: Int
            // Example: type 503 gives 3 spans and 5041 gives 4. Types 500 and 600 fall to the
            // default of 1, which makes every cell fill the row.
            when (position) {
                400 -> numSpan = 1
                5021 -> numSpan = 2
                5031 -> numSpan = 3
                5041 -> numSpan = 4
                502 -> numSpan = 2
                503 -> numSpan = 3
                504 -> numSpan = 4
                else -> numSpan = 1
            }

            val manager: GridLayoutManager =
                SnappingGridLayoutManager(
                    context,
                    numSpan
                )
            binding.list.setLayoutManager(manager)
            adapter = HomePageBlockAdapter(context, ArrayList(), position)

            binding.list.setAdapter(adapter)

            val listener: HomePageItemClickListener =
                HomePageItemClickListener(this@HomePageAdapter, this, adapter)
            // The same listener handles taps on the block's items and on its view-all button.
            adapter.itemListener = listener
            binding.viewAll.setOnClickListener(listener)

            // Items of view type 1 take a single span, all others fill the row
            manager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Example with numSpan 3: three items of inner type 1 share a row, and an item
                    // of any other type takes all 3 spans on a row of its own.
                    override fun getSpanSize(position: Int): Int {
                        val viewType: Int = adapter.getItemViewType(position)
                        return if (viewType != 1) numSpan else 1
                    }
                }
        }
    }


    /**
     * Holds no state of its own. Binding goes straight to the ProductListView inside the layout.
     */
    inner class ProductsViewHolder(val binding: HomePageProductsBinding) :
        ItemViewHolder(
            binding.getRoot()
        )


    inner class StoreTagsViewHolder(val binding: ItemStoreTagsBinding) :
        ItemViewHolder(
            binding.getRoot()
        ) {
        /**
         * Each tags row has its own MarketTagAdapter, created with the holder and fed new tags on
         * every bind.
         */
        val adapter: MarketTagAdapter = MarketTagAdapter(
            context,
            ArrayList()
        )

        init {
            binding.list.setLayoutManager(
                LinearLayoutManager(
                    binding.getRoot().context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            binding.list.setAdapter(adapter)
        }
    }

}
