/*
 * Refreshes one row of the favourites list on click. The clicked object is ignored, and the
 * fragment's adapter is told that the stored position changed.
 */
package com.dravirel.module.presentation.favourite;

import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.ItemClickListener;

public final class FavoriteItemChangedListener implements ItemClickListener<Object> {

    public final FavoritesPageObjectFragment fragment;
    public final Integer position;

    public FavoriteItemChangedListener(FavoritesPageObjectFragment favoritesPageObjectFragment, Integer position) {
        this.fragment = favoritesPageObjectFragment;
        this.position = position;
    }

    @Override
    public final void click(Object obj) {
        RecyclerView.Adapter adapter = this.fragment.getAdapter();
        Integer position = this.position;
        // A null position falls back to row 0, so a listener built with null refreshes the first
        // item.
        adapter.notifyItemChanged(position != null ? position.intValue() : 0);
    }
}
