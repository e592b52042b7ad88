package nsk.ads.sdk.interfaces;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * Host callbacks beyond NskAdsListener, for a host that controls the player itself: tracker
 * events, the first ad media being ready, the player view's visibility and the ad volume.
 */
public interface NskAdsExtendedListener extends NskAdsListener {

    void onEvent(TrackerEnum trackerEnum, String message);

    void onFirstMediaReady();

    void setPlayerViewVisibility(int visibility);

    void setVolume(float volumePercent);
}
