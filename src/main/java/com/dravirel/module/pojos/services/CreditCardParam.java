/*
 * Holds the card details used when saving a card or paying with one: identity, email, name,
 * gateway, tokens, number, expiry and security code, each as a public field with a getter and
 * setter. It is serializable, so it can be passed whole.
 */
package com.dravirel.module.pojos.services;

/** A card to save or to pay with. */
public class CreditCardParam implements java.io.Serializable {

    public String uid;
    public String email;
    public String name;
    public String paymentGateway;
    public String cardToken;
    public String cardNumber;
    /**
     * Expiry month and year are primitive ints, so unset values read as 0 rather than null, and a
     * missing value can't be told apart from zero.
     */
    public int expiryMonth;
    public int expiryYear;
    public String cvv;
    /**
     * A field separate from cardToken; the four-argument constructor sets only cardToken.
     */
    public String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CreditCardParam() {
    }

    /**
     * Fills only uid, email, gateway and card token; name, number and cvv stay null, token stays
     * null, and the expiry month and year stay 0.
     */
    public CreditCardParam(String uid, String email, String paymentGateway, String cardToken) {
        this.uid = uid;
        this.email = email;
        this.paymentGateway = paymentGateway;
        this.cardToken = cardToken;
    }
}
