/*
 * Handles a click on a cuisine row. It flips the Cuisine's selected flag, redraws that row at its
 * bound position so the checkbox shows the new state, and calls the adapter's SelectionListener if
 * one is set.
 */
package cuisine.ui;

import android.view.View;

import com.dravirel.module.pojos.Cuisine;

public final class CuisineClickListener implements View.OnClickListener {
    public final Cuisine cuisine;
    public final CuisineAdapter adapter;
    public final int position;

    public CuisineClickListener(Cuisine cuisine, CuisineAdapter adapter, int i) {
        this.cuisine = cuisine;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Cuisine cuisine = this.cuisine;
        CuisineAdapter cuisineAdapter = this.adapter;
        int i = this.position;
        // Toggles the flag, so an unselected cuisine becomes selected on the first click and
        // unselected again on the second.
        cuisine.setSelected(!cuisine.isSelected());
        cuisineAdapter.notifyItemChanged(i);
        CuisineAdapter.SelectionListener selectionListener = cuisineAdapter.listener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
