package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import nsk.ads.sdk.library.adsmanagment.ads.parent.AdContainer;
import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Receiver of the ad blocks' playback, held by MainAdsManager.adsBlockListener and
 * NskConfigurator.adsBlockListener: ads starting, the content view's visibility while ads play,
 * each block's playing state and readiness, and a block's failure, end or release.
 */
public interface AdsBlockListener {

    void onAdStarted(AdType adType);

    void setContentVisibility(int visibility);

    void onAdPlayingChanged(boolean playing, AdType adType);

    void adBlockFailure(AdType adType);

    void adListEnded(AdType adType);

    void onAdsBlockReleased(AdContainer adsManager);

    void onPrerollBlockPlaying(boolean playing);

    void onMidrollBlockPlaying(boolean playing);

    void onMidrollReadyToPlay();

    void onPauseRollBlockPlaying(boolean playing);

    void onPauseRollReadyToPlay();
}
