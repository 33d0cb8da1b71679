/*
 * Notified with the questionnaire whose comment or answer has just changed.
 */
package feedback;

import com.dravirel.module.pojos.Questionnaire;

public interface QuestionnaireListener2 {
    void onQuestionnaireChanged(Questionnaire questionnaire);
}
