/*
 * Sends a view click to one of two actions chosen by kind, with receiver and argument cast to the
 * types that action needs.
 */
package feedback;

import android.view.View;

import app.homeblock.HomePageBlockAdapter;
import app.homeblock.ThrottledPositionClick;

import com.dravirel.module.pojos.FeedbackDto;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

/**
 * Click listener shared by two call sites; {@code kind} selects which action runs.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Arguments come in the order receiver, argument, kind; each caller must pair the kind with
     * objects of the matching types.
     */
    public FeedbackClickListener(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 submits the feedback DTO through the sheet; any other kind treats receiver as a
        // throttled click and dispatches the holder's current binding position. If kind and
        // objects don't match, the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                FeedbackSheet.submitFeedback((FeedbackSheet) this.receiver, (FeedbackDto) this.argument);
                return;
            default:
                ThrottledPositionClick listener = (ThrottledPositionClick) this.receiver;
                HomePageBlockAdapter.EtaViewHolder holder = (HomePageBlockAdapter.EtaViewHolder) this.argument;
                listener.dispatchClickAt(holder.getBindingAdapterPosition());
                return;
        }
    }
}
