/*
 * Refreshes the home screen when a services load starts and again when it returns a result. Both
 * callbacks run the same steps. They reload the home adapter, and the fragment's homePageAdapter
 * if it is set, from the app model's current home page items. They then ask the EventManager to
 * update the cart and consume a deferred link.
 */
package app.home;

import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.home.HomePageAdapter;
import com.dravirel.module.ui.model.EventManager;

import java.util.ArrayList;

import app.services.ServicesLoader;

public final class HomeDataRefresher implements ServicesLoader.ServicesCallback<Object> {
    public final HomeFragment fragment;

    public HomeDataRefresher(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onStart() {
        this.fragment.getHomeAdapter().setItems((ArrayList) this.fragment.getAppModel().getHomePage().getItems());
        HomeFragment homeFragment = this.fragment;
        HomePageAdapter homePageAdapter = homeFragment.homePageAdapter;
        if (homePageAdapter != null) {
            homePageAdapter.setItems((ArrayList) homeFragment.getAppModel().getHomePage().getItems());
        }
        EventManager.Companion companion = EventManager.Companion;
        companion.getInstance().updateCart();
        companion.getInstance().consumeDifferedLink();
    }

    /**
     * The items come from the app model's home page rather than from the result argument, so they
     * reflect whatever the model holds when this runs.
     */
    @Override
    public final void onResult(Object obj) {
        this.fragment.getHomeAdapter().setItems((ArrayList) this.fragment.getAppModel().getHomePage().getItems());
        HomeFragment homeFragment = this.fragment;
        HomePageAdapter homePageAdapter = homeFragment.homePageAdapter;
        if (homePageAdapter != null) {
            homePageAdapter.setItems((ArrayList) homeFragment.getAppModel().getHomePage().getItems());
        }
        EventManager.Companion companion = EventManager.Companion;
        companion.getInstance().updateCart();
        companion.getInstance().consumeDifferedLink();
    }
}
