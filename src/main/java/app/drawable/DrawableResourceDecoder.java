/*
 * Glide decoder that claims every source and wraps a Drawable in a GenericDrawableResource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResourceDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object drawable, @NonNull Options options) throws IOException {
        // Accepts any input, whatever its type or options.
        return true;
    }

    @Nullable
    @Override
    public Resource decode(
            Object drawable, int width, int height, @NonNull Options options) throws IOException {

        // A null source decodes to null. Width and height are ignored, and a non-Drawable source
        // fails the cast with a ClassCastException.
        return drawable != null
                ? new GenericDrawableResource((Drawable) drawable)
                : null;
    }

}
