/*
 * Lists search page categories in a RecyclerView, each row holding a nested list of items, and
 * filters store entries by a text query. getFilter scans the constructor's items list for STORES
 * categories and collects matching items by itemId. It then wraps them in one synthetic results
 * category, or a NoResultsItem when nothing matches. publishResults hands that list to setItems,
 * which diffs it against displayedItems. Each StoresViewHolder owns a nested
 * SearchCollectionAdapter set up by layout, and it sends item taps to ViewRouter based on the
 * item's fields.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixvarel.R
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.SearchPageStoresBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.libs.SnappingLinearLayoutManager
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.SearchPageItemBean
import com.dravirel.module.ui.lists.items.NoResultsItem
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.IListItemGroup
import com.dravirel.module.ui.model.ViewRouter

import app.homeblock.BaseListAdapter
import app.homeblock.DebouncedClickListener
import app.homeblock.ThrottledPositionClick
import app.homeblock.SearchCollectionAdapter
import app.ui.listeners.ListDiffCallback


import java.util.HashMap
import java.util.Locale

class SearchResultsAdapter(
    context: FragmentActivity,
    private val fragment: Fragment,
    private val items: ArrayList<IListItem>,
    layoutType: SearchPageCategoryBean.Layout
) : BaseListAdapter<IListItem>(context, items, false, false), Filterable {

    /**
     * Holds the non-null layoutType from the constructor, and createItemViewHolder unwraps it with
     * !!.
     */
    val layout: SearchPageCategoryBean.Layout? = layoutType

    override fun getDisplayedItems(): ArrayList<IListItem> = displayedItems

    override fun setItems(newItems: ArrayList<IListItem>) {

        // The callback is given the live displayedItems list, so the diff must be computed before
        // that list is cleared and refilled below.
        val diffCallback = ListDiffCallback(this.displayedItems, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.displayedItems.clear()
        this.displayedItems.addAll(newItems)

        diffResult.dispatchUpdatesTo(this)
        // After the diff updates are dispatched, every row is also redrawn.
        notifyDataSetChanged()
    }




    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both branches inflate the same layout and holder; viewType only matters because it is
        // passed on to the nested SearchCollectionAdapter.
        when(viewType) {
            600 -> {
                val itemBinding: SearchPageStoresBinding = DataBindingUtil.inflate(inflater, R.layout.search_page_stores, parent, false)
                return StoresViewHolder(itemBinding, viewType, layout!!)
            }
            else -> {
                val itemBinding: SearchPageStoresBinding = DataBindingUtil.inflate(inflater, R.layout.search_page_stores, parent, false)
                return StoresViewHolder(itemBinding, viewType, layout!!)
            }
        }
    }

    override fun getFilter(): Filter {
        val matchedStores: MutableMap<String?, SearchPageItemBean> =  HashMap()
        // matchedStores is created once per getFilter call and emptied at the start of each
        // filtering pass.
        return object : Filter() {
            override fun performFiltering(query: CharSequence): Filter.FilterResults {
                matchedStores.clear()
                // Trims every character at or below space, so "  pizza " becomes "pizza".
                val filterText = query.toString().trim { it <= ' ' }
                var filtered: ArrayList<IListItem>? = null

                // A blank query skips the scan and leaves filtered null.
                if (!filterText.isNullOrEmpty()) {
                    var category: SearchPageCategoryBean
                    for (groupItem in items) {
                        if (groupItem is SearchPageCategoryBean) {
                            category = groupItem as SearchPageCategoryBean
                            if (category.type === SearchPageCategoryBean.Type.STORES) {
                                for (item: SearchPageItemBean in category.items) {
                                    // The first test is a case-insensitive substring match on the
                                    // whole label, so "zza h" matches "Pizza Hut".
                                    if (item.itemLabel.contains(filterText, true)
                                    ) {
                                        // Items are keyed by itemId, so an item that appears in
                                        // several categories is kept once, the first time it is
                                        // seen. Items whose itemId is null all share the null key.
                                        if (!matchedStores.containsKey(item.itemId)) {
                                            matchedStores[item.itemId] = item
                                        }
                                    } else {
                                        // compare the query with each word of the label, ignoring case
                                        val words = item.itemLabel.split(
                                            " ".toRegex()
                                        ).toTypedArray()
                                        // The fallback lowercases each space-separated word and
                                        // the query with the default locale, then checks
                                        // containment.
                                        for (word: String in words) {
                                            if (word.lowercase(Locale.getDefault()).contains(filterText.lowercase(
                                                        Locale.getDefault()
                                                    ), false)
                                            ) {
                                                if (!matchedStores.containsKey(item.itemId)) {
                                                    matchedStores[item.itemId] = item
                                                }
                                                // Stops at the first matching word, since one match
                                                // is enough to keep the item.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    val result: ArrayList<IListItem> = ArrayList()
                    if (!matchedStores.values.isEmpty()) {
                        // Every match goes into one synthetic STORES category. Its items follow
                        // HashMap iteration order, not the order of the source categories.
                        val storeResult = SearchPageCategoryBean()
                        // A sortOrder of -100 ranks this category below ordinary non-negative
                        // orders wherever sorting by sortOrder is applied.
                        storeResult.sortOrder = -100
                        storeResult.label = context.getString(R.string.search_results)
                        storeResult.type = SearchPageCategoryBean.Type.STORES
                        storeResult.items.addAll(matchedStores.values)
                        // VERTICAL makes its row a three-column grid with the header and "view
                        // all" hidden; see StoresViewHolder's init.
                        storeResult.layout = SearchPageCategoryBean.Layout.VERTICAL
                        result.add(storeResult)
                    } else {
                        val noStoreResult = NoResultsItem()
                        // When a non-blank query matches nothing, the list becomes a single
                        // NoResultsItem.
                        result.add(noStoreResult)
                    }
                    // performFiltering runs on the Filter's worker thread, so the new list is
                    // handed to publishResults to be applied on the main thread.
                    filtered = result
                }

                val filterResults = Filter.FilterResults()
                // For a blank query the returned values are the adapter's own list, not a copy;
                // publishResults then only refreshes.
                filterResults.values = filtered ?: displayedItems
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence,
                results: Filter.FilterResults
            ) {
                val newItems = results.values
                // This identity check separates the blank-query case, which returns displayedItems
                // itself, from a freshly built result list. Only a new list goes through setItems.
                if (newItems is ArrayList<*> && newItems !== displayedItems) {
                    @Suppress("UNCHECKED_CAST")
                    setItems(newItems as ArrayList<IListItem>)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * No footer view is inflated.
     */
    override fun inflateFooter(inflater: LayoutInflater, parent: ViewGroup) {

    }

    /**
     * The header row takes 999 and the footer row takes 888; every other position uses the item's
     * own itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if(hasHeader && position == 0) {
            return 999
        }else if(hasFooter && isLastPosition(position)) {
            return 888
        }

        // A null item at a content position throws here.
        val currentItem = getItem(position)!!
        return currentItem.itemViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if(viewHolder is StoresViewHolder) {
            // A null or non-group item leaves the row as previously bound.
            val g = getItem(position) as? IListItemGroup
            if (g != null) {
                viewHolder.binding.headerText.text = g.itemLabel

                // The group's items are cast unchecked and replace the nested adapter's contents
                // on every bind.
                viewHolder.adapter.setItems(g.items as ArrayList<IListItem>)

                // A new listener is set on each bind, replacing the previous one, so "view all"
                // always opens the collection for the group bound most recently.
                viewHolder.binding.viewAll.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View) {
                        ViewRouter.getInstance()
                            .viewSearchPageCollection(fragment.activity, g.itemLabel)
                    }
                })

            }
        }
    }

    /**
     * The layout is fixed when the holder is created. Because the adapter passes its single layout
     * value, all rows share one arrangement.
     */
    inner class StoresViewHolder(
        val binding: SearchPageStoresBinding,
        viewType: Int,
        layout: SearchPageCategoryBean.Layout
    ) :
        ItemViewHolder(binding.root) {
        /**
         * The nested adapter starts empty and is filled in onBindViewHolder.
         */
        val adapter = SearchCollectionAdapter(context, ArrayList(), viewType, layout)

        init {
            // HORIZONTAL gives a horizontal snapping list with header and "view all" shown.
            // VERTICAL gives a three-column snapping grid with both hidden. Any other value leaves
            // the layout manager and visibilities as they are.
            when (layout) {
                SearchPageCategoryBean.Layout.HORIZONTAL -> {
                    binding.list.layoutManager = SnappingLinearLayoutManager(context, RecyclerView.HORIZONTAL)
                    binding.headerText.visibility = View.VISIBLE
                    binding.viewAll.visibility = View.VISIBLE
                }
                SearchPageCategoryBean.Layout.VERTICAL -> {
                    binding.list.layoutManager = SnappingGridLayoutManager(context, 3)
                    binding.headerText.visibility = View.GONE
                    binding.viewAll.visibility = View.GONE
                }
                else -> {

                }
            }
            binding.list.adapter = adapter

            adapter.setOnItemClickListener(object : ThrottledPositionClick<SearchPageItemBean>(adapter) {
                override fun onItemSelected(item: SearchPageItemBean?, position: Int?) {
                    // The enclosing group is looked up at click time from this holder's current
                    // position, and only the final branch uses it. A null group throws there.
                    val group = getItem(bindingAdapterPosition)
                    // Routing order: a "PAGE" item with an itemId opens that page. Otherwise a
                    // non-empty webViewUrl opens a web view, and then a non-empty storeGroupList
                    // opens the service group. Anything else opens the service provider with the
                    // group's identifier. Each branch casts context to MyAppCompatActivity, which
                    // throws if the host activity is of another type.
                    if ("PAGE" == item?.type && item?.itemId != null) {
                        ViewRouter.getInstance().gotToPage(context as MyAppCompatActivity, item.itemId!!)
                    }else if(item?.webViewUrl != null && item.webViewUrl!!.isNotEmpty()) {
                        ViewRouter.getInstance().loadWebview(context as MyAppCompatActivity, item.webViewUrl!!)
                    }else if(item?.storeGroupList != null && item.storeGroupList!!.isNotEmpty()) {
                        ViewRouter.getInstance().goToServiceGroup(context as MyAppCompatActivity, item.itemLabel, item.storeGroupList!!, item.collectionData)
                    }else {
                            ViewRouter.getInstance().goToServiceProvider(
                                context as MyAppCompatActivity,
                                item?.serviceSlug,
                                item?.serviceCategory,
                                group!!.identifier,
                                null,
                                item?.collectionData,
                                true
                            )
                    }
                }
            })
        }
    }

}
