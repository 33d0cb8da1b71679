/*
 * Handles a click that unselects the cuisine at a fixed adapter position, then asks the shared
 * EventManager to refilter stores and refresh the cuisine list.
 */
package cuisine.ui;

import android.view.View;

import com.dravirel.module.ui.model.EventManager;

public final class ClearSelectionListener implements View.OnClickListener {
    public final CuisineAdapter adapter;
    public final int position;

    public ClearSelectionListener(CuisineAdapter cuisineAdapter, int i) {
        this.adapter = cuisineAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CuisineAdapter cuisineAdapter = this.adapter;
        int i = this.position;
        // position was captured when the row was bound, so it indexes cuisines as they were at
        // that bind.
        cuisineAdapter.cuisines.get(i).setSelected(false);
        EventManager.Companion companion = EventManager.Companion;
        companion.getInstance().filterStores(true, true);
        companion.getInstance().updateCuisines();
    }
}
