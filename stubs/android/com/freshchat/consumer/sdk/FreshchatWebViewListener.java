// Stand-in for the Freshchat SDK's web-view listener type (the SDK is not served on Maven Central). The app
// only registers one and the stand-in shows no web view, so it has no members here.
package com.freshchat.consumer.sdk;

public interface FreshchatWebViewListener {
}
