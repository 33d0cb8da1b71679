/*
 * Wraps showing the thank-you message in a Runnable so it can be run later; the text is looked up
 * from the sheet only when run, so the sheet must still be attached then.
 */
package feedback;

import com.ixvarel.R;
import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.utils.Utilities;

public final class ThankYouRunnable implements Runnable {
    public final FeedbackSheet sheet;

    public ThankYouRunnable(FeedbackSheet feedbackSheet) {
        this.sheet = feedbackSheet;
    }

    @Override
    public final void run() {
        Utilities.showMessage(this.sheet.getString(R.string.thank_you_for_feedback));
    }
}
