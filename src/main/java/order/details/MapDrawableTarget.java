package order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

/**
 * Stores the loaded bitmap as the fragment drawable.
 */
public final class MapDrawableTarget extends j4.c_2<Bitmap> {
    public final OrderDetailsFragment fragment;

    public MapDrawableTarget(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public void k(Drawable drawable) {
    }

    @Override
    public void c(Object o) {
        Bitmap bitmap = (Bitmap) o;
        OrderDetailsFragment.setDrawable(this.fragment, new BitmapDrawable(this.fragment.getResources(), bitmap));
        // Speed dial actions are built only after the drawable is set, because they depend on it.
        this.fragment.setupSpeedDialActions();
    }
}
