// Stand-in for the Stripe SDK's Card (Stripe is a billing service, not rebuilt here): the card a
// CardMultilineWidget read and checked.
package com.stripe.android.model;

public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private final String name;

    public Card(String number, Integer expMonth, Integer expYear, String cvc, String name) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.name = name;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getLast4() {
        return number.substring(number.length() - 4);
    }

    public String getName() {
        return name;
    }
}
