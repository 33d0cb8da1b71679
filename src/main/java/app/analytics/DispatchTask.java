/*
 * Runnable whose task type chooses what run does: flush one session's events, handle a view if it
 * is an EditText, send one custom app event through the remote service, or run a queued entry's
 * listener. The first three cases check CrashShield first, skip work when the class is flagged,
 * and report any Throwable against that class instead of letting it escape. The two arguments must
 * match the task type, since each case casts them.
 */
package app.analytics;

import android.view.View;
import android.widget.EditText;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import kotlin.jvm.internal.Intrinsics;

import remote.EventSender;

import util.LocaleHelper;

import shield.CrashShield;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import work.TaskQueue;

import views.ViewObserver;

public final class DispatchTask implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Payloads come first, type last; type 0 takes an AccessTokenAppIdPair and its SessionEvents,
     * 1 a View and its ViewObserver, 2 an application ID and an AppEvent, and any other a
     * TaskQueue.Entry with secondArg unused.
     */
    public DispatchTask(Object firstArg, Object secondArg, int i) {
        this.taskType = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) this.firstArg;
                SessionEvents sessionEvents = (SessionEvents) this.secondArg;
                if (CrashShield.isObjectCrashing(EventFlusher.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "$accessTokenAppId");
                    Intrinsics.checkNotNullParameter(sessionEvents, "$appEvents");
                    FlushUtils.flushSession(accessTokenAppIdPair, sessionEvents);
                    return;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, EventFlusher.class);
                    return;
                }
            case 1:
                View view = (View) this.firstArg;
                ViewObserver viewObserver = (ViewObserver) this.secondArg;
                ViewObserver.Companion viewObserverCompanion = ViewObserver.companion;
                if (CrashShield.isObjectCrashing(ViewObserver.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(view, "$view");
                    Intrinsics.checkNotNullParameter(viewObserver, "this$0");
                    // Views other than EditText are ignored.
                    if (view instanceof EditText) {
                        viewObserver.handleEditText(view);
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    CrashShield.handleThrowable(th2, ViewObserver.class);
                    return;
                }
            case 2:
                String applicationId = (String) this.firstArg;
                AppEvent appEvent = (AppEvent) this.secondArg;
                EventSender eventSender = EventSender.instance;
                if (CrashShield.isObjectCrashing(EventSender.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                    Intrinsics.checkNotNullParameter(appEvent, "$event");
                    RemoteServiceWrapper remoteServiceWrapper = RemoteServiceWrapper.a;
                    // The event goes to the remote call as a list; that call has its own
                    // CrashShield check, and its errors are reported against RemoteServiceWrapper
                    // rather than EventSender.
                    List wrapInList = LocaleHelper.wrapInList(appEvent);
                    if (CrashShield.isObjectCrashing(RemoteServiceWrapper.class)) {
                        return;
                    }
                    try {
                        remoteServiceWrapper.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, wrapInList);
                        return;
                    } catch (Throwable th3) {
                        CrashShield.handleThrowable(th3, RemoteServiceWrapper.class);
                        return;
                    }
                } catch (Throwable th4) {
                    CrashShield.handleThrowable(th4, EventSender.class);
                    return;
                }
            default:
                // No CrashShield guard here, so a throw from the listener reaches the thread
                // running this task.
                TaskQueue.Entry entry = (TaskQueue.Entry) this.firstArg;
                LinkedBlockingQueue queue = TaskQueue.queue;
                entry.listener.run();
                return;
        }
    }
}
