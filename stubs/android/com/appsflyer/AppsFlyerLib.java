// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), an ad-attribution service that reports installs
// to AppsFlyer's servers; its classes also need optional add-ons that Maven Central does not serve. A plain
// stand-in that lets the app's start run: it keeps the developer key and whether tracking was started, and
// reports nothing. Called members only.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = devKey != null && !devKey.isEmpty();
    }
}
