// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.nio.charset.StandardCharsets;

public class MetricsLoggerClient {
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }

    /** One logged engagement event: campaign, installation id and what happened. */
    public static final class EventEntry {
        final String text;

        EventEntry(String text) {
            this.text = text;
        }

        /**
         * These bytes are the UTF-8 text of the fields joined by '|', not the serialized protobuf
         * message that the library logs.
         */
        public byte[] toByteArray() {
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }

    public final EngagementMetricsLoggerInterface engagementMetricsLogger;

    public MetricsLoggerClient(EngagementMetricsLoggerInterface engagementMetricsLogger) {
        this.engagementMetricsLogger = engagementMetricsLogger;
    }

    public EventEntry createEventEntry(InAppMessage message, String installationId, EventType eventType) {
        return new EventEntry(message.campaignId + "|" + installationId + "|" + eventType);
    }

    public void logDismiss(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType) {
        engagementMetricsLogger.logEvent(new EventEntry(message.campaignId + "|dismiss|" + dismissType).toByteArray());
    }
}
