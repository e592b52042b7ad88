// Stand-in for com.my.tracker:mytracker-sdk (not served by the registry): tracker settings.
package com.my.tracker;

public final class MyTrackerConfig {
    private boolean autotrackingPurchaseEnabled = true;

    public MyTrackerConfig setAutotrackingPurchaseEnabled(boolean enabled) {
        this.autotrackingPurchaseEnabled = enabled;
        return this;
    }

    public boolean isAutotrackingPurchaseEnabled() {
        return autotrackingPurchaseEnabled;
    }
}
