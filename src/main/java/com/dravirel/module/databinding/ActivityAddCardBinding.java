/*
 * Holds typed references to the add-card form's views: the card number, expiry and CVV fields and
 * the add button.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_add_card, the card form: number, expiry, CVV and the add button.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding {

    @NonNull
    public final Button addCreditCard;

    @NonNull
    public final EditText creditCardField;

    @NonNull
    public final EditText cvv;

    @NonNull
    public final EditText expiryField;

    /**
     * Each view is assigned once to a final field marked non-null, so whoever calls this must
     * supply every view.
     */
    protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addCreditCard, EditText creditCardField, EditText cvv, EditText expiryField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCreditCard = addCreditCard;
        this.creditCardField = creditCardField;
        this.cvv = cvv;
        this.expiryField = expiryField;
    }
}
