package app.ui.util;

import androidx.activity.o_2;

import com.google.firebase.crashlytics.internal.common.d_2;

import kotlin.jvm.internal.Intrinsics;

import lh.f_2;

import ph.m_2;
import ph.t_2;

/**
 * Sends a log line either through the ux logger or straight to Crashlytics, chosen once per
 * instance by the enabled flag.
 */
public final class CrashlyticsLogger {

    public final String tag;

    public final boolean enabled;

    public CrashlyticsLogger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    /**
     * Throws before logging if msg is null; with enabled false the line reaches Crashlytics as
     * "tag : msg".
     */
    public final void log(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (enabled) {
            ux.a_2.b_2 instance = ux.a_2.a;
            instance.n(tag);
            instance.a(msg);
        } else {
            // Hands the line to the Crashlytics controller's worker, stamped with the time since the core started
            f_2 crashlytics = f_2.a();
            String line = o_2.j(tag, " : ", msg);
            t_2 core = crashlytics.a;
            long elapsed = System.currentTimeMillis() - core.c;
            d_2 controller = core.f;
            controller.e.b(new m_2(controller, elapsed, line));
        }

    }

}
