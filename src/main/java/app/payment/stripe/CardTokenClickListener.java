/*
 * Starts card tokenization on click. It reads the card from the widget and passes it to the
 * activity's Stripe instance, which delivers the result to the given CardTokenCallback.
 */
package app.payment.stripe;

import android.view.View;

import com.dravirel.StripeCardActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardMultilineWidget;

public final class CardTokenClickListener implements View.OnClickListener {
    public final CardMultilineWidget cardWidget;
    public final StripeCardActivity activity;
    public final CardTokenCallback tokenCallback;

    public CardTokenClickListener(CardMultilineWidget cardWidget,
                                  StripeCardActivity activity,
                                  CardTokenCallback tokenCallback) {
        this.cardWidget = cardWidget;
        this.activity = activity;
        this.tokenCallback = tokenCallback;
    }

    @Override
    public final void onClick(View view) {
        Card card = cardWidget.getCard();
        // When the widget yields no card, the click does nothing and no callback fires.
        if (card != null) {
            Stripe stripe = activity.stripe;
            stripe.createCardToken(card, null, null, tokenCallback);
        }
    }
}
