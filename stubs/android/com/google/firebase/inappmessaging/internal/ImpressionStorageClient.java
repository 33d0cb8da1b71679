// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.internal;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Maybe;

public class ImpressionStorageClient {
    /** The impressions kept in memory once read or written. */
    public Maybe<CampaignImpressionList> cachedImpressionsMaybe = Maybe.empty();
}
