// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.ArrayList;
import java.util.List;

public final class CampaignImpressionList {
    /** Ids of the campaigns already shown. */
    public final List<String> campaignIds = new ArrayList<>();
}
