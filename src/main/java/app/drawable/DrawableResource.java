/*
 * Wraps a non-null Drawable as a Glide Resource that can also be initialized. initialize warms up
 * the underlying bitmap before drawing. get returns a new drawable built from the constant state
 * when one exists, and the wrapped instance itself otherwise.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

/**
 * A resource wrapping a Drawable.
 *
 * @param <T> The type of {@link android.graphics.drawable.Drawable} (or subclass) wrapped by this
 *            resource
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    // Prepares the wrapped bitmap for drawing.
    @Override
    public void initialize() {
        // For a GIF, the first frame's bitmap is prepared, and any other drawable type is left as
        // is.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();

        }
    }

    @NonNull
    @Override
    public final Object get() {
        @SuppressWarnings("unchecked")
        @Nullable
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            // Without a constant state no copy can be made, so every caller shares this same
            // object.
            return drawable;
        } else {
            return constantState.newDrawable();
        }
    }
}
