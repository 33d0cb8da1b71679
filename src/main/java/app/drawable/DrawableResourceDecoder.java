package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import q3.d_2;
import q3.e_2;
import s3.j;

public final class DrawableResourceDecoder implements e_2 {

    /**
     * Every source is accepted.
     */
    @Override
    public boolean b(Object drawable, @NonNull d_2 options) throws IOException {
        return true;
    }

    @Nullable
    @Override
    public j a(
            Object drawable, int width, int height, @NonNull d_2 options) throws IOException {
        // A null source gives null rather than a resource.
        return drawable != null
                ? new GenericDrawableResource((Drawable) drawable)
                : null;
    }

}
