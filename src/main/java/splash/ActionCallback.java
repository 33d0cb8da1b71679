/*
 * Combines callbacks for the splash, home and pick-drop screens, and the id set at construction
 * chooses the onSuccess body. Id 0 handles an app-update check on the splash fragment, starting an
 * update flow or moving on. Any other id handles a device location on the home fragment: it
 * confirms or switches the address, shows tooltips, then refreshes services. onResponse and apply
 * ignore the id. The first forwards a delivery-charge reply to the pick-drop fragment, and the
 * second returns the stored campaign content.
 */
package splash;

import android.content.IntentSender;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.ixvarel.R;
import com.dravirel.module.databinding.HomeFragmentBinding;
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.pojos.DeliveryChargeResponseBean;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.pick_drop.PickDropFragment;
import com.dravirel.module.ui.model.TooltipsManager;
import com.dravirel.module.utils.Utilities;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import kotlin.jvm.internal.Intrinsics;

import pe.g_2;

public final class ActionCallback implements fg.c_2, g_2, Response.Listener, fo.c_2 {
    // Selects which callback body runs.
    public final int id;
    /**
     * Must match the role: SplashFragment for id 0, HomeFragment for other ids in onSuccess,
     * PickDropFragment for onResponse, and campaign content for apply.
     */
    public final Object target;

    @Override
    public final void onResponse(Object p0) {
        PickDropFragment.onDeliveryChargeLoaded((PickDropFragment) this.target, (DeliveryChargeResponseBean) p0);
    }

    @Override
    public final Object apply(Object isImpressed) {
        CampaignProto$ThickContent content = (CampaignProto$ThickContent) this.target;
        Boolean impressed = (Boolean) isImpressed;
        // Always returns the stored content whatever the boolean is. A non-Boolean argument still
        // throws ClassCastException at the cast.
        return content;
    }

    public ActionCallback(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Starts at 1 and drops to 0 only in the smaller-gap case.
        int updateType = 1;
        switch (this.id) {
            case 0:
                SplashFragment this$0 = (SplashFragment) this.target;
                wf.a_2 appUpdateInfo = (wf.a_2) obj;
                SplashFragment.Companion companion = SplashFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // Only b equal to 2 leads to an update request. Any other value goes straight
                    // to the next screen.
                    if (appUpdateInfo.b == 2) {
                        int requestCode;
                        // The gap is the remote a minus the installed version code. A gap above 2
                        // keeps type 1 with request code 1992. A gap of 2 or less uses type 0 with
                        // 1991. For example, 15 against 12 gives 3 and 1992, while 14 against 12
                        // gives 2 and 1991.
                        if (appUpdateInfo.a - Integer.valueOf(Utilities.INSTANCE.getVersionCode()).intValue() > 2) {
                            requestCode = 1992;
                        } else {
                            updateType = 0;
                            requestCode = 1991;
                        }
                        wf.b_2 appUpdateManager = this$0.appUpdateManager;
                        if (appUpdateManager != null) {
                            // The listener is registered through c before d receives the info,
                            // type, host activity and request code.
                            appUpdateManager.c((ag.a_2) this$0.appUpdatedListener.getValue());
                            wf.b_2 appUpdateManager2 = this$0.appUpdateManager;
                            if (appUpdateManager2 != null) {
                                appUpdateManager2.d(appUpdateInfo, updateType, this$0.getHostActivity(), requestCode);
                            } else {
                                // appUpdateManager must be set before this callback runs;
                                // otherwise this throws UninitializedPropertyAccessException.
                                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                    } else {
                        this$0.proceedToNextScreen();
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    this$0.proceedToNextScreen();
                }
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Location deviceLocation = (Location) obj;
                int noValue = HomeFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A missing current address or a null location shows the not-found tooltip and
                // leaves the address unchanged.
                if (homeFragment.getViewModel().getCurrentAddress() == null || deviceLocation == null) {
                    homeFragment.getViewModel().setChangeLocationTooltip(R.string.tip_location_not_found);
                    TooltipsManager manager = TooltipsManager.INSTANCE;
                    FragmentActivity requireActivity = homeFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                    if (homeFragmentBinding != null) {
                        // The binding must exist, meaning the view was created, or the throw below
                        // fires.
                        manager.showTooltip(requireActivity, homeFragmentBinding.hToolbar.changeLocationLayout, homeFragment.getViewModel().getChangeLocationTooltip(), 3, 3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    AddressObject address = null;
                    // The closest-address search runs only when the pickClosestLocation flag is
                    // true. Otherwise address stays null and the current address is kept.
                    if (homeFragment.getResources().getBoolean(R.bool.pickClosestLocation)) {
                        address = homeFragment.getViewModel().findClosestLocation(deviceLocation);
                    }
                    // A null result, or the very same object as the current address (reference
                    // comparison), counts as no change, and only then is distance checked.
                    if (address == null || address == homeFragment.getViewModel().getCurrentAddress()) {
                        AddressObject currentAddress = homeFragment.getViewModel().getCurrentAddress();
                        if ((currentAddress != null ? currentAddress.getLocation() : null) != null) {
                            AddressObject currentAddress2 = homeFragment.getViewModel().getCurrentAddress();
                            Location loc2 = currentAddress2 != null ? currentAddress2.getLocation() : null;
                            Intrinsics.checkNotNull(loc2);
                            // distanceTo returns metres. The popup needs more than 300 m, the
                            // showAddressesPopup flag on, and an invalid address. For example, 450
                            // m qualifies, while 250 m shows nothing.
                            if (deviceLocation.distanceTo(loc2) > 300.0f && homeFragment.getResources().getBoolean(R.bool.showAddressesPopup) && !homeFragment.getViewModel().isValidAddress()) {
                                homeFragment.showAddressPopup(R.string.we_could_not_find_close_address);
                            }
                        }
                    } else {
                        // A different address is selected first, then the tooltip text switches to
                        // the modified message before it is shown.
                        homeFragment.selectAddress(address);
                        homeFragment.getViewModel().setChangeLocationTooltip(R.string.tip_location_modified);
                        TooltipsManager manager2 = TooltipsManager.INSTANCE;
                        FragmentActivity requireActivity2 = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                        if (homeFragmentBinding2 != null) {
                            manager2.showTooltip(requireActivity2, homeFragmentBinding2.hToolbar.changeLocationLayout, homeFragment.getViewModel().getChangeLocationTooltip(), 3, 3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Runs after every location outcome, including the not-found path.
                homeFragment.refreshServices(true);
                return;
        }
    }
}
