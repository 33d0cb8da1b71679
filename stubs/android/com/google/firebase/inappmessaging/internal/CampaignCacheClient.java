// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.internal;

import android.app.Application;

public class CampaignCacheClient {
    /** Current time in milliseconds. */
    public interface Clock {
        long now();
    }

    public final Application application;
    public final Clock clock;

    public CampaignCacheClient(Application application, Clock clock) {
        this.application = application;
        this.clock = clock;
    }
}
