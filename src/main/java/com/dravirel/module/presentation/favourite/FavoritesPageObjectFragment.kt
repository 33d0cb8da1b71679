package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentPageObjectBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import productlist.ViewTypeOption

/**
 * One page of the favourites pager: the favourite products of the store whose slug the pager hands
 * in as "activeService", in a grid.
 */
class FavoritesPageObjectFragment : HiltFavoritesPageFragment(FragmentTypes.FAVORITES) {
    private lateinit var binding: FragmentPageObjectBinding
    private val pageContent = ArrayList<IListItem>()
    lateinit var adapter: ItemsGridViewAdapter<IListItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageObjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page holds one store's products, so it has no sub category tabs.
        binding.subcategoryTabs.visibility = View.GONE
        adapter = ItemsGridViewAdapter(requireActivity(), pageContent, ViewTypeOption.GridDefault.INSTANCE)
        binding.recyclerGridView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerGridView.adapter = adapter
        refreshPage()
    }

    /** The products the page shows, or null before its view exists. */
    fun getPageContent(): List<IListItem>? = if (::adapter.isInitialized) pageContent else null

    /** Reloads the store's favourite products from the app state. */
    fun refreshPage() {
        val slug = arguments?.getString("activeService")
        pageContent.clear()
        model.favoritesProducts.filterTo(pageContent) { it.service?.slug == slug }
        adapter.setItems(ArrayList(pageContent))
        adapter.notifyDataSetChanged()
    }
}
