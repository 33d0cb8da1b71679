/*
 * Click handler that keeps a list fragment reference and casts each clicked item to
 * MenuCategoryObject; clicking any other item type throws ClassCastException.
 */
package presentation.finalgrid;

import app.homeblock.ItemClickListener;

import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment;

public final class FinalGridItemClickListener implements ItemClickListener {
    public final FinalGridListFragment adapter;

    public FinalGridItemClickListener(FinalGridListFragment finalGridListFragment) {
        this.adapter = finalGridListFragment;
    }

    public final void click(Object obj) {
        MenuCategoryObject menuCategoryObject = (MenuCategoryObject) obj;
    }
}
