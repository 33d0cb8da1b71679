/*
 * Records a day as having no reservations left and tells the user so. The fragment, the day as a
 * Calendar and the order count response are captured at construction. When run, the Calendar is
 * added to the view model's no-reservations list and an alert is shown; its message is a string
 * resource filled with the response's date.
 */
package app.checkout;

import com.ixvarel.R;
import com.dravirel.module.api.Market;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ReservationFullRunnable implements Runnable {
    public final CheckoutFragment fragment;
    public final Calendar calendar;
    /**
     * Only its getDate value is read, and it is used as the epoch-millisecond time for the date
     * shown in the message.
     */
    public final Market.OrderCountResponse orderCount;

    public ReservationFullRunnable(CheckoutFragment fragment, Calendar calendar, Market.OrderCountResponse orderCount) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.orderCount = orderCount;
    }

    @Override
    public final void run() {
        CheckoutFragment this$0 = this.fragment;
        Calendar cal = this.calendar;
        Market.OrderCountResponse orderCount = this.orderCount;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        // The day is recorded in the list before the alert is built, so the list is updated even
        // if message formatting throws.
        this$0.getViewModel().getNoReservationsList().add(cal);
        String popupTitle = this$0.getString(R.string.popup_title);
        Intrinsics.checkNotNullExpressionValue(popupTitle, "getString(R.string.popup_title)");
        String labelReservationsAreFull = this$0.getString(R.string.label_reservations_are_full);
        Intrinsics.checkNotNullExpressionValue(labelReservationsAreFull, "getString(R.string.label_reservations_are_full)");
        // Formats the date as two-digit day, two-digit month and four-digit year separated by
        // slashes, using the device's default locale.
        Object[] objArr = {new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(orderCount.getDate()))};
        // The resource string is the format pattern, and the single formatted date fills its
        // placeholder; Arrays.copyOf only copies the one-element argument array.
        String popupMsg = String.format(labelReservationsAreFull, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(popupMsg, "format(format, *args)");

        // The title and message are both taken from resources, so they follow the app's current
        // language.
        Utilities.showAlert(popupTitle, popupMsg);
    }
}
