// Stand-in for com.my.tracker:mytracker-sdk (not served by the registry): user parameters.
package com.my.tracker;

public final class MyTrackerParams {
    private String customUserId;

    public MyTrackerParams setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    public String getCustomUserId() {
        return customUserId;
    }
}
