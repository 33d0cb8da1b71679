/*
 * Mirrors the selection of predefined feedback options into the sheet's collection of selected
 * items: a selected option is added, a deselected one removed.
 */
package feedback;

import com.dravirel.module.pojos.PredefinedFeedback;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

public final class PredefinedFeedbackListener implements StoreFeedbackAdapter.FeedbackSelectListener {
    public final FeedbackSheet sheet;

    public PredefinedFeedbackListener(FeedbackSheet feedbackSheet) {
        this.sheet = feedbackSheet;
    }

    @Override
    public final void onFeedbackClicked(PredefinedFeedback predefinedFeedback) {
        // Goes only by the option's selected flag at call time to choose between adding and
        // removing.
        if (predefinedFeedback.isSelected()) {
            FeedbackSheet.getSelectedFeedbacks(this.sheet).add(predefinedFeedback);
        } else {
            FeedbackSheet.getSelectedFeedbacks(this.sheet).remove(predefinedFeedback);
        }
    }
}
