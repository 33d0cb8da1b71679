/*
 * Dispatches a view click to one of nine actions, picked by the int kind given at construction and
 * applied to the stored target, which must be of the type that kind expects. Kind 0 moves a
 * CalendarView's pager one page forward. Kinds 1 to 7 act on app fragments and a dialog, and any
 * other kind treats the target as a DeviceAuthDialog.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.presentation.address.edit.EditDravirelFragment;
import com.dravirel.module.presentation.buisness.BusinessInformationFragment;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.home.HomeFragmentBase;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.utils.App;
import com.dravirel.module.utils.ShareIntentHelper;
import com.facebook.login.DeviceAuthDialog;

import splash.ContentState;

public final class CalendarNextClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; a target whose type does not match its kind fails with
     * ClassCastException only when the view is clicked, not at construction.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ViewPager viewPager = ((CalendarView) target).e;
                    // ViewPager clamps an out-of-range index, so a click on the last page leaves
                    // the page unchanged.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
            case 1:
                OrderVoiceAndImageDialog.handleClick((OrderVoiceAndImageDialog) target);
                return;
            case 2:
                {
                    SplashFragment fragment = (SplashFragment) target;
                    SplashFragment.Companion companion = SplashFragment.Companion;
                    fragment.getViewModel().setState(ContentState.Retry.INSTANCE);
                    return;
                }
            case 3:
                EditDravirelFragment.handleClick((EditDravirelFragment) target);
                return;
            case 4:
                BusinessInformationFragment.handleClick((BusinessInformationFragment) target);
                return;
            case 5:
                {
                    CheckoutFragment fragment = (CheckoutFragment) target;
                    CheckoutFragment.Companion companion = CheckoutFragment.Companion;
                    fragment.onButtonClicked();
                    return;
                }
            case 6:
                {
                    HomeFragmentBase fragment = (HomeFragment) target;
                    int stable = HomeFragment.STABLE;
                    ShareIntentHelper helper = ShareIntentHelper.INSTANCE;
                    // The target app is set on the shared ShareIntentHelper singleton before
                    // sharing and stays set for later users of that instance.
                    helper.setTargetApp(App.Whatsapp);
                    helper.share(fragment.getContext());
                    return;
                }
            case 7:
                {
                    Fragment fragment = (OrderDetailsFragment) target;
                    OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                    ShareIntentHelper helper = ShareIntentHelper.INSTANCE;
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity at click time.
                    FragmentActivity activity = fragment.requireActivity();
                    helper.shareFrom(activity);
                    return;
                }
            default:
                {
                    // Reached by any kind outside 0 to 7, not only 8.
                    DeviceAuthDialog dialog = (DeviceAuthDialog) target;
                    DeviceAuthDialog.a_2 companion = DeviceAuthDialog.l;
                    dialog.l();
                    return;
                }
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public CalendarNextClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
