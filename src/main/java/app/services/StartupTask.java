/*
 * Packs three startup jobs into one Runnable, picked by the mode given at construction. Mode 0
 * shows the shared Utilities dialog, and mode 1 fetches app settings for every distinct app id in
 * a set of access-token pairs. Any other value runs a one-time initialisation. The three static
 * instances cover modes 0, 1 and 2, so callers can post them without building new objects. The
 * last two jobs run only when CrashShield.b returns false for the class involved, and they hand
 * any throwable to CrashShield.a instead of letting it escape run.
 */
package app.services;

import app.dialog.BaseDialog;

import com.dravirel.module.utils.Utilities;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.internal.FetchedAppSettingsManager;

import kotlin.jvm.internal.Intrinsics;

import mb.CrashShield;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupTask implements Runnable {
    public static final StartupTask UTILITIES_REFRESH;
    public static final StartupTask APP_SETTINGS_FETCH;
    public static final StartupTask ANALYTICS_INIT;
    /**
     * Chooses the branch in run; values other than 0 and 1 all take the default branch.
     */
    public final int mode;

    public StartupTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    BaseDialog dialog = Utilities.dialog;
                    // Throws if Utilities.dialog has not been set before this task runs.
                    Intrinsics.checkNotNull(dialog);
                    dialog.show2();
                    return;
                }
            case 1:
                {
                    // Collecting into a HashSet drops repeated app ids, so two pairs sharing one
                    // id cause a single fetch.
                    HashSet<String> appIds = new HashSet<>();
                    Set<AccessTokenAppIdPair> pairs = new HashSet<>();
                    if (!CrashShield.b(w8.g_2.class)) {
                        try {
                            // If the crash shield is active or the call throws, pairs stays empty
                            // and no settings are fetched.
                            pairs = w8.g_2.b.i();
                        } catch (Throwable th) {
                            CrashShield.a(th, w8.g_2.class);
                        }
                    }
                    for (AccessTokenAppIdPair pair : pairs) {
                        appIds.add(pair.b());
                    }
                    for (String appId : appIds) {
                        // Each fetch is passed true as its second argument.
                        FetchedAppSettingsManager.f(appId, true);
                    }
                    return;
                }
            default:
                {
                    if (!CrashShield.b(i9.d_2.class)) {
                        try {
                            AtomicBoolean started = i9.d_2.b;
                            // Runs only once
                            if (!started.get()) {
                                started.set(true);
                                i9.d_2.a.a();
                            }
                        } catch (Throwable th) {
                            CrashShield.a(th, i9.d_2.class);
                        }
                    }
                    return;
                }
        }
    }

    static {
        UTILITIES_REFRESH = new StartupTask(0);
        APP_SETTINGS_FETCH = new StartupTask(1);
        ANALYTICS_INIT = new StartupTask(2);
    }
}
