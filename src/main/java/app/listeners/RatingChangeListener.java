/*
 * Holds a target and a kind and serves several callback interfaces: each method casts the target
 * to the type it needs, and only invoke branches on the kind. It filters days for DayClickHandler,
 * forwards login results and feedback ratings, refreshes time slots, groups cursor rows and fails
 * a Task.
 */
package app.listeners;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;

import com.annimon.stream.function.Predicate;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.AbstractMap;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingChangeListener implements Predicate, ActivityResultCallback, com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener, Refreshable,
        Function1 {

    public final Object target;
    /**
     * Only read by invoke: 5 groups cursor rows, and any other value fails a TaskCompletionSource.
     */
    public final int kind;

    public RatingChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void refresh() {
        TimePickerFragment timePickerFragment = (TimePickerFragment) target;
        timePickerFragment.refreshTimeSlots();
    }

    @Override
    public final void onActivityResult(Object obj) {
        LoginFragment.handleSignInResult((LoginFragment) target, (ActivityResult) obj);
    }

    @Override
    public final void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float f, boolean fromUser) {
        FeedbackSheet feedbackSheet = (FeedbackSheet) target;
        // A rating of 3 or more is passed as true, e.g. 2.5 gives false and 3.0 gives true; the
        // raw value goes along too.
        feedbackSheet.updateFeedbackOptions(f >= 3.0d, f);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 5:
                {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    // Groups the (key, value) rows of each id into one set
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set hashSet = (Set) map.get(j);
                        if (hashSet == null) {
                            hashSet = new HashSet<>();
                            map.put(j, hashSet);
                        }
                        hashSet.add(new AbstractMap.SimpleImmutableEntry<>(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            default:
                {
                    TaskCompletionSource source = (TaskCompletionSource) target;
                    Throwable error = (Throwable) obj;
                    // setException accepts only Exception, so other Throwables such as Errors are
                    // wrapped in a RuntimeException.
                    if (error instanceof Exception) {
                        source.setException((Exception) error);
                    } else {
                        source.setException(new RuntimeException(error));
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Keeps a date only when it is not in the handler's disabled-day list.
        DayClickHandler handler = (DayClickHandler) target;
        Calendar calendar = (Calendar) obj;
        return !handler.calendarModel.getDisabledDays().contains(calendar);
    }
}
