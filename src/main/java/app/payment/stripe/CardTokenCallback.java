/*
 * Handles the result of a Stripe card tokenization by sending a local broadcast with the
 * "tokenizeCard" action and then finishing the activity. On success the intent carries keySuccess
 * true, the token id, and the card's expiry, last four digits and name, which are read again from
 * the widget. On error it carries only keySuccess false.
 */
package app.payment.stripe;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravirel.StripeCardActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardMultilineWidget;

public final class CardTokenCallback implements ApiResultCallback<Token> {
    public final CardMultilineWidget cardWidget;
    public final StripeCardActivity activity;

    public CardTokenCallback(CardMultilineWidget cardWidget, StripeCardActivity activity) {
        this.cardWidget = cardWidget;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Token result) {
        // The card details come from the widget when the callback runs, not from the token.
        Card card = cardWidget.getCard();
        Intent myIntent = new Intent("tokenizeCard");
        myIntent.putExtra("keySuccess", true);
        Integer expYear = card != null ? card.getExpYear() : null;
        myIntent.putExtra("keyExpiryYear", expYear.intValue());
        Integer expMonth = card.getExpMonth();
        myIntent.putExtra("keyExpiryMonth", expMonth.intValue());
        myIntent.putExtra("keyCardNumber", card.getLast4());
        myIntent.putExtra("keyCardToken", result.getId());
        myIntent.putExtra("keyCardName", card.getName());
        // The broadcast stays inside the app, and in both outcomes the activity finishes only
        // after it has been sent.
        LocalBroadcastManager.getInstance(activity.getActivity()).sendBroadcast(myIntent);
        activity.finish();
    }

    @Override
    public final void onError(Exception e) {
        Intent myIntent = new Intent("tokenizeCard");
        myIntent.putExtra("keySuccess", false);
        LocalBroadcastManager.getInstance(activity.getActivity()).sendBroadcast(myIntent);
        activity.finish();
    }
}
