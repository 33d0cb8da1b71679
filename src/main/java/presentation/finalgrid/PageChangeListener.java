/*
 * Pager callback that reacts only to page selection. It records the menu category at the selected
 * index on the grid fragment, then hands the index to the fragment for further processing. Scroll
 * and scroll-state events are ignored.
 */
package presentation.finalgrid;

import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FinalGridFragment fragment;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        logging.AppLogger.a.tag("FinalGridFragment");
        logging.AppLogger.a.d("initializeCategoryPagerChangeListener() : Page Selected :" + i);
        FinalGridFragment finalGridFragment = this.fragment;
        FinalGridFragment.Companion companion = FinalGridFragment.Companion;
        // Pager list indices must line up with page indices. A position past the list end throws
        // IndexOutOfBoundsException, and a null entry fails the check below.
        Object obj = finalGridFragment.getModel().getFinalGridPagerList().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "model.finalGridPagerList[position]");
        // This is assigned before processCategoryPageSelected2 runs, so that method already sees
        // the new category.
        finalGridFragment.activeMenuCategory = (MenuCategoryObject) obj;
        this.fragment.processCategoryPageSelected2(i);
    }

    public PageChangeListener(FinalGridFragment fragment) {
        this.fragment = fragment;
    }
}
