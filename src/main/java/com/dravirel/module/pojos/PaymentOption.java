package com.dravirel.module.pojos;

import android.content.Context;
import com.dravirel.module.pojos.services.CreditCardParam;

/** A way to pay an order: its method (CASH, CREDIT, ADDNEW...), its label and, for a card, the card. */
public class PaymentOption implements java.io.Serializable {

    public String uid;
    public String paymentMethod;
    public String name;
    public CreditCardParam creditCardParam;
    public boolean online;
    public boolean selected;
    public transient Context context;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CreditCardParam getCreditCardParam() {
        return creditCardParam;
    }

    public void setCreditCardParam(CreditCardParam creditCardParam) {
        this.creditCardParam = creditCardParam;
    }

    public boolean getOnline() {
        return online;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PaymentOption() {
    }

    public PaymentOption(String paymentMethod, String name, CreditCardParam creditCardParam) {
        this.paymentMethod = paymentMethod;
        this.name = name;
        this.creditCardParam = creditCardParam;
    }
}
