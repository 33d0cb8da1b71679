/*
 * Carries two values whose types depend on the entry point. For rating changes they are a feedback
 * adapter and a view holder; for the profile response, an activity and a completion function; for
 * the RxJava action, display callbacks and a dismiss type. Each method casts the fields and
 * forwards to one handler, so a mismatched pairing fails only when that method fires.
 */
package com.dravirel.module.api;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.dravirel.module.domain.model.response.ProfileResponse;
import com.dravirel.module.pojos.Questionnaire;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.willy.ratingbar.BaseRatingBar;

import kotlin.jvm.internal.Intrinsics;

import feedback.ProductFeedbackAdapter2;
import feedback.QuestionnaireListener2;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

// Shared callback: rating change on a feedback item, profile response and in-app message dismissal.
public final class QuestionnaireRatingCallback implements Response.Listener, BaseRatingBar.OnRatingChangeListener, io.reactivex.functions.Action {

    public final Object first;

    public final Object second;

    public QuestionnaireRatingCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ProductFeedbackAdapter2 productFeedbackAdapter2 = (ProductFeedbackAdapter2) this.first;
        RecyclerView.ViewHolder viewHolder = (ProductFeedbackAdapter2.ProductViewHolder) this.second;
        int viewType = ProductFeedbackAdapter2.ProductViewHolder.CLASS_INIT;
        Intrinsics.checkNotNullParameter(productFeedbackAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // The holder's current binding position indexes the adapter's questionnaire list, so the
        // edit lands on the item shown in that row.
        Questionnaire questionnaire = productFeedbackAdapter2.questionnaires.get(viewHolder.getBindingAdapterPosition());
        // The rating is kept as text: 3.5f becomes "3.5" and 4.0f becomes "4.0".
        questionnaire.setRating(String.valueOf(rating));
        QuestionnaireListener2 questionnaireListener2 = productFeedbackAdapter2.listener;
        // The listener is optional; with none set, the new rating is only stored on the
        // questionnaire object.
        if (questionnaireListener2 != null) {
            questionnaireListener2.onQuestionnaireChanged(questionnaire);
        }
    }

    @Override
    public final void onResponse(Object response) {
        Api.onProfileFetched((androidx.fragment.app.FragmentActivity) this.first, (kotlin.jvm.functions.Function0) this.second, (ProfileResponse) response);
    }

    @Override
    public final void run() {
        DisplayCallbacksImpl.logDismiss((DisplayCallbacksImpl) this.first, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.second);
    }
}
