/*
 * Handles clicks for three unrelated screens, reading its two captured objects according to the
 * action id. The three actions are playback in the voice-and-image dialog, tip selection in the
 * checkout tip list, and clearing a product feedback like. The tip and feedback branches find
 * their item from the view holder's current adapter position and update shared model state. They
 * then notify the adapter or a listener so the screen shows the change.
 */
package app.ui.listeners;

import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.ui.model.TipOption;

import java.util.Iterator;

import app.checkout.TipOptionAdapter;

import feedback.ProductFeedbackAdapter2;
import feedback.QuestionnaireListener2;

// Click listener holding two captured objects; the action id selects which handler runs.
public final class OptionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Here first is the recording action and second is the dialog.
                OrderVoiceAndImageDialog.playRecording((OrderVoiceAndImageDialog.RECORDING_ACTIONS) first,
                        (OrderVoiceAndImageDialog) second);
                break;
            case 1: {
                TipOptionAdapter adapter = (TipOptionAdapter) first;
                TipOptionAdapter.TipOptionViewHolder holder = (TipOptionAdapter.TipOptionViewHolder) second;

                TipOption tipOption = adapter.getItem(holder.getBindingAdapterPosition());

                // Tapping the selected tip clears it; tapping another one selects it.
                if (holder.binding.tipOptionButton.isSelected()) {
                    adapter.servicesModel.setTip(0.0d);
                    // Options are matched by exact double equality on tip value, so every option
                    // with the tapped value is cleared, not only the tapped row.
                    for (TipOption option : adapter.data) {
                        double tip = option.getTipValue();
                        double tipToCompare = tipOption.getTipValue();
                        if (tip == tipToCompare) {
                            option.setSelected(false);
                        }
                    }
                } else {
                    adapter.servicesModel.setTip(tipOption.getTipValue());
                    Iterator<TipOption> iterator = adapter.data.iterator();
                    while (iterator.hasNext()) {
                        TipOption option2 = iterator.next();
                        double tipValue = option2.getTipValue();
                        double tipToCompare2 = tipOption.getTipValue();
                        // Example: with tips 1.0, 2.0 and 3.0 and a tap on 2.0, the model tip
                        // becomes 2.0 and only the 2.0 option ends up selected. Tapping 2.0 again
                        // takes the branch above and sets the tip to 0.0.
                        option2.setSelected(tipValue == tipToCompare2);
                    }
                }
                adapter.notifyDataSetChanged();
                // The callback receives the tapped option in both branches, even when the tip was
                // just cleared to 0.0.
                adapter.onTipSelected.invoke(tipOption);
                break;
            }
            default: {
                ProductFeedbackAdapter2 adapter = (ProductFeedbackAdapter2) first;
                ProductFeedbackAdapter2.ProductViewHolder holder = (ProductFeedbackAdapter2.ProductViewHolder) second;

                Questionnaire questionnaire = adapter.questionnaires.get(holder.getBindingAdapterPosition());
                // Clearing the like also resets the stored rating to the string "0.0". The
                // listener, when one is set, is told so it can act on the change.
                holder.setLikeSelected(false);
                questionnaire.setRating("0.0");
                QuestionnaireListener2 listener2 = adapter.listener;
                if (listener2 != null) {
                    listener2.onQuestionnaireChanged(questionnaire);
                }

                break;
            }
        }
    }

    public OptionClickListener(Object first, Object second, int actionId) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
    }
}
