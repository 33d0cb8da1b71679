/*
 * Tints surface-colored backgrounds by elevation, using theme attributes read once in the
 * constructor. Only a color equal to colorSurface, ignoring alpha, gets the overlay; every other
 * color, or any color when the theme flag is off, comes back unchanged.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.activity.n_2;

import com.dranebex.ui.R;

import colors.ColorMath;

import theme.AttributeResolver;

public final class ElevationOverlayProvider {
    // Alpha of the accent overlay: 2% of 255.
    public static final int ELEVATION_ALPHA = (int) Math.round(5.1d);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        TypedValue value = AttributeResolver.resolve(context, R.attr.elevationOverlayEnabled);
        boolean isEnabled = false;
        // Enabled only when the attribute resolves to a TypedValue of type 18, Android's boolean
        // type, with nonzero data; a missing attribute leaves it false.
        if (!(value == null || value.type != 18 || value.data == 0)) {
            isEnabled = true;
        }
        this.enabled = isEnabled;
        this.overlayColor = n_2.R(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = n_2.R(context, com.ixvarel.R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = n_2.R(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int applyElevationOverlay(int color, float elevation) {
        float overlayAlpha;
        if (!this.enabled) {
            return color;
        }
        int opaque = ColorMath.setAlpha(color, 255);
        int surface = this.surfaceColor;
        // Alpha is forced to 255 before the comparison, so a half-transparent surface color still
        // matches.
        if (opaque != surface) {
            return color;
        }
        float displayDensity = this.density;
        if (displayDensity <= 0.0f || elevation <= 0.0f) {
            overlayAlpha = 0.0f;
        } else {
            // Strength is (4.5 × ln(1 + elevation/density) + 2) / 100, capped at 1; elevation 8 at
            // density 2 gives (4.5 × ln 5 + 2) / 100 ≈ 0.092.
            overlayAlpha = Math.min(((((float) Math.log1p((double) (elevation / displayDensity))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(color);
        int result = n_2.x0(ColorMath.setAlpha(color, 255), this.overlayColor, overlayAlpha);
        int accent;
        // The accent is layered at alpha ELEVATION_ALPHA (5) only when some overlay applies and
        // the accent color is nonzero.
        if (overlayAlpha > 0.0f && (accent = this.accentColor) != 0) {
            result = ColorMath.composite(ColorMath.setAlpha(accent, ELEVATION_ALPHA), result);
        }
        // The input's own alpha is put back at the end, so a half-transparent surface stays
        // half-transparent.
        return ColorMath.setAlpha(result, alpha);
    }
}
