// Stand-in for an internal class of com.my.tracker:mytracker-sdk (not served by the registry),
// written from its only caller (nsk's DeferredAction, which hands it one int).
package com.my.tracker.obfuscated;

public final class i2 {
    /**
     * Takes the value for the target; the stand-in tracker sends nothing, so nothing follows.
     */
    public static void d(i2 target, int value) {
    }
}
