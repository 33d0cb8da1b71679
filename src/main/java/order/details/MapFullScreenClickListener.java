package order.details;

import android.view.View;

import app.homeblock.DebouncedClickListener;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import f2.c0_2;

/**
 * Debounced so rapid taps open the full-screen map only once.
 */
public final class MapFullScreenClickListener extends DebouncedClickListener {
    public final OrderDetailsFragment fragment;

    public MapFullScreenClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public void onSafeClick(View view) {
        c0_2.j(view, "v");
        OrderDetailsFragment.showMapFullScreen(this.fragment);
    }
}
