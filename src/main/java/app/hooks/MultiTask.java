/*
 * Runs one of three deferred jobs, chosen by kind, casting the two object slots per branch. Kind 0
 * hands a strict-mode violation case to a policy object. Kind 1 appends an app event to the shared
 * EventQueue collection, then either flushes at once or schedules a delayed flush. Any other kind
 * uploads a view-tree string only when its MD5 digest differs from the uploader's previous one.
 * Kinds 1 and 2 do nothing while CrashShield marks their class, and they pass any throwable to
 * CrashShield.handle.
 */
package app.hooks;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.facebook.AccessToken;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;

import crash.CrashShield;

import device.TreeUploader;

import events.EventBatch;
import events.EventCollection;
import events.EventQueue;
import events.LoggerSettings;

import java.util.concurrent.TimeUnit;

import sdk.ExecutorHolder;

import util.HashUtils;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    FragmentStrictMode.b_2 policy = (FragmentStrictMode.b_2) first;
                    Violation violation = (Violation) second;
                    policy.b.a();
                    return;
                }
            case 1:
                {
                    AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) first;
                    AppEvent appEvent = (AppEvent) second;
                    if (!CrashShield.isShielded(EventQueue.class)) {
                        try {
                            EventCollection collection = EventQueue.eventCollection;
                            // Locking the shared collection keeps the batch lookup and the add
                            // together against other threads that use EventQueue.eventCollection.
                            // When no batch exists for the pair, the event is dropped.
                            synchronized (collection) {
                                EventBatch batch = collection.getBatch(accessTokenAppId);
                                if (batch != null) {
                                    batch.addEvent(appEvent);
                                }
                            }
                            // Unless flushing is EXPLICIT_ONLY, a count above 100 (for example 101
                            // events) flushes now. Otherwise at most one flush is pending, because
                            // a non-null scheduledFlush stops a second one from being scheduled 15
                            // seconds out.
                            if (LoggerSettings.Companion.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && EventQueue.eventCollection.getEventCount() > 100) {
                                EventQueue.flush(FlushReason.EVENT_THRESHOLD);
                            } else if (EventQueue.scheduledFlush == null) {
                                EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
                            }
                        } catch (Throwable e) {
                            CrashShield.handle(e, EventQueue.class);
                        }
                    }
                    return;
                }
            default:
                {
                    String tree = (String) first;
                    TreeUploader uploader = (TreeUploader) second;
                    if (!CrashShield.isShielded(TreeUploader.class)) {
                        try {
                            String digest = HashUtils.hash("MD5", tree);
                            // The current access token is read on each run and passed into the
                            // request that carries the tree.
                            AccessToken token = AccessToken.l.b();
                            // Only send the tree when it differs from the last one sent
                            if (digest == null || !digest.equals(uploader.previousDigest)) {
                                TreeUploader.Companion companion = TreeUploader.Companion;
                                // The request is sent together with the new digest, so the
                                // uploader has the value that later runs compare against.
                                uploader.sendRequest(companion.buildTreeRequest(tree, token, ExecutorHolder.getApplicationId()), digest);
                            }
                        } catch (Throwable e) {
                            CrashShield.handle(e, TreeUploader.class);
                        }
                    }
                    return;
                }
        }
    }
}
