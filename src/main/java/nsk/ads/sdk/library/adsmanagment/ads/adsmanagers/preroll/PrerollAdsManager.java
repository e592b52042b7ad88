/*
 * Relays preroll ad events from PrerollVastManager to the inherited listener. onAdStarted and
 * adListEnded always report PRE_ROLL, whatever type they receive; the other callbacks pass their
 * argument through unchanged. onAdPlayingChanged keeps the inherited isVisible and isBlocked flags
 * opposite to each other, and PrerollVastManager.onAdsLoadFailed later reads them. The vastManager
 * field is the link back that onAdsLoadFailed uses to stop further loading.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll;

import nsk.ads.sdk.library.adsmanagment.ads.parent.AdContainer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.utils.Logger2;

final public class PrerollAdsManager extends
        AdContainer implements AdEventListener {

    public PrerollVastManager vastManager;

    @Override
    public void onAdStarted(AdType adType) {
        Logger2.log(">>> PrerollAdsManager DUMB Interface");
        listener.onAdStarted(AdType.PRE_ROLL);
    }

    @Override
    public void adBlockFailure(AdType adType) {
        if (listener != null) {
            listener.adBlockFailure(adType);
        }
    }

    @Override
    public void adListEnded(AdType adType) {
        listener.adListEnded(AdType.PRE_ROLL);
    }

    @Override
    public void onAdStateChanged(AdType adType) {
        Logger2.log(">>> PrerollAdsManager adVideoStarted() 1");
        if (listener != null) {
            listener.onAdStateChanged(adType);
        }
    }

    @Override
    public void onAdPaused() {
        Logger2.log(">>> PrerollAdsManager vastAdsPaused");
        listener.onAdPaused();
    }

    @Override
    public void onAdResumed() {
        Logger2.log(">>> PrerollAdsManager vastAdsResumed");
        listener.onAdResumed();
    }

    @Override
    public void onAdPlayingChanged(boolean isPlaying) {
        Logger2.log(">>> PrerollAdsManager isAdsPlaying ? " + isPlaying);
        // isBlocked is always the inverse of isVisible: onAdPlayingChanged(false) gives isVisible
        // false and isBlocked true, and that value later reaches onContentPlayingChanged.
        isVisible = isPlaying;
        isBlocked = !isVisible;
        if (listener != null) {
            listener.onAdPlayingChanged(isPlaying);
        }
    }
}
