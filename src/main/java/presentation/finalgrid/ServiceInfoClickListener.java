/*
 * Debounced click handler that opens a ProviderPopup for the grid fragment's current service,
 * shown over the fragment's activity.
 */
package presentation.finalgrid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ProviderPopup;
import app.homeblock.DebouncedClickListener;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceInfoClickListener extends DebouncedClickListener {
    public final FinalGridFragment fragment;

    public ServiceInfoClickListener(FinalGridFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onSafeClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        FragmentActivity activity = this.fragment.getActivity();
        // Throws if the fragment is detached and has no activity.
        Intrinsics.checkNotNull(activity);
        ServiceObject service = this.fragment.activeService;
        // activeService must be set before the click; a null value throws here rather than
        // reaching the popup.
        Intrinsics.checkNotNull(service);
        new ProviderPopup(activity, service).show2();
    }
}
