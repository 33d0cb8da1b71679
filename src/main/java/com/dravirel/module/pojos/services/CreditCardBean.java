/*
 * Holds a saved card's uid, number text, gateway, token and expiry text as public fields with
 * getters and setters; it is serializable, so it can be passed whole.
 */
package com.dravirel.module.pojos.services;

/** A saved credit card. */
public class CreditCardBean implements java.io.Serializable {

    public String uid;
    public String cardNumber;
    public String paymentGateway;
    public String cardToken;
    /**
     * The expiry is kept as one text value here, unlike the separate month and year ints of
     * CreditCardParam.
     */
    public String expiryDateText;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getExpiryDateText() {
        return expiryDateText;
    }

    public void setExpiryDateText(String expiryDateText) {
        this.expiryDateText = expiryDateText;
    }
}
