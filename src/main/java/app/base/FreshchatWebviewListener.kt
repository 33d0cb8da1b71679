package app.base

import com.freshchat.consumer.sdk.FreshchatWebViewListener

/** The app's Freshchat web-view listener, registered once at start. */
object FreshchatWebviewListener : FreshchatWebViewListener
