/*
 * A debounced click handler that opens the order map in full screen through the fragment.
 */
package order.details;

import android.view.View;

import app.homeblock.DebouncedClickListener;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapFullScreenClickListener extends DebouncedClickListener {
    public final OrderDetailsFragment fragment;

    public MapFullScreenClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public void onSafeClick(View view) {
        // A null view throws here, before the map is opened.
        Intrinsics.checkNotNullParameter(view, "v");
        OrderDetailsFragment.showMapFullScreen(this.fragment);
    }
}
