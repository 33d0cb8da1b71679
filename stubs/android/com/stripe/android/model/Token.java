// Stand-in for the Stripe SDK's Token (Stripe is a billing service, not rebuilt here): the id standing for a
// tokenized card.
package com.stripe.android.model;

public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
