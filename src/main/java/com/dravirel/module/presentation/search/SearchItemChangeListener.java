/*
 * Click callback that ignores the clicked value and asks the search fragment's adapter to rebind
 * the single row at the position fixed at construction.
 */
package com.dravirel.module.presentation.search;

import app.homeblock.ItemClickListener;

public final class SearchItemChangeListener implements ItemClickListener<Object> {
    public final int position;
    public final SearchFragment fragment;

    public SearchItemChangeListener(SearchFragment searchFragment, int position) {
        this.fragment = searchFragment;
        this.position = position;
    }

    @Override
    public final void click(Object obj) {
        SearchFragment searchFragment = this.fragment;
        searchFragment.getSearchAdapter().notifyItemChanged(this.position);
    }
}
