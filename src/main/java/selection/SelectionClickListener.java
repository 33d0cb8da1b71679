/*
 * Handles a tap on a questionnaire row's like button. It finds the row's questionnaire by the
 * holder's current adapter position, marks like as selected on the holder and sets the rating to
 * "5.0". It then reports the changed questionnaire to the adapter's listener when one is set.
 */
package selection;

import android.view.View;

import com.dravirel.module.pojos.Questionnaire;

import feedback.ProductFeedbackAdapter2;
import feedback.QuestionnaireListener2;

/** Like button of a questionnaire row: tints like, clears dislike and rates the row "5.0". */
public final class SelectionClickListener implements View.OnClickListener {
    public final ProductFeedbackAdapter2 adapter;
    public final ProductFeedbackAdapter2.ProductViewHolder holder;

    public SelectionClickListener(ProductFeedbackAdapter2 adapter, ProductFeedbackAdapter2.ProductViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Questionnaire questionnaire = adapter.questionnaires.get(holder.getBindingAdapterPosition());
        holder.setLikeSelected(true);
        questionnaire.setRating("5.0");
        QuestionnaireListener2 listener = adapter.listener;
        // Without a listener, the new rating stays only in the adapter's list.
        if (listener != null) {
            listener.onQuestionnaireChanged(questionnaire);
        }
    }
}
