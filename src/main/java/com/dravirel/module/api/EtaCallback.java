/*
 * Passes three untyped values to one of two handlers. apply gives a p_2, a Map and an a_2.a_3,
 * with the supplied Cursor, to p_2.o and returns its result. onResponse gives an Api, a Context
 * and a Function1, with the ETA response, to Api.onCalculatePromiseTimeResult.
 */
package com.dravirel.module.api;

import android.content.Context;
import android.database.Cursor;

import com.android.volley.Response;
import com.dravirel.module.pojos.CalculateEtaResponse;

import hc.a_2;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import lc.p_2;

// Shared callback: ETA response and a cursor mapping step.
public final class EtaCallback implements Response.Listener, p_2.a_2 {

    /**
     * Its type depends on the entry point: p_2 for apply, Api for onResponse.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public EtaCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object value) {
        return p_2.o((p_2) this.first, (Map) this.second, (a_2.a_3) this.third, (Cursor) value);
    }

    @Override
    public final void onResponse(Object response) {
        Api.onCalculatePromiseTimeResult((Api) this.first, (Context) this.second, (Function1) this.third, (CalculateEtaResponse) response);
    }

}
