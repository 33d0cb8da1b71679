/*
 * A Glide target for the map image. Once the bitmap loads, it wraps the bitmap in a BitmapDrawable
 * built with the fragment's resources, hands that drawable to the fragment, and then rebuilds the
 * speed-dial actions.
 */
package order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

public final class MapDrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final OrderDetailsFragment fragment;

    public MapDrawableTarget(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap o, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) o;
        OrderDetailsFragment.setDrawable(this.fragment, new BitmapDrawable(this.fragment.getResources(), bitmap));
        // Runs after setDrawable, so the actions are rebuilt only once the bitmap has arrived.
        this.fragment.setupSpeedDialActions();
    }
}
