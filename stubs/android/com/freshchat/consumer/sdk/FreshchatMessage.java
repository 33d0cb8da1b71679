// Stand-in for the Freshchat SDK's FreshchatMessage (the SDK is not served on Maven Central): a text sent
// to the support conversation with a tag.
package com.freshchat.consumer.sdk;

public class FreshchatMessage {
    private String tag;
    private String message;

    public FreshchatMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FreshchatMessage setMessage(String message) {
        this.message = message;
        return this;
    }
}
