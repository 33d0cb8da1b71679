// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The served library only
// starts with the build id that its Gradle plugin writes and a Firebase project's keys, and it sends its
// reports to Google's servers. A plain stand-in: it keeps the context a crash report would carry (the
// user id, custom keys and the last log lines) in memory. Only the members the app calls.
package com.google.firebase.crashlytics;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final int MAX_LOG_LINES = 64;
    private static FirebaseCrashlytics instance;

    public String userId;
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public final Deque<String> logLines = new ArrayDeque<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) logLines.removeFirst();
        logLines.addLast(message);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
