/*
 * Runs one of two startup jobs chosen by type. Type 0 treats the target as an InactivityRunnable:
 * it records the app going to the background, closes out engagement time, and logs an auto _ab
 * event. Any other type treats the target as a FirebaseMessaging instance and configures
 * notification delegation. That second job is skipped once the proxy_notification_initialized
 * preference is true. The two branches share nothing beyond the constructor fields.
 */
package app.measurement2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.messaging.NotificationDelegate;
import app.tasks.PushRegistrar;
import app.tasks.TaskSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class StartupRunnable implements Runnable {
    public final int type;
    public Object target;

    public StartupRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int runType = type;
        boolean flagEnabled = true;
        int proxySupported = 0;
        if (runType == 0) {
            HandlerHelperC helperC = ((InactivityRunnable) target).handler;
            long eventTime = ((InactivityRunnable) target).eventTime;
            long elapsedTime = ((InactivityRunnable) target).elapsedTime;
            // The background path must run on the tracker's worker thread, which this call
            // enforces.
            helperC.tracker.checkOnWorkerThread();
            helperC.tracker.service.getLogger().verbose().log("Application going to the background");
            // The background flag is persisted before any engagement handling, so it is written
            // even when engagement is disabled.
            helperC.tracker.service.getPrefs().backgroundPreference.setValue(true);
            Bundle bundle = new Bundle();
            if (!helperC.tracker.service.getConfig().isEngagementDisabled()) {
                // Stops the engagement timer before the final engagement for this session is
                // recorded.
                helperC.tracker.engagement.timer.cancel();
                if (helperC.tracker.service.getConfig().isEnabled(null, ConfigValues.ENGAGEMENT_FLAG)) {
                    // Engagement time is the gap since the last recorded time, and lastTime moves
                    // forward so the next interval starts here; for example, lastTime 1000 and
                    // elapsedTime 5000 put 4000 under _et.
                    long lastTime = helperC.tracker.engagement.lastTime;
                    helperC.tracker.engagement.lastTime = elapsedTime;
                    bundle.putLong("_et", elapsedTime - lastTime);
                    BundleUtils.putScreenInfo(helperC.tracker.service.getScreenTracker().getCurrentScreen(true), bundle, true);
                } else {
                    // With the engagement flag off, neither _et nor screen info is added, and
                    // recordEngagement receives false as its second argument.
                    flagEnabled = false;
                }
                helperC.tracker.engagement.recordEngagement(false, flagEnabled, elapsedTime);
            }
            // The _ab event is logged even when engagement is disabled; in that case its bundle is
            // empty.
            helperC.tracker.service.getEventLogger().logEvent("auto", "_ab", eventTime, bundle);
        } else {
            Context context = ((FirebaseMessaging) target).d;
            Context applicationContext = context.getApplicationContext();
            // Reads the preference from the application context when one exists and falls back to
            // the given context otherwise.
            if ((applicationContext == null ? context : applicationContext).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                return;
            }
            boolean delegationEnabled = true;
            try {
                Context applicationContext2 = context.getApplicationContext();
                PackageManager packageManager = applicationContext2.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                    if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                        // If the meta-data key is absent, or the package lookup fails, delegation
                        // defaults to enabled.
                        if (applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // delegation stays enabled
            }
            // Delegation is set only on API level 29 and above; older releases call
            // PushRegistrar.forResult(null) instead.
            if (Build.VERSION.SDK_INT >= 29) {
                proxySupported = 1;
            }
            if (proxySupported == 0) {
                PushRegistrar.forResult(null);
            } else {
                NotificationDelegate.setDelegationEnabled(context, delegationEnabled, new TaskSource<>());
            }
        }
    }
}
