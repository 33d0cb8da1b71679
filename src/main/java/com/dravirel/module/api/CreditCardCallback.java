/*
 * Forwards three untyped values to one of two handlers, depending on which interface fires. As a
 * Volley listener, it passes an Api, an Activity and a completion function, plus the saved-card
 * response, to Api.onCreditCardSaved. As a pe.g_2 success handler, it builds a dismissal record
 * for an in-app message and writes it to the client's sink.
 */
package com.dravirel.module.api;

import android.app.Activity;

import com.android.volley.Response;
import com.dravirel.module.pojos.services.CreditCardBean;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.protobuf.GeneratedMessageLite;

import ki.a_2;

import r1.c_2;

import vi.j0_2;

import zi.i_2;

// Shared callback: credit card response and logging of an in-app message dismissal.
public final class CreditCardCallback implements Response.Listener, pe.g_2 {

    /**
     * Cast per call: an Api for onResponse, a j0_2 client for onSuccess, so callers must fill the
     * fields in the order the triggered method expects.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public CreditCardCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onSuccess(Object result) {
        j0_2 client = (j0_2) this.first;
        i_2 message = (i_2) this.second;
        FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType inAppMessagingDismissType = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.third;
        String identifier = (String) result;
        j0_2.b_2 byteSink = client.a;
        // Translates the display-side dismiss type into the DismissType stored in the record
        // through the static lookup j0_2.h.
        DismissType dismissType = (DismissType) j0_2.h.get(inAppMessagingDismissType);
        GeneratedMessageLite.a_2 builder = client.a(message, identifier);
        builder.m();
        // After m() on the builder from client.a, the dismiss type is set on its instance; k()
        // then builds the record and g() produces what the c_2 sink receives.
        a_2.A((a_2) builder.instance, dismissType);
        ((c_2) byteSink).a(((a_2) builder.k()).g());
    }

    @Override
    public final void onResponse(Object response) {
        Api.onCreditCardSaved((Api) this.first, (Activity) this.second, (kotlin.jvm.functions.Function0) this.third, (CreditCardBean) response);
    }

}
