// Stand-in for com.my.tracker:mytracker-sdk (not served by the registry): keeps its params and
// config and sends nothing.
package com.my.tracker;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

/**
 * initTracker only stores the key; trackLoginEvent only sets the custom user id; the other
 * tracking calls do nothing.
 */
public final class MyTracker {
    private static final MyTrackerParams PARAMS = new MyTrackerParams();
    private static final MyTrackerConfig CONFIG = new MyTrackerConfig();
    private static String sdkKey;

    private MyTracker() {
    }

    public static MyTrackerParams getTrackerParams() {
        return PARAMS;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return CONFIG;
    }

    public static void initTracker(String key, Application application) {
        sdkKey = key;
    }

    public static void trackLaunchManually(Activity activity) {
    }

    public static void trackLoginEvent(String userId, String vkConnectId) {
        PARAMS.setCustomUserId(userId);
    }

    public static void trackEvent(String name, Map<String, String> params) {
    }
}
