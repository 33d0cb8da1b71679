// Stand-in for the WebEngage SDK (com.webengage.sdk.android), which Maven Central does not serve and which
// reports to WebEngage's marketing servers. A plain stand-in: it keeps the user's attributes and the push
// payloads handed to it in memory. Only the members the app calls.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final User user = new User();
    private final List<Map<String, String>> received = new ArrayList<>();

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public void receive(Map<String, String> data) {
        received.add(data);
    }
}
