/*
 * Handles checkbox changes for vertical cuisine rows. On a user press it stores the new checked
 * state in the Cuisine, redraws that row and calls the adapter's optional SelectionListener.
 */
package cuisine.ui;

import android.widget.CompoundButton;

import com.dravirel.module.pojos.Cuisine;

public final class CuisineCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Cuisine cuisine;
    public final CuisineAdapter adapter;
    public final int position;

    public CuisineCheckedListener(Cuisine cuisine, CuisineAdapter cuisineAdapter, int i) {
        this.cuisine = cuisine;
        this.adapter = cuisineAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Cuisine cuisine = this.cuisine;
        CuisineAdapter cuisineAdapter = this.adapter;
        // position is the one captured when the row was bound.
        int i = this.position;
        // Only react to user taps, not to programmatic state changes during binding.
        if (compoundButton.isPressed()) {
            // Takes the value from isChecked rather than toggling, so repeated calls with the same
            // state leave the cuisine unchanged.
            cuisine.setSelected(isChecked);
            cuisineAdapter.notifyItemChanged(i);
            CuisineAdapter.SelectionListener selectionListener = cuisineAdapter.listener;
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        }
    }
}
