// Stand-in for firebase-inappmessaging (not served by Maven Central): only the members that the app's merged callbacks call.
package com.google.firebase.inappmessaging;

public enum EventType {
    UNKNOWN_EVENT_TYPE, IMPRESSION_EVENT_TYPE, CLICK_EVENT_TYPE
}
