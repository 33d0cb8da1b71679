/*
 * Keeps a questionnaire's comment in step with its row's text field. After every edit it copies
 * the whole current text into the questionnaire at the holder's position and notifies the
 * adapter's listener if one is set; the two earlier TextWatcher hooks do nothing.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.pojos.Questionnaire;

public final class CommentWatcher implements TextWatcher {
    public final ProductFeedbackAdapter2 adapter;
    public final ProductFeedbackAdapter2.ProductViewHolder holder;

    public CommentWatcher(ProductFeedbackAdapter2 adapter, ProductFeedbackAdapter2.ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The position is resolved per edit, so a recycled holder writes into the questionnaire it
        // is bound to now, not the one it first showed.
        Questionnaire questionnaire = adapter.questionnaires.get(holder.getBindingAdapterPosition());
        questionnaire.setComments(this.holder.binding.productComments.getText().toString());
        QuestionnaireListener2 listener = adapter.listener;
        if (listener != null) {
            listener.onQuestionnaireChanged(questionnaire);
        }
    }
}
