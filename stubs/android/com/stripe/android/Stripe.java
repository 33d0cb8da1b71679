// Stand-in for the Stripe Android SDK (com.stripe:stripe-android), a billing service that charges cards on
// Stripe's servers and is not rebuilt here. A plain billing stand-in: every card is declined (onError)
// unless a test's own call to setApproveCards(true) lets it through, and then the card gets a fresh token
// id. Answers come on the main thread, as the SDK's do. Only the members the app calls.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    private static volatile boolean approveCards;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** For tests only: whether cards are tokenized (true) or declined (false, the default). */
    public static void setApproveCards(boolean approve) {
        approveCards = approve;
    }

    public void createCardToken(Card card, String idempotencyKey, String stripeAccountId,
                                ApiResultCallback<Token> callback) {
        final boolean approved = approveCards;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (approved) {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24)));
            } else {
                callback.onError(new Exception("Your card was declined."));
            }
        });
    }
}
