/*
 * Lets one object serve as several unrelated callbacks: each interface method casts the shared
 * target to the type it expects and hands the event on to it. The constructor stores a target and
 * a kind. Only onActivityResult reads the kind, choosing between a sign-in result and a
 * permissions result. Callers must pair each target with the callback it is registered as, or the
 * cast throws ClassCastException.
 */
package app.listeners;

import android.location.Location;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.auth.AuthEvent;

import io.reactivex.MaybeEmitter;

import calendar.day.DayItem;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixvarel.R;
import com.dravirel.module.api.Rest;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.permission.PermissionHelper;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import tasks.OnFailureListener;

public final class CallbackDispatcher implements Response.ErrorListener, ActivityResultCallback, OnSuccessListener, Refreshable, Predicate, OnFailureListener {
    /**
     * Only read by onActivityResult, where 2 selects sign-in handling and any other value selects
     * permissions handling.
     */
    public final int kind;
    /**
     * Receiver whose runtime type must match the callback being invoked, e.g. a Rest for
     * onErrorResponse or a HomeFragment for onSuccess.
     */
    public final Object target;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Rest.onRequestError((Rest) target, volleyError);
    }

    @Override
    public final void onSuccess(Object obj) {
        HomeFragment fragment = (HomeFragment) target;
        Location location = (Location) obj;
        // No location at all still loads home content, while a real fix is applied only if the
        // fragment's view is alive; otherwise nothing happens.
        if (location == null) {
            fragment.loadHome(true);
        } else {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!fragment.isViewDestroyed()) {
                // Both coordinates must be non-zero, so a fix such as (0.0, 31.2) also falls to
                // the address picker instead of being used.
                if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                    if (!fragment.isViewDestroyed()) {
                        fragment.getViewModel().setCurrentLocation(latLng);
                        String title = fragment.getResources().getString(R.string.current_location);
                        Intrinsics.checkNotNull(title);
                        fragment.setAddressTitle(title);
                        fragment.loadHome(true);
                    }
                } else {
                    // A (0, 0) fix means the position is not really known
                    Utilities.hideProgress();
                    String title = fragment.getString(R.string.unknown_location);
                    fragment.setAddressTitle(title);
                    fragment.showAddressPicker();
                }
            }
        }
    }

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // Decides whether a cached campaign fetch can still be used, returning true while it is
        // fresh.
        CampaignCacheClient handler = (CampaignCacheClient) target;
        FetchEligibleCampaignsResponse cache = (FetchEligibleCampaignsResponse) obj;
        long expiration = cache.getExpirationEpochTimestampMillis();
        long now = handler.clock.now();
        File file = new File(handler.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean z = false;
        // Without an expiration time the cache file is trusted for one day after it was written
        if (expiration != 0L) {
            if (now < expiration) {
                z = true;
            }
        } else if (!file.exists()) {
            return true;
        } else {
            // Example: a file last modified at time T passes at T plus 23 hours and fails at T
            // plus 25 hours.
            if (now < TimeUnit.DAYS.toMillis(1L) + file.lastModified()) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Relays the failure into the pending Maybe as an error, then signals completion.
        MaybeEmitter pending = (MaybeEmitter) target;
        pending.onError(exc);
        pending.onComplete();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any kind other than 2 treats the result as the permissions map and hands it to
        // PermissionHelper.
        if (kind != 2) {
            PermissionHelper.onPermissionsResult((PermissionHelper) target, (Map) obj);
            return;
        }

        AuthActivity activity = (AuthActivity) target;
        ActivityResult result = (ActivityResult) obj;
        // Progress is hidden before the result is inspected, so it goes away on every outcome.
        Utilities.hideProgress();
        IdpResponse idpResponse = IdpResponse.fromResultIntent(result.getData());
        // -1 is Activity.RESULT_OK; success also needs a parsed response, after which the current
        // Firebase user, asserted non-null, is sent for verification.
        if (idpResponse != null && result.getResultCode() == -1) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            Intrinsics.checkNotNull(user);
            activity.getAuthViewModel().handleEvent(new AuthEvent.VerifyUser(user));
        } else if (idpResponse != null) {
            FirebaseUiException error = idpResponse.getError();
            // Error code 1 gets a connectivity toast and code 0 a generic one; a null response or
            // any other code shows nothing.
            if (error != null && error.getErrorCode() == 1) {
                Toast.makeText(activity, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                FirebaseUiException otherError = idpResponse.getError();
                if (otherError != null && otherError.getErrorCode() == 0) {
                    Toast.makeText(activity, "Unknown Error", 0).show();
                }
            }
        }
    }

    /**
     * Restores normal styling of a day through the DayClickHandler target; it is called directly,
     * not through an interface.
     */
    public final void restyleDay(Object obj) {
        ((DayClickHandler) target).restyleDay((com.applandeo.materialcalendarview.utils.SelectedDay) obj);
    }

    @Override
    public final void refresh() {
        // Asks the TimePickerFragment target to reload its time slots.
        TimePickerFragment timePickerFragment = (TimePickerFragment) target;
        timePickerFragment.refreshTimeSlots();
    }
}
