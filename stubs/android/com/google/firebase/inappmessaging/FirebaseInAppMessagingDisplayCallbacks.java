// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }
}
