/*
 * Observes the list of recent orders for the home screen and decides whether the active-order
 * banner shows. It keeps only active orders, caches them on the fragment, and shows the banner
 * with the first one's formatted ETA. That happens only when there is at least one active order,
 * the showScheduledOrderEtaMintuesOnHome resource is true, and that ETA is at most 1440 minutes;
 * otherwise the banner is gone. A user marked explicitly unverified always has the banner hidden,
 * and its click listener is reattached on each change.
 */
package app.home;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvarel.R;
import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.pojos.VerifiedUser;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callback.SplashUpdateRestartListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActiveOrdersObserver implements Observer {
    public final HomeFragment fragment;

    public ActiveOrdersObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        List list = (List) obj;
        int noValue = HomeFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Stays null when the observed list is null, so cachedItems becomes null as well and the
        // banner is hidden.
        Collection collection = null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                if (((RecentOrdersDto) next).isActive()) {
                    arrayList.add(next);
                }
            }
            // The filtered orders are copied into a mutable list before being cached on the
            // fragment.
            collection = CollectionsKt.toMutableList((Iterable) arrayList);
        }
        homeFragment.cachedItems = (ArrayList) collection;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; an unset binding throws
        // UninitializedPropertyAccessException in every branch.
        if (collection == null || collection.isEmpty() || !homeFragment.getResources().getBoolean(R.bool.showScheduledOrderEtaMintuesOnHome)) {
            HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
            if (homeFragmentBinding != null) {
                homeFragmentBinding.activeOrderLayout.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ArrayList arrayList2 = homeFragment.cachedItems;
            Intrinsics.checkNotNull(arrayList2);
            // The ETA is only shown when the first active order is due within a day.
            if (((RecentOrdersDto) CollectionsKt.first(arrayList2)).getEtaMin() <= 1440) {
                HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                if (homeFragmentBinding2 != null) {
                    TextView textView = homeFragmentBinding2.activeOrderEta;
                    ArrayList arrayList3 = homeFragment.cachedItems;
                    Intrinsics.checkNotNull(arrayList3);
                    textView.setText(Utilities.formatEtaMinutes(((RecentOrdersDto) CollectionsKt.first(arrayList3)).getEtaMin()));
                    HomeFragmentBinding homeFragmentBinding3 = homeFragment.binding;
                    if (homeFragmentBinding3 != null) {
                        homeFragmentBinding3.activeOrderLayout.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                HomeFragmentBinding homeFragmentBinding4 = homeFragment.binding;
                if (homeFragmentBinding4 != null) {
                    homeFragmentBinding4.activeOrderLayout.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        VerifiedUser verifiedUser = homeFragment.getAppModel().getVerifiedUser();
        // Only an explicit FALSE hides the banner here; a missing user or a null verified value
        // leaves the earlier decision in place.
        if (verifiedUser != null ? Intrinsics.areEqual(verifiedUser.getVerified(), Boolean.FALSE) : false) {
            HomeFragmentBinding homeFragmentBinding5 = homeFragment.binding;
            if (homeFragmentBinding5 != null) {
                homeFragmentBinding5.activeOrderLayout.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        HomeFragmentBinding homeFragmentBinding6 = homeFragment.binding;
        if (homeFragmentBinding6 != null) {
            // Set after every visibility decision, including when the banner was just hidden.
            homeFragmentBinding6.activeOrderLayout.setOnClickListener(new SplashUpdateRestartListener(homeFragment, 5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
