/*
 * Loads a drawable by id, first through the AppCompat loader, optionally under a given theme.
 * Otherwise it loads through ResourcesCompat with that theme or the request context's own theme.
 * The static enabled flag is shared by all callers and turns the AppCompat path off for good once
 * its classes prove missing.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ThemedDrawables {

    public static volatile boolean enabled = true;

    /**
     * Attempting to load a drawable
     */
    public static Drawable loadDrawable(
            Context context,
            Context requestContext,
            @AnyRes int id,
            @Nullable Resources.Theme theme) {
        try {
            if (enabled) {
                // A given theme is applied by wrapping the request context, not the other context.
                Context wrapped = theme != null
                        ? new ContextThemeWrapper(requestContext, theme) : requestContext;
                return AppCompatResources.getDrawable(wrapped, id);
            }
        } catch (NoClassDefFoundError ignored) {
            // Missing AppCompat classes disable that path for every later call, and this call
            // falls through to the framework loader.
            enabled = false;
        } catch (IllegalStateException e) {
            // Only drawables of another package fall back to the plain context loader.
            if (context.getPackageName().equals(requestContext.getPackageName())) {
                // When the drawable is from the same package, the error is rethrown rather than
                // masked.
                throw e;
            }
            return ContextCompat.getDrawable(requestContext, id);
        } catch (Resources.NotFoundException ignored) {
            // Try again with the framework loader below.
        }
        Resources.Theme theme1 = theme != null ? theme : requestContext.getTheme();
        Resources resources = requestContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme1);

    }
}
