/*
 * Supplies stateless callbacks for several unrelated interfaces; no method reads instance state,
 * so the five static instances behave identically. Each method stands alone. They negate a
 * Boolean, parse JSON, query transport contexts that have events, schedule work when a feature is
 * enabled, forward failures to Segment and log an installation ID.
 */
package com.dravirel.module.core.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import b3.u;

import com.facebook.internal.FeatureManager;

import fo.d_2;

import java.util.List;

import lc.p_2;

import pe.f_2;
import pe.g_2;

import sh.a_2;

import v8.n_2;

// Stateless shared callbacks: context query, feature check, JSON parsing, boolean filter and task results.
public final class AnalyticsCallbacks implements f_2, FeatureManager.Callback, p_2.a_2, a_2.a_3, g_2, d_2 {

    public static final AnalyticsCallbacks FIRST = new AnalyticsCallbacks();

    public static final AnalyticsCallbacks SECOND = new AnalyticsCallbacks();

    public static final AnalyticsCallbacks THIRD = new AnalyticsCallbacks();

    public static final AnalyticsCallbacks FOURTH = new AnalyticsCallbacks();

    public static final AnalyticsCallbacks FIFTH = new AnalyticsCallbacks();

    @Override
    public final boolean b(Object value) {
        // Unboxing throws NullPointerException for null; true gives false and false gives true.
        Boolean bool = (Boolean) value;
        return !bool.booleanValue();
    }

    @Override
    public final Object a(JsonReader jsonReader) {
        return a_2.b(jsonReader);
    }

    @Override
    public final Object apply(Object database) {
        int maxRetries = p_2.MAX_RETRIES;
        // The join keeps only contexts referenced by at least one event, and distinct collapses a
        // context with many events to one row. The cursor is then mapped by p_2.z with n3.b_2.e.
        return (List) p_2.z(((SQLiteDatabase) database).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), n3.b_2.e);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            x8.b_2 instance = x8.b_2.b;
            // When mb.a_2.b(x8.b_2.class) is true the method returns without scheduling anything.
            if (mb.a_2.b(x8.b_2.class)) {
                return;
            }
            try {
                try {
                    n_2 sdk = n_2.a;
                    // Submits x8.a_2.b to the executor from n_2.e(). An Exception here is
                    // swallowed, while any other Throwable is passed to mb.a_2.a with the class.
                    n_2.e().execute(x8.a_2.b);
                } catch (Exception unused) {
                    n_2 sdk = n_2.a;
                    n_2 sdkAgain = n_2.a;
                }
            } catch (Throwable throwable) {
                mb.a_2.a(throwable, x8.b_2.class);
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Segment.handleFailure(exception);
    }

    @Override
    public final void onSuccess(Object value) {
        // A null result becomes the text "null" through string concatenation.
        u.t("Starting InAppMessaging runtime with Installation ID " + ((String) value));
    }
}
