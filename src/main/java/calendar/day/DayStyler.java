package calendar.day;

import android.graphics.PorterDuff;
import android.widget.TextView;

import com.ixvarel.R;

import java.util.Calendar;

public final class DayStyler {
    /**
     * The reference day is bold in the default color; days in settings.D use the next-month color;
     * every other day uses the current-month color.
     */
    public static void applyDayStyle(Calendar day, Calendar referenceDay, TextView textView, d_2 settings) {
        if (referenceDay.equals(day)) {
            int color = settings.e;
            // A color of 0 means none was set, so the resource default is used instead.
            if (color == 0) {
                color = i0.a_2.b(settings.F, R.color.defaultColor);
            }

            DayStyler.applyStyle(textView, color, 1, R.drawable.background_transparent);
            return;
        }

        EventMarker.markEvents(day, settings);
        if (settings.D.contains(day)) {
            int color = settings.h;
            if (color == 0) {
                color = i0.a_2.b(settings.F, R.color.nextMonthDayColor);
            }

            DayStyler.applyStyle(textView, color, 0, R.drawable.background_transparent);
            return;
        }

        int color = settings.l;
        if (color == 0) {
            color = i0.a_2.b(settings.F, R.color.currentMonthDayColor);
        }

        DayStyler.applyStyle(textView, color, 0, R.drawable.background_transparent);
    }

    public static void applyStyle(TextView textView, int textColor, int typefaceStyle, int backgroundResource) {
        // A null view is ignored, so callers may pass views that are not yet bound.
        if (textView == null) {
            return;
        }

        textView.setTypeface(null, typefaceStyle);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(backgroundResource);
    }

    public static void applySelectedStyle(TextView textView, d_2 settings) {
        int textColor = settings.m;
        int color = textColor == 0 ? i0.a_2.b(settings.F, android.R.color.white) : textColor;
        DayStyler.applyStyle(textView, color, 0, R.drawable.background_color_circle_selector);
        int backgroundColor = settings.d;
        if (backgroundColor == 0) {
            backgroundColor = i0.a_2.b(settings.F, R.color.defaultColor);
        }

        // The circle background is tinted by multiplying with the selection color, which defaults
        // when settings.d is 0.
        textView.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
    }
}
