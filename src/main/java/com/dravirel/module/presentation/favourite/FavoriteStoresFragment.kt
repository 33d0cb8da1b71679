package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentFavoriteStoresBinding
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adapters.FavoriteStoresAdapter

/**
 * Fragment for getting and displaying the list of favorite stores
 */
@AndroidEntryPoint
class FavoriteStoresFragment : MainFragment {
    /**
     * Binding- used to bind xml UI elements to fragment
     */
    private lateinit var binding: FragmentFavoriteStoresBinding

    /** The stores whose product list the user opened, kept while the page is on the back stack. */
    private val openStores = mutableSetOf<String?>()

    /**
     * Builds a screen of type FAVORITES; a tab index of -1 is passed to the base fragment in place
     * of a tab position.
     */
    constructor() : super(FragmentTypes.FAVORITES) {
        this.autoCancelBackground = true
        this.currentTabIndex = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_stores, container, false)
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so refresh events that arrive while the fragment is
        // stopped are missed and the list is rebuilt again on the next view creation.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The favorite stores list must be built before the adapter is created, because the
        // adapter receives this list directly; the rows list the user's favourite products of each store.
        model.buildFavoriteStores()
        model.buildFavorites()
        binding.recyclerViewFavoriteStore.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerViewFavoriteStore.setAdapter(
            FavoriteStoresAdapter(
                requireActivity(),
                this,
                model.favoriteStores as ArrayList<ServiceObject>,
                openStores
            )
        )
    }

    /**
     * Refresh Favorites triggered if the favorites are updated through an
     * event bus message
     *
     * @param event message received to indicate favorites were updated
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        model.buildFavoriteStores()
        model.buildFavorites()
        // The adapter holds the list passed in at creation, so this refresh shows new data only if
        // buildFavoriteStores refills that same list.
        binding.recyclerViewFavoriteStore.getAdapter()?.notifyDataSetChanged()
    }

    override fun getScreenName(): String = "FavoriteStores"

    /**
     * Refreshes the recycler view when an item is updated
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        // This only redraws the rows; the favorites list itself is not rebuilt.
        binding.recyclerViewFavoriteStore.getAdapter()?.notifyDataSetChanged()
    }
}
