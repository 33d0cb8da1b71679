// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which Maven Central does not serve and which
// talks to Freshchat's support-chat servers. A plain stand-in: it keeps the configuration, the user, the
// sent messages and tracked events in memory, gives an identified user a restore id (announced with the
// SDK's local broadcast, as the app listens for), and treats push messages whose "source" is "freshchat"
// as its own. No conversation screen ships here. Only the members the app calls.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Freshchat {
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";

    private static Freshchat instance;
    private static FreshchatImageLoader imageLoader;

    private final Context context;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private final List<FreshchatMessage> sentMessages = new ArrayList<>();
    private final List<String> trackedEvents = new ArrayList<>();
    private FreshchatConfig config;
    private String pushToken;
    private FreshchatWebViewListener webviewListener;

    private Freshchat(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat(context);
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    public void setWebviewListener(FreshchatWebViewListener listener) {
        webviewListener = listener;
    }

    /** Keeps the given restore id, or makes one, and announces it with the local broadcast. */
    public void identifyUser(String externalId, String restoreId) {
        user.externalId = externalId;
        user.restoreId = restoreId != null && !restoreId.trim().isEmpty() ? restoreId : UUID.randomUUID().toString();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
    }

    public static void setImageLoader(FreshchatImageLoader loader) {
        imageLoader = loader;
    }

    /** The loader set last, or null while none is set. */
    public static FreshchatImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void notifyAppLocaleChange(Context context) {
    }

    public static void showConversations(Context context) {
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        getInstance(context).sentMessages.add(message);
    }

    public static void trackEvent(Context context, String eventName, Map<String, ?> properties) {
        getInstance(context).trackedEvents.add(eventName);
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
    }
}
