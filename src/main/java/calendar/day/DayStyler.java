/*
 * Sets the font style, text color and background of a calendar day label. applyDayStyle picks one
 * of three cases (reference day, highlighted day or plain day) and sends the result through
 * applyStyle. Whenever the configured color is 0, it uses a resource color instead.
 * applySelectedStyle gives the label a circular background tinted with the selection color.
 */
package calendar.day;

import android.graphics.PorterDuff;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.ixvarel.R;

import java.util.Calendar;

public final class DayStyler {
    public static void applyDayStyle(Calendar day, Calendar referenceDay, TextView textView, CalendarProperties settings) {
        // The reference day takes priority: it is drawn bold (style 1) and returns before events
        // or highlighted days are checked.
        if (referenceDay.equals(day)) {
            int color = settings.getTodayLabelColor();
            if (color == 0) {
                color = ContextCompat.getColor(textView.getContext(), R.color.defaultColor);
            }

            DayStyler.applyStyle(textView, color, 1, R.drawable.background_transparent);
            return;
        }

        // Only reached for days other than the reference day.
        EventMarker.markEvents(day, settings);
        // A highlighted day keeps normal weight but gets the highlighted label color, which falls
        // back to the next-month day color.
        if (settings.getHighlightedDays().contains(day)) {
            int color = settings.getHighlightedDaysLabelsColor();
            if (color == 0) {
                color = ContextCompat.getColor(textView.getContext(), R.color.nextMonthDayColor);
            }

            DayStyler.applyStyle(textView, color, 0, R.drawable.background_transparent);
            return;
        }

        int color = settings.getDaysLabelsColor();
        if (color == 0) {
            color = ContextCompat.getColor(textView.getContext(), R.color.currentMonthDayColor);
        }

        DayStyler.applyStyle(textView, color, 0, R.drawable.background_transparent);
    }

    public static void applyStyle(TextView textView, int textColor, int typefaceStyle, int backgroundResource) {
        // A null view is ignored here, but applySelectedStyle reads the view's context before
        // calling in, so that path still needs a non-null view.
        if (textView == null) {
            return;
        }

        textView.setTypeface(null, typefaceStyle);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(backgroundResource);
    }

    public static void applySelectedStyle(TextView textView, CalendarProperties settings) {
        int textColor = settings.getSelectionLabelColor();
        int color = textColor == 0 ? ContextCompat.getColor(textView.getContext(), android.R.color.white) : textColor;
        DayStyler.applyStyle(textView, color, 0, R.drawable.background_color_circle_selector);
        int backgroundColor = settings.getSelectionColor();
        if (backgroundColor == 0) {
            backgroundColor = ContextCompat.getColor(textView.getContext(), R.color.defaultColor);
        }

        // applyStyle must set the circle drawable first so that getBackground returns it; the
        // drawable is then multiplied by the selection color.
        textView.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
    }
}
