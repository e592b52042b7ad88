// Stand-in for an internal class of com.my.tracker:mytracker-sdk (not served by the registry),
// written from its only caller (nsk's DelayedCallRunnable, which hands it a time in milliseconds).
package com.my.tracker.obfuscated;

public final class w1 {
    /**
     * Takes the time for the target; the stand-in tracker sends nothing, so nothing follows.
     */
    public static void c(w1 target, long timeMillis) {
    }
}
