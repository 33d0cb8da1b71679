/*
 * Shows the user's favorites as a tabbed pager with one page per entry of model.favorites, and
 * rebuilds it when a favorites-update event arrives. onViewCreated creates the adapter on
 * childFragmentManager, configures the tabs and optional toolbar, then calls setupPager.
 * setupPager rebuilds model.favorites, notifies the adapter, reattaches pager and tabs, and
 * refreshes pages that already exist. The adapter reads model.favorites on every call, so the list
 * must be rebuilt before any notify. Event delivery only happens between onStart and onStop, after
 * the adapter has been assigned.
 */
package com.dravirel.module.presentation.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentFavoritesBinding
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.services.TabPagerAdapter

@AndroidEntryPoint
class FavoritesFragment : MainFragment {
    private lateinit var favoritesPagerAdapter: FavoritesPagerAdapter

    /**
     * Binding- used to bind xml UI elements to fragment
     */
    private lateinit var binding: FragmentFavoritesBinding

    constructor() : super(FragmentTypes.FAVORITES) {
        this.autoCancelBackground = true
        // The starting tab index depends on the showWalletTab resource flag: -1 when it is set, 2
        // otherwise.
        currentTabIndex =
            if (ServicesModel.instance().appContext.resources.getBoolean(R.bool.showWalletTab)) {
                -1
            } else {
                2
            }
    }

    fun setupPager() {
        // Rebuild before notifying, because getCount and getItem read model.favorites directly and
        // would otherwise report the old size.
        model.buildFavorites()
        pagerAdapter.notifyDataSetChanged()
        binding.favoritesPager.setAdapter(this.pagerAdapter)
        binding.slidingTabs.setViewPager(binding.favoritesPager)
        // With no favorites the pager has no items, so selecting item 0 is skipped.
        if (pagerAdapter.count > 0) {
            binding.favoritesPager.setCurrentItem(0)
        }

        // Refresh the pages the pager has already created
        for (i in 0 until pagerAdapter.count) {
            // Looks pages up by the "android:switcher:<pagerId>:<index>" tag in
            // childFragmentManager, where the pager adapter creates them.
            val fav = childFragmentManager
                .findFragmentByTag("android:switcher:" + R.id.favorites_pager + ":" + i) as FavoritesPageObjectFragment?
            if (fav != null && fav.getPageContent() != null) {
                // Pages the pager has not created yet return null and are skipped; getItem builds
                // them later from the rebuilt list. Pages with null content are skipped too.
                fav.refreshPage()
            }
        }
        binding.setModel(model)
    }

    /**
     * Throws if read before onViewCreated assigns favoritesPagerAdapter, so setupPager cannot run
     * earlier.
     */
    val pagerAdapter: FavoritesPagerAdapter
        get() = this.favoritesPagerAdapter

    /**
     * Pager adapter with one page per favorite
     */
    inner class FavoritesPagerAdapter(manager: FragmentManager?) :
        TabPagerAdapter(manager) {
        override fun getItem(i: Int): Fragment {
            val fragment: Fragment = FavoritesPageObjectFragment()
            val args = Bundle()
            // Each page receives its position and the matching slug, e.g. i = 1 gets "fav_object"
            // = 1 and the second favorite's slug.
            args.putInt("fav_object", i)
            args.putString(
                "activeService",
                model.favorites[i].slug
            )
            fragment.setArguments(args)
            return fragment
        }

        override fun getCount(): Int {
            return model.favorites.size
        }

        override fun getPageTitle2(position: Int): String? {
            return null
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return model.favorites[position].serviceTitle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.favorites_fragment, container, false)
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setCallback(this)
        binding.executePendingBindings()
        // Pages are created in childFragmentManager, which is where setupPager looks them up by
        // tag.
        favoritesPagerAdapter = FavoritesPagerAdapter(childFragmentManager)
        binding.favoritesPager.setAdapter(this.pagerAdapter)
        binding.slidingTabs.setCustomTabView(
            R.layout.sliding_tab_view,
            R.id.textView,
            R.id.imageView
        )
        binding.slidingTabs.setTabImageViewHidden(true)
        binding.slidingTabs.setViewPager(binding.favoritesPager)
        var showBackBtn = false
        if (resources.getBoolean(R.bool.showCustomHeaderInMyFavouritesScreen)) {
            binding.headerText.setVisibility(View.GONE)
            if (arguments != null) {
                // Only read when arguments exist; a missing key yields false, so no back button is
                // shown.
                showBackBtn = requireArguments().getBoolean("showBackBtn")
            }
            binding.toolbar.setVisibility(View.VISIBLE)
            // For Arabic the existing navigation icon is mirrored for right-to-left layout; a null
            // icon is left alone.
            if (model.defaultLocale.language == "ar") {
                val navigationIcon = binding.toolbar.getNavigationIcon()
                navigationIcon?.setAutoMirrored(true)
            }
            if (showBackBtn) {
                binding.toolbar.setNavigationOnClickListener {
                    backButtonPressed(
                        navType
                    )
                }
            } else {
                // Without a back button the navigation icon is removed entirely.
                binding.toolbar.setNavigationIcon(null)
            }
        }
        setupPager()
    }

    override fun getScreenName(): String = "Favorites"

    /**
     * Runs on the main thread, and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFavorites(event: EventManager.UpdateFavoritesEvent) {
        setupPager()
    }

    companion object {
        const val STABLE = 0
    }
}
