// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    public final String campaignId;

    public InAppMessage(String campaignId) {
        this.campaignId = campaignId;
    }
}
