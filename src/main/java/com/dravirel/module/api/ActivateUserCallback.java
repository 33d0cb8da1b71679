/*
 * Forwards three untyped values to one of two handlers, depending on which interface fires. As a
 * Volley listener, it passes a context, a completion function and a string, plus the activation
 * response, to Api.onAuthActivated. As a pe.g_2 success handler, it builds a render-error record
 * for an in-app message and writes it to the client's sink.
 */
package com.dravirel.module.api;

import android.content.Context;

import com.android.volley.Response;
import com.dravirel.module.pojos.ActivateUserResponseBean;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.protobuf.GeneratedMessageLite;

import ki.a_2;

import r1.c_2;

import vi.j0_2;

import zi.i_2;

// Shared callback: user activation response and logging of an in-app message render error.
public final class ActivateUserCallback implements Response.Listener, pe.g_2 {

    /**
     * Its type depends on the entry point: a Context for onResponse, a j0_2 client for onSuccess.
     * A mismatch surfaces as ClassCastException only when that method runs.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ActivateUserCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onSuccess(Object result) {
        j0_2 client = (j0_2) this.first;
        i_2 message = (i_2) this.second;
        FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.third;
        String identifier = (String) result;
        j0_2.b_2 byteSink = client.a;
        // Translates the display-side error reason into the RenderErrorReason stored in the record
        // through the static lookup j0_2.g.
        RenderErrorReason renderErrorReason = (RenderErrorReason) j0_2.g.get(errorReason);
        // The builder comes from client.a with the message and the identifier delivered as the
        // success result. m() is called before the reason is set, then k() builds the record and
        // g() gives what the sink receives.
        GeneratedMessageLite.a_2 builder = client.a(message, identifier);
        builder.m();
        a_2.B((a_2) builder.instance, renderErrorReason);
        ((c_2) byteSink).a(((a_2) builder.k()).g());
    }

    @Override
    public final void onResponse(Object response) {
        Api.onAuthActivated((Context) this.first, (kotlin.jvm.functions.Function0) this.second, (String) this.third, (ActivateUserResponseBean) response);
    }

}
