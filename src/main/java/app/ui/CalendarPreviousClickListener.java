/*
 * Maps a click to one of seven actions chosen by the constructor's kind and applied to the stored
 * target. Kind 0 steps a CalendarView's pager back one page, kinds 1 to 4 work on address and
 * checkout screens, and kind 5 and every other kind call goBack on a favourites or notify-me
 * fragment.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.address.events.AddressDetailsSheet;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.favourite.FavoritesFragment;
import com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment;

public final class CalendarPreviousClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // The pager is looked up by id on every click; if no view has that id,
                    // findViewById returns null and the next line throws.
                    ViewPager viewPager = ((CalendarView) target).findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
                    // On the first page the index becomes -1, which ViewPager clamps to 0.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    return;
                }
            case 1:
                AddressDetailsSheet.handleClick((AddressDetailsSheet) target);
                return;
            case 2:
                CreateDravirelFragment.handleClick((CreateDravirelFragment) target);
                return;
            case 3:
                {
                    EditDravirelFragment fragment = (EditDravirelFragment) target;
                    EditDravirelFragment.Companion companion = EditDravirelFragment.Companion;
                    fragment.onButtonClicked();
                    return;
                }
            case 4:
                CheckoutFragment.handleClick((CheckoutFragment) target);
                return;
            case 5:
                {
                    MainFragment fragment = (FavoritesFragment) target;
                    int stable = FavoritesFragment.STABLE;
                    fragment.goBack();
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 5 lands here, so the target must be a
                    // NotifyMeItemsFragment.
                    MainFragment fragment = (NotifyMeItemsFragment) target;
                    int stable = NotifyMeItemsFragment.STABLE;
                    fragment.goBack();
                    return;
                }
        }
    }

    public CalendarPreviousClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
