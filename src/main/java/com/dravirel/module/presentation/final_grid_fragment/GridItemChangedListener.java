/*
 * Click listener that redraws one grid cell. It ignores the clicked object and notifies the grid
 * fragment's adapter that the stored position changed.
 */
package com.dravirel.module.presentation.final_grid_fragment;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.homeblock.ItemClickListener;

public final class GridItemChangedListener implements ItemClickListener<Object> {

    public final FinalGridListFragment gridFragment;

    public final Integer position;

    public GridItemChangedListener(FinalGridListFragment finalGridListFragment, Integer position) {
        this.gridFragment = finalGridListFragment;
        this.position = position;
    }

    @Override
    public final void click(Object obj) {
        RecyclerView.Adapter adapter = this.gridFragment.adapter;
        // Adapter and position must both be non-null; either being null throws
        // NullPointerException before any notification.
        Intrinsics.checkNotNull(adapter);
        Integer position = this.position;
        Intrinsics.checkNotNull(position);
        adapter.notifyItemChanged(position.intValue());
    }
}
