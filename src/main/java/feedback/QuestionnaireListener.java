/*
 * Records each questionnaire answer in the sheet's list, replacing the first entry with the same
 * id by the new object, or appending it when none matches.
 */
package feedback;

import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import java.util.Iterator;
import java.util.Objects;

public final class QuestionnaireListener implements QuestionnaireListener2 {
    public final FeedbackSheet sheet;

    public QuestionnaireListener(FeedbackSheet feedbackSheet) {
        this.sheet = feedbackSheet;
    }

    @Override
    public final void onQuestionnaireChanged(Questionnaire questionnaire) {
        Iterator it = FeedbackSheet.getQuestionnaires(this.sheet).iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // Objects.equals treats two null ids as a match.
                if (Objects.equals(((Questionnaire) next).getId(), questionnaire.getId())) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Questionnaire questionnaire2 = (Questionnaire) obj;
        if (questionnaire2 != null) {
            // The old entry is replaced by the incoming object rather than updated field by field,
            // so later changes to the old object no longer show in the list.
            FeedbackSheet.getQuestionnaires(this.sheet).set(FeedbackSheet.getQuestionnaires(this.sheet).indexOf(questionnaire2), questionnaire);
        } else {
            FeedbackSheet.getQuestionnaires(this.sheet).add(questionnaire);
        }
    }
}
