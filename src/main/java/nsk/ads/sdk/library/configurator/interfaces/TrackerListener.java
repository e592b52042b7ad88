/*
 * Receives a TrackerEnum event kind together with the URL reported for it.
 */
package nsk.ads.sdk.library.configurator.interfaces;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public interface TrackerListener {
    void reportTracker(TrackerEnum trackerEnum, String url);
}
