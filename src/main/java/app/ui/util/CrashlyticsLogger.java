package app.ui.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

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
            Timber.tag(tag);
            Timber.d(msg);
        } else {
            // Hands the line to the Crashlytics controller's worker, stamped with the time since the core started
            FirebaseCrashlytics.getInstance().log(tag + " : " + msg);
        }

    }

}
