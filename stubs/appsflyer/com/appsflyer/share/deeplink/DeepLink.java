// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): a resolved deep link,
// kept as its string values.
package com.appsflyer.share.deeplink;

import java.util.HashMap;
import java.util.Map;

public final class DeepLink {
    private final Map<String, String> values;

    public DeepLink(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
