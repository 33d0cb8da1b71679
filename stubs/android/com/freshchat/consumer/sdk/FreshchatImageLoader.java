// Stand-in for the Freshchat SDK's image loader type (the SDK is not served on Maven Central). The app only
// hands one on, so it has no members here.
package com.freshchat.consumer.sdk;

public interface FreshchatImageLoader {
}
