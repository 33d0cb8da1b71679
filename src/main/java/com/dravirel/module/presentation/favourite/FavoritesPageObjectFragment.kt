package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.homeblock.ThrottledItemClick
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentPageObjectBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.ixvarel.R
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
        // A product's picture, add and quick add, and its remove, as a store's grid takes them; each change refreshes its row.
        val collection = CollectionData("favorites", getString(R.string.title_my_favorites), CollectionData.Type.FAVORITES)
        adapter.itemClickListener = object : ThrottledItemClick<MenuItemObject>() {
            override fun onItemSelected(data: MenuItemObject, position: Int?) =
                ViewRouter.instance.viewProduct(requireActivity(), data, collection, true, true)
        }
        adapter.addItemListener = object : ThrottledItemClick<MenuItemObject>() {
            override fun onItemSelected(data: MenuItemObject, position: Int?) {
                val row = FavoriteItemChangedListener(this@FavoritesPageObjectFragment, position)
                if (data.hasCustomizations()) FinalGridListFragment.chooseOptions(this@FavoritesPageObjectFragment, data, adapter, position, collection)
                else if (!data.isOutOfStock) FinalGridListFragment.changeCount(this@FavoritesPageObjectFragment, data, 1, collection, row)
                else if (appSettings.enableNotifyMe) Api.instance.addToNotifyProducts(requireActivity(), binding.root, data, !data.isNotifyMeProduct) { if (it) row.click(data) }
            }
        }
        adapter.removeItemListener = object : ThrottledItemClick<MenuItemObject>() {
            override fun onItemSelected(data: MenuItemObject, position: Int?) =
                FinalGridListFragment.changeCount(this@FavoritesPageObjectFragment, data, -1, collection, FavoriteItemChangedListener(this@FavoritesPageObjectFragment, position))
        }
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
