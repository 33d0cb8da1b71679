/*
 * Shows a titled vertical list of the search page's items. onCreateView inflates the data-binding
 * layout and keeps the binding, and onViewCreated then reads the "title" argument and the items
 * from searchSource(). When there are no items the list is hidden and no adapter is built.
 * Otherwise a SearchResultsAdapter starts empty and is filled afterwards. A private map serves as
 * the cache for clearCache, which onDestroyView also calls.
 */
package com.dravirel.module.presentation.search

import app.search.SearchResultsAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.SearchPageCollectionFragmentBinding
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.utils.MLinearLayoutManger
import com.dravirel.module.ui.model.IListItem

public class SearchPageCollectionFragment() : HiltSearchPageCollectionFragment(FragmentTypes.PRODUCT_COLLECTION) {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var binding: SearchPageCollectionFragmentBinding

    private val _cache: MutableMap<Any, Any> = LinkedHashMap()

    /**
     * Only assigned when the search page has items, so it stays uninitialized on the empty path.
     */
    public lateinit var popularCategoriesAdapter: SearchResultsAdapter

    /**
     * Runs at construction, before any view exists, so toolbar settings are in place for the first
     * layout.
     */
    init {
        setHasToolbar(true)
        setToolbarColor(Color.WHITE)
    }

    public override fun getScreenName(): String = "Product Collection"

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_page_collection_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or no "title" key, and that null goes straight to
        // setText.
        val title: String? = arguments?.getString("title")
        binding.title.setText(title)
        val tempSearchPage = searchSource()
        val popularCategories = tempSearchPage.getSearchPage().items
        // A null or zero-length list hides the RecyclerView and skips adapter setup entirely.
        if ((popularCategories == null) || popularCategories.isEmpty()) {
            binding.popularCollectionList.visibility = View.GONE
        } else {
            binding.popularCollectionList.apply{
                // Built with an empty ArrayList; the real items arrive through setItems below.
                popularCategoriesAdapter = SearchResultsAdapter(
                    requireActivity(),
                    this@SearchPageCollectionFragment,
                    ArrayList(),
                    SearchPageCategoryBean.Layout.VERTICAL
                )
                setHasFixedSize(true)
                // Keeps up to 100 off-screen item views before recycling them.
                setItemViewCacheSize(100)
                adapter = popularCategoriesAdapter
                // The cast gives access to LinearLayoutManager's orientation setter.
                layoutManager = (MLinearLayoutManger(activity) as LinearLayoutManager).apply{
                    orientation =LinearLayoutManager.VERTICAL
                }
            }
            // Emptied first so items from an earlier fill are not kept alongside the new ones.
            popularCategoriesAdapter.displayedItems.clear()
            popularCategoriesAdapter.setItems(searchSource().getSearchPage().items as ArrayList<IListItem>);
            popularCategoriesAdapter.notifyDataSetChanged()
        }
    }

    public override fun clearCache() {
        _cache.clear()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view therefore starts with an empty cache.
        clearCache()
    }

    companion object
}
