/*
 * Concrete DrawableResource for any Drawable type, reporting its runtime class and a rough byte
 * size.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class GenericDrawableResource extends DrawableResource<Drawable> {

    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    // Class of the wrapped drawable.
    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    // Estimate.
    @Override
    public int getSize() {
        // Counts 4 bytes per intrinsic pixel, with a minimum of 1. For example, 10 x 20 gives 800,
        // while width -1 with height 20 gives -80 and so 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    // Nothing to recycle.
    @Override
    public void recycle() {}
}
