/* Stand-in for Huawei's install-referrer API (a store service of Huawei devices, not served on Maven Central), which the served Branch SDK links against. */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
