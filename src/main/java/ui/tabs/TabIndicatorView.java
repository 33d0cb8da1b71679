/*
 * Tab strip container that draws over its child tab views: an indicator under the selected tab, a
 * bottom border, and optional vertical dividers between tabs. selectedPosition and selectionOffset
 * say which tab is selected and how far a scroll has moved toward the next one, and dispatchDraw
 * blends the indicator's colour and span from them. Colours come from a custom colorizer when one
 * is set, otherwise from the built-in one.
 */
package ui.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixvarel.R;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.view.SlidingTabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

@SuppressLint({"ViewConstructor"})
public final class TabIndicatorView extends LinearLayout {
    // Height in dp, shared by all instances. It is read only in the constructor, so changing it
    // affects only views built afterwards.
    public static int indicatorHeightDp = 5;
    public SlidingTabLayout.TabColorizer customTabColorizer;
    public final DefaultTabColorizer defaultTabColorizer;
    public final Paint dividerPaint;
    public final int bottomBorderHeight;
    public final Paint bottomBorderPaint;
    public final float indicatorFraction;
    public final int selectedIndicatorHeight;
    public final Paint selectedIndicatorPaint;
    // Index of a child view. While there are children it must be below the child count, because
    // dispatchDraw reads that child's edges.
    public int selectedPosition;
    // Fraction from 0 toward 1 of the way to the next tab; at 0 the indicator sits exactly under
    // selectedPosition.
    public float selectionOffset;

    public TabIndicatorView(@NonNull Context context) {
        super(context, null);
        // ViewGroups set will-not-draw by default; clearing it lets this view draw without a
        // background.
        this.setWillNotDraw(false);
        SharedPreferences preferences = ServicesModel.Companion.instance().getAppContext().getSharedPreferences("dravirel_preferences_version", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026ON, Context.MODE_PRIVATE)");
        String s = preferences.getString("my_language", "");
        // Normalises a null lookup so the language comparison below always sees a string.
        if (s == null) {
            s= "";
        }
        int indicatorHeight = indicatorHeightDp;
        // Arabic layouts hide the selected-tab indicator unless the resources enable it
        if (Intrinsics.areEqual(s, "ar") && !this.getResources().getBoolean(R.bool.showTabIndicator)) {
            // Cleared before selectedIndicatorHeight is computed below, so this instance's
            // indicator height becomes zero.
            indicatorHeight = 0;
        }
        // Pixels per dp: at density 2.0, the default 5 dp indicator becomes 10 px.
        final float density = this.getResources().getDisplayMetrics().density;
        final DefaultTabColorizer colorizer1 = new DefaultTabColorizer();
        // With one colour, every tab index maps to it, because the colorizer indexes by position
        // modulo array length.
        final int[] colors1 = new int[1];
        Intrinsics.checkNotNull(context);
        colors1[0] = androidx.core.content.ContextCompat.getColor(context, R.color.indicatorColor);
        colorizer1.indicatorColors = colors1;
        this.defaultTabColorizer = colorizer1;
        // 0 dp gives 0 px, so the border rectangle drawn in dispatchDraw covers no pixels.
        this.bottomBorderHeight = (int)(0 * density);
        Paint bottomPaint = new Paint();
        bottomPaint.setColor(androidx.core.content.ContextCompat.getColor((Context)context, R.color.indicatorColor));
        this.bottomBorderPaint = bottomPaint;
        this.selectedIndicatorHeight = (int)(indicatorHeight * density);
        this.selectedIndicatorPaint = new Paint();
        // A value of 1.0 makes each divider span the full view height.
        this.indicatorFraction = 1.0f;
        Paint dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(1 * density);
        this.dividerPaint = dividerPaint;
    }

    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Children are drawn first, so the indicator and dividers paint over them.
        super.dispatchDraw(canvas);
        final int height = this.getHeight();
        final int childCount = this.getChildCount();
        // The fraction is clamped to [0, 1] before scaling: a 48 px tall view with fraction 1.0
        // gets 48 px dividers.
        final int dividerHeight = (int)(Math.min(Math.max(0.0f, this.indicatorFraction), 1.0f) * height);
        SlidingTabLayout.TabColorizer tabColorizer = this.customTabColorizer;
        if (tabColorizer == null) {
            tabColorizer = this.defaultTabColorizer;
        }
        if (childCount > 0) {
            View tabView = this.getChildAt(this.selectedPosition);
            int startX = tabView.getLeft();
            int endX = tabView.getRight();
            int color = tabColorizer.getIndicatorColor(this.selectedPosition);

            // While scrolling, blend colour and bounds toward the next tab
            if (this.selectionOffset > 0.0f && this.selectedPosition < this.getChildCount() - 1) {
                final int nextColor = tabColorizer.getIndicatorColor(this.selectedPosition + 1);
                // Each RGB channel is blended linearly only when the colours differ, and alpha is
                // dropped because Color.rgb is opaque. At offset 0.25, blending (255,0,0) toward
                // (0,0,255) gives (191,0,63).
                if (color != nextColor) {
                    float selectionOffset = this.selectionOffset;
                    float inverseOffset = 1.0f - selectionOffset;
                    color = Color.rgb((int)(Color.red(nextColor) * selectionOffset + Color.red(color) * inverseOffset), (int)(Color.green(nextColor) * selectionOffset + Color.green(color) * inverseOffset), (int)(Color.blue(nextColor) * selectionOffset + Color.blue(color) * inverseOffset));
                }

                View nextTab = this.getChildAt(this.selectedPosition + 1);
                // The edges use the same linear blend: left 0, next left 100 and offset 0.25 give
                // 25, with the cast truncating.
                startX = (int)(this.selectionOffset * nextTab.getLeft() + (1 - this.selectionOffset) * startX);
                endX = (int)(this.selectionOffset * nextTab.getRight() + (1 - this.selectionOffset) * endX);
            }

            this.selectedIndicatorPaint.setColor(color);
            // The indicator fills the bottom selectedIndicatorHeight pixels between the blended
            // edges.
            canvas.drawRect(startX, height - this.selectedIndicatorHeight, endX, height, this.selectedIndicatorPaint);
            canvas.drawRect(0, height - this.bottomBorderHeight, this.getWidth(), height, this.bottomBorderPaint);

            if (this.getResources().getBoolean(R.bool.showVerticalSeparator)) {
                int dividerTop = (height - dividerHeight) / 2;
                int lastIndex = childCount - 1;
                int index = 0;

                // Stops before the last tab, so n tabs get n - 1 lines, each drawn at a tab's
                // right edge.
                while (index < lastIndex) {
                    View separatorTab = this.getChildAt(index);
                    Paint paint = this.dividerPaint;
                    tabColorizer.updateDividerColor();
                    // The divider colour is the fixed value below, not one taken from the
                    // colorizer.
                    paint.setColor(268381974);
                    canvas.drawLine(separatorTab.getRight(), dividerTop, separatorTab.getRight(), dividerTop + dividerHeight, this.dividerPaint);
                    ++index;
                }
            }
        }
    }

    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
    }

    // Passing null falls back to the default colorizer on the next draw.
    public final void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        this.invalidate();
    }

    public final void setDividerColors(final int... custom) {
        Intrinsics.checkNotNullParameter(custom, "colors");
        // Clearing the custom colorizer here also switches the indicator back to the default
        // colours.
        this.customTabColorizer = null;
        DefaultTabColorizer defaultTabColorizer = this.defaultTabColorizer;
        // Divider colours are fixed; the copy is only validated
        int[] dividerColors = Arrays.copyOf(custom, custom.length);
        Intrinsics.checkNotNullParameter(dividerColors, "colors");
        this.invalidate();
    }

    public final void setSelectedIndicatorColors(final int... array) {
        Intrinsics.checkNotNullParameter(array, "colors");
        this.customTabColorizer = null;
        DefaultTabColorizer defaultTabColorizer = this.defaultTabColorizer;
        // Copied so that later changes to the caller's array do not affect drawing. An empty array
        // makes getIndicatorColor take a modulo by zero and throw at the next draw.
        int[] indicatorColors = Arrays.copyOf(array, array.length);
        Intrinsics.checkNotNullParameter(indicatorColors, "colors");
        defaultTabColorizer.indicatorColors = indicatorColors;
        this.invalidate();
    }

    @SuppressLint({"ViewConstructor"})
    public static final class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {
        public int[] indicatorColors;

        public int getIndicatorColor(final int n) {
            final int[] indicatorColors = this.indicatorColors;
            // Throws if colours were never assigned; the enclosing view's constructor assigns
            // them.
            if (indicatorColors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIndicatorColors");
                throw null;
            }
            if (indicatorColors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIndicatorColors");
                throw null;
            }
            return indicatorColors[n % indicatorColors.length];
        }

        public void updateDividerColor() {}
    }
}
