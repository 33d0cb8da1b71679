/*
 * Click callback that rebinds one row of the search fragment's adapter, at the position given at
 * construction, unless a search is in progress.
 */
package com.dravirel.module.presentation.search;

import app.homeblock.ItemClickListener;

public final class SearchItemClickListener implements ItemClickListener<Object> {
    public final int position;
    public final SearchFragment fragment;

    public SearchItemClickListener(SearchFragment searchFragment, int position) {
        this.fragment = searchFragment;
        this.position = position;
    }

    @Override
    public final void click(Object obj) {
        SearchFragment searchFragment = this.fragment;
        // While isSearchActive is true the click is dropped and the row is not refreshed.
        if (searchFragment.isSearchActive()) {
            return;
        }
        searchFragment.getSearchAdapter().notifyItemChanged(this.position);
    }
}
