/*
 * Runnable that, depending on how eventCode fares in two l1 checks against a_2.b and a_2.c_4,
 * either puts the processed events back at the front of a_2's list d() or clears that list. It
 * reads and writes shared static state of a_2, including the re-insert counter f.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class EventBatchTask implements Runnable {
    public final Integer eventCode;
    public final List processedEvents;

    public EventBatchTask(Integer eventCode, List processedEvents) {
        this.eventCode = eventCode;
        this.processedEvents = processedEvents;
    }

    @Override
    public final void run() {
        Integer eventCode = this.eventCode;
        List processedEvents = this.processedEvents;
        // Fails fast on a null list, before any shared state is touched.
        Intrinsics.checkNotNullParameter(processedEvents, "$processedEvents");

        if (!CollectionsKt___CollectionsKt.l1(com.facebook.appevents.cloudbridge.a_2.b, eventCode)) {
            com.facebook.appevents.cloudbridge.a_2 bridge = com.facebook.appevents.cloudbridge.a_2.a;
            if (CollectionsKt___CollectionsKt.l1(com.facebook.appevents.cloudbridge.a_2.c_4, eventCode)) {
                // Starting from f = 0, five calls re-insert (f goes 1 to 5); the sixth call clears
                // d() and resets f to 0.
                if (com.facebook.appevents.cloudbridge.a_2.f >= 5) {
                    bridge.d().clear();
                    com.facebook.appevents.cloudbridge.a_2.f = 0;
                } else {
                    bridge.d().addAll(0, processedEvents);
                    com.facebook.appevents.cloudbridge.a_2.f++;
                }
            }
        }
    }
}
