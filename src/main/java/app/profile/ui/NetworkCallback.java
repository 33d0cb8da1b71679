/*
 * One object serves three callback roles through two untyped fields, and what the fields mean
 * depends on which interface method the caller invokes. a takes an exception or success,
 * onResponse takes a network reply, and run runs a task. Each method casts the fields to the types
 * its role needs, so a mismatched construction throws ClassCastException only when that method
 * runs.
 */
package app.profile.ui;

import android.content.Context;

import com.android.volley.Response;
import com.dravirel.module.presentation.profile.AccountInfoSheet;

import org.json.JSONObject;

import ph.w_2;

public final class NetworkCallback implements Response.Listener, ac.g_2, fo.a_2 {
    public final Object receiver;
    public final Object context;

    @Override
    public final void a(Exception e) {
        pe.k_2 tcs = (pe.k_2) this.receiver;
        w_2 result = (w_2) this.context;
        sh.a_2 sharedInstance = vh.a_2.b;
        // A non-null exception goes to c on the receiver. Otherwise d gets the stored result
        // object.
        if (e != null) {
            tcs.c(e);
            return;
        }
        tcs.d(result);
    }

    @Override
    public final void onResponse(Object p0) {
        // Forwards the Volley reply to the sheet's birthdate handler together with the stored
        // Context.
        AccountInfoSheet.onBirthdateUpdated((Context) this.receiver, (AccountInfoSheet) this.context, (JSONObject) p0);
    }

    @Override
    public final void run() {
        vi.r_2.e((vi.r_2) this.receiver, (zi.a_2) this.context);
    }

    public NetworkCallback(Object obj, Object obj2) {
        this.receiver = obj;
        this.context = obj2;
    }
}
