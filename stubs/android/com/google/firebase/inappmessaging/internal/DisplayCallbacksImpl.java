// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    final MetricsLoggerClient metricsLoggerClient;
    final InAppMessage inAppMessage;

    public DisplayCallbacksImpl(MetricsLoggerClient metricsLoggerClient, InAppMessage inAppMessage) {
        this.metricsLoggerClient = metricsLoggerClient;
        this.inAppMessage = inAppMessage;
    }

    /** Logs the dismissal of the shown message. */
    public static void logDismiss(DisplayCallbacksImpl callbacks, InAppMessagingDismissType dismissType) {
        callbacks.metricsLoggerClient.logDismiss(callbacks.inAppMessage, dismissType);
    }
}
