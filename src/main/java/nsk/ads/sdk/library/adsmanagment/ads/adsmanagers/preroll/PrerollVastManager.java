/*
 * Drives one preroll block across two VAST slots and two Yandex slots, with a stub player shown
 * while creatives load. A loaded creative (onReleased, or
 * PrerollYandexListener.onPlayerAdPrepared) removes the stub and starts the block through
 * startPreroll or yandexAdStarted2. Each started ad consumes one unit of stubRetries and requests
 * the next load while units remain. canPlayAd picks a VAST slot before a Yandex one, and any dead
 * end falls into onAdsLoadFailed. onAdsLoadFailed sends the block end once, guarded by
 * blockEndSent, and clears the layout. The slot, readiness and counter flags are shared through
 * BaseVastManager.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastErrorListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.MidrollListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.VastUrlData;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Implements MidrollListener so that the midroll listener classes wired in onVastManagerReady can
 * call back into this preroll manager.
 */
public final class PrerollVastManager extends BaseVastManager implements MidrollListener {
    /**
     * This field is dereferenced without a null check in removeStub, startPreroll, onReleased,
     * onAdsUnavailable and onAdsLoadFailed, so it must be assigned before any of them run.
     */
    public StubPlayer stubPlayer;
    public boolean pausedByApp = false;
    public boolean isResumingFromAppPause = false;
    /**
     * The PrerollAdsManager that receives state changes. onAdsLoadFailed also reaches its
     * vastManager and listener fields through it.
     */
    public final PrerollAdsManager listener;

    public PrerollVastManager(Context context, PrerollAdsManager listener, RelativeLayout rootLayout, AdType adType, YandexViews yandexViews) {
        super(context, rootLayout, adType, yandexViews);
        this.listener = listener;
    }

    /**
     * Takes the extended params for the first slot when isFirstVastLoaded is true, and for the
     * second slot otherwise. It then fills the STUB_ID and STUB_URL placeholders with type and
     * name. The keys are regular expressions, so the braces are escaped.
     */
    public ExtendedEventParams buildStubParams(String type, String name) {
        ExtendedEventParams params = getExtendedParams(isFirstVastLoaded);
        params.setParamsForPlaceholder(SdkUtils.mapOf("\\{\\{STUB_ID\\}\\}", type, "\\{\\{STUB_URL\\}\\}", name));
        return params;
    }

    /**
     * Counts one ad as started. With stubRetries at 3, it drops to 2 and the next load is
     * requested. At 1 it drops to 0 and no further load is requested, which means canPlayAd will
     * refuse the next ad. With auto start off, the block is torn down instead.
     */
    public void decrementAdsCount() {
        if (autoStartEnabled) {
            showViewAfterResume();
            firstAllowed = false;
            // Clearing the loaded flag stops canPlayAd from starting the same VAST manager again.
            isVastManagerLoaded = false;
            stubRetries--;
            Logger2.log("### adsCount -1 VAST");
            if (stubRetries > 0) {
                attemptLoadAfterShow();
            }
            // Reports the ad as playing through PrerollAdsManager.onAdPlayingChanged, which sets
            // isVisible true and isBlocked false.
            setPlaybackEnabled(true);
        } else {
            destroyAll();
            destroyLoaders();
        }
    }

    /**
     * Builds the request URL for the current queue position. UPID and AVAIL_NUM are left empty and
     * the timing fields are fixed at "0". SPOTID comes from spotIndex, which grows after each
     * creative or stub ends, so later requests carry a higher spot number.
     */
    @Override
    public String buildAdUrl(DataAds.Ad ad) {
        VastUrlData vastUrlData = new VastUrlData(adType, queuePosition.get());
        vastUrlData.setParamsForPlaceholder(SdkUtils.mapOf("\\{\\{UPID\\}\\}", "",
                "\\{\\{AVAIL_NUM\\}\\}", "",
                "\\{\\{SELLER_ID\\}\\}", String.valueOf(ad.getSellerId()),
                "\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid(),
                "\\{\\{SPOTID\\}\\}", String.valueOf(spotIndex),
                "\\{\\{SPOT_TYPE\\}\\}", adType.getAdType(),
                "\\{\\{CONTCAT\\}\\}", NskConfigurator.contentCategory,
                "\\{\\{CONTTHEME\\}\\}", NskConfigurator.contentTheme,
                "\\{\\{VAST_TAG_ID\\}\\}", String.valueOf(ad.getVastId()),
                "\\{\\{PST\\}\\}", "0",
                "\\{\\{DURATION\\}\\}", "0",
                "\\{\\{DUR\\}\\}", "0",
                "\\{\\{FTL\\}\\}", "0"));
        return dataAds.getUrl(vastUrlData);
    }

    /**
     * Acts only while the stub is resumed. It pauses and resets the stub, then detaches its view
     * from rootLayout.
     */
    public void removeStub() {
        if (stubPlayer.resumed) {
            stubPlayer.pauseVideoView2();
            stubPlayer.resetState();
            rootLayout.removeView(stubPlayer.videoView);
            Logger2.log("### STUB REMOVED");
        }
    }

    /**
     * Runs at most once per preloadAllowed grant. firstLoadAllowed makes the first start send
     * onAdStateChanged a single time, and it clears blockEndSent so that onAdsLoadFailed can later
     * send the block end. The first VAST slot wins when both are ready.
     */
    public void startPreroll() {
        if (preloadAllowed.get()) {
            preloadAllowed.set(false);
            adBlockActive = true;
            if (firstLoadAllowed.get()) {
                firstLoadAllowed.set(false);
                blockEndSent.set(false);
                Logger2.log("Start first preroll ADS 1.");
                if (listener != null) {
                    listener.onAdStateChanged(adType);
                }
            }
            if (firstVastPlayReady) {
                setNowPlaying(firstVastManager, true);
            } else if (secondVastPlayReady) {
                setNowPlaying(secondVastManager, true);
            }
            decrementAdsCount();
            // The stub is removed if it is still showing; otherwise firstLoad is cleared so the
            // stub is marked past its first load.
            if (stubPlayer.resumed) {
                Logger2.log("### Stub Player -- time to stop");
                removeStub();
            } else {
                stubPlayer.firstLoad = false;
            }
            Logger2.log("Preroll ADS started");
        }
    }

    /**
     * The Yandex counterpart of startPreroll. On the first start it also calls canPlayAd, which
     * tries a loaded VAST manager before a Yandex one and ends the block when neither is loaded or
     * no retries remain. Afterwards the ready Yandex slot, first before second, is marked playing.
     */
    public void yandexAdStarted2() {
        Logger2.log("yandexAdStarted()");
        if (firstLoadAllowed.get()) {
            firstLoadAllowed.set(false);
            blockEndSent.set(false);
            canPlayAd();
            Logger2.log("Start first preroll ADS from YPlayerEasy");
            if (listener != null) {
                listener.onAdStateChanged(adType);
            }
        }
        if (firstYandexReady) {
            YandexAdsManager y = firstYandexManager;
            if (y != null) {
                y.playing = true;
            }
        } else if (secondYandexReady) {
            YandexAdsManager y = secondYandexManager;
            if (y != null) {
                y.playing = true;
            }
        }
    }

    @Override
    public void onAdsLoaded() {
        // Once the block is active, a late load notification is ignored.
        if (adBlockActive) {
            Logger2.log(">>> Already STARTED!");
        } else {
            removeStub();
            // When some slot is still playing but no VAST creative is loaded anywhere, playback is
            // first reported as stopped. canPlayAd then either starts what is loaded or ends the
            // block.
            if (isFirstVastPlaying() || isSecondVastPlaying() || isFirstYandexPlaying() || isSecondYandexPlaying()) {
                Logger2.log(">>> isVastManagerLoaded ? " + isVastManagerLoaded + ", firstVastLoaded ? " + isFirstVastLoaded + ", secondVastLoaded ? " + isSecondVastLoaded);
                if (!isVastManagerLoaded && !isFirstVastLoaded && !isSecondVastLoaded) {
                    Logger2.log(">>> PrerollVastManager.onStabPlayingComplete(), try to FINISH");
                    setPlaybackEnabled(false);
                }
                canPlayAd();
                return;
            }
            Logger2.log(">>> NO any video ready! Should finish preroll!");
            onAdsLoadFailed();
        }
    }

    /**
     * A stub timeout is reported twice with the same params: once as the stub end and once as an
     * ads error.
     */
    @Override
    public void onAdFailed(String stubFailed, String vastManagerSeqNo) {
        ExtendedEventParams trackingParams = buildStubParams(stubFailed, vastManagerSeqNo);
        trackingParams.setParamsForAppend(SdkUtils.mapOf("error_message", "Stub Timeout Error"));
        NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_END, trackingParams, null);
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, trackingParams, null);
    }

    /**
     * Stores eventName as the media URL and ad id of the first ready slot. When neither slot is
     * ready, nothing is stored.
     */
    @Override
    public void onVideoLoaded(String eventAd, String eventName, double d) {
        if (firstVastPlayReady) {
            firstAdId = eventName;
            firstCreativeData.setMediaUrl(eventName);
        } else if (secondVastPlayReady) {
            secondAdId = eventName;
            secondCreativeData.setMediaUrl(eventName);
        }
        Logger2.log("### PrerollVastManager TAKES vastViewOnLoad(" + eventAd + ") event");
    }

    @Override
    public void onPaused(String eventAd) {
        Logger2.log("### PrerollVastManager TAKES vastViewOnPause(" + eventAd + ") event");
    }

    /**
     * Tracks the stub start event.
     */
    @Override
    public void onAdClick(String stubStart, String vastMonitoringParams) {
        NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_START, buildStubParams(stubStart, vastMonitoringParams), null);
    }

    /**
     * Marks ads as playing, then lets the listener re-report the preroll state.
     */
    @Override
    public void onAdsCompleted() {
        setPlaybackEnabled(true);
        if (listener != null) {
            listener.onAdStateChanged(adType);
        }
    }

    @Override
    public void onAdsSkipped() {
        Logger2.log("### PrerollVastManager.onStubPrepared()");
    }

    @Override
    public void onStopped(String eventAd) {
        Logger2.log("### PrerollVastManager TAKES vastViewOnStop(" + eventAd + ") event");
    }

    /**
     * Tracks the stub end, then advances spotIndex so the next ad request carries the next spot
     * id.
     */
    @Override
    public void onAdEvent(String error, String s5) {
        NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_END, buildStubParams(error, s5), null);
        spotIndex++;
        Logger2.log("### STUB SPOT_ID +1");
    }

    @Override
    public void onPlaying(String eventAd) {
        Logger2.log("### PrerollVastManager TAKES vastViewOnPlay(" + eventAd + ") event");
    }

    /**
     * Sends the creative end event for the first slot when it is playing; in every other case it
     * uses the second slot. The spot is then advanced and the next creative is shown.
     */
    @Override
    public void onAdError(String eventAd, String s2) {
        Logger2.log("### PrerollVastManager, containerName = " + eventAd + ", mediaUrl = " + s2);
        if (isFirstVastPlaying()) {
            Logger2.log("### FIRST! ");
            sendMonitoringEvent(firstVastManager.session.getCurrentAd(), true, TrackerEnum.CLIENT_CREATIVE_END);
        } else {
            Logger2.log("### SECOND! ");
            sendMonitoringEvent(secondVastManager.session.getCurrentAd(), false, TrackerEnum.CLIENT_CREATIVE_END);
        }
        spotIndex++;
        Logger2.log("### SPOT_ID +1");
        suspendAndShowNext();
    }

    /**
     * Builds a fresh event listener and error listener for each ready manager. Both capture the
     * slot readiness flags as they are at this call. Each listener is stored on the manager and
     * also registered on its session.
     */
    @Override
    public void onVastManagerReady(VastAdsManager vastManager) {
        MidrollAdEventListener adEventListener = new MidrollAdEventListener(this, firstVastPlayReady, secondVastPlayReady, 2);
        vastManager.adBreakListener = adEventListener;
        vastManager.session.addAdEventListener(adEventListener);
        MidrollVastErrorListener midrollVastErrorListener = new MidrollVastErrorListener(this, firstVastPlayReady, 2);
        vastManager.playerListener = midrollVastErrorListener;
        vastManager.session.addAdErrorListener(midrollVastErrorListener);
    }

    /**
     * The payload cast fails with ClassCastException unless the payload is a YPlayerEasy. Setting
     * secondAllowed is what lets canPlayAd start any ad.
     */
    @Override
    public void initYandexPlayer(YandexAdsManager yandexAdsManager) {
        PrerollYandexListener prerollYandexListener = new PrerollYandexListener(this);
        ((YPlayerEasy) yandexAdsManager.payload).listener = prerollYandexListener;
        secondAllowed = true;
    }

    @Override
    public void onReleased(String eventAd) {
        Logger2.log("### PrerollVastManager TAKES vastViewOnCreativeLoaded(" + eventAd + ") event");
        // With the stub still showing, the stub is stopped and the block started. Otherwise a
        // playing VAST slot means the new creative replaces it, and a playing Yandex slot means
        // nothing changes. With nothing playing, the block starts.
        if (stubPlayer.resumed) {
            Logger2.log("### Stub Player -- stopped");
            removeStub();
            startPreroll();
        } else {
            if (isFirstVastPlaying() || isSecondVastPlaying()) {
                Logger2.log("### Stub Player -- WAS NOT started, time to switch screen");
                stubPlayer.firstLoad = false;
                suspendAndShowNext();
            } else if (isFirstVastPlaying() || isSecondVastPlaying() || isFirstYandexPlaying() || isSecondYandexPlaying()) {
                Logger2.log("### PrerollVastManager -- nothing to change");
            } else {
                Logger2.log("### PrerollVastManager -- Starting PREROLL");
                stubPlayer.firstLoad = false;
                startPreroll();
            }
        }
        // vastCountA and vastCountB count loaded creatives per slot; the loaded event is sent for
        // the first ready slot only.
        if (firstVastPlayReady) {
            vastCountA++;
            MonitoringParams buildMonitoringParams = buildMonitoringParams(firstVastManager.session.getCurrentAd(), true);
            NskConfigurator.dispatchMonitoring(TrackerEnum.CLIENT_AD_LOADED, buildMonitoringParams);
            return;
        }
        if (secondVastPlayReady) {
            vastCountB++;
            MonitoringParams buildMonitoringParams2 = buildMonitoringParams(secondVastManager.session.getCurrentAd(), false);
            NskConfigurator.dispatchMonitoring(TrackerEnum.CLIENT_AD_LOADED, buildMonitoringParams2);
        } else {
            Logger2.log(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
        }
    }

    @Override
    public boolean canPlayAd() {
        // Both secondAllowed, set by initYandexPlayer, and a positive stubRetries are required.
        // With stubRetries at 0, the block ends through onAdsLoadFailed and false is returned.
        // VAST is tried before Yandex.
        Logger2.log("### adsCount = " + stubRetries + ", isVastManagerLoaded? " + isVastManagerLoaded + ", isYandexManagerLoaded? " + isYandexManagerLoaded + ", isAdsLoaded? " + secondAllowed);
        if (secondAllowed && stubRetries > 0) {
            if (isVastManagerLoaded) {
                startVastManager(firstVastPlayReady, secondVastPlayReady);
                Logger2.log("SHOW preroll ads VAST");
                return true;
            } else if (isYandexManagerLoaded) {
                startYandexManager(firstYandexReady, secondYandexReady);
                Logger2.log("SHOW preroll ads YANDEX");
                return true;
            } else {
                onAdsLoadFailed();
                return false;
            }
        }
        onAdsLoadFailed();
        return false;
    }

    /**
     * A stub playback error is reported as both a stub end and an ads error, with the error
     * message appended.
     */
    @Override
    public void onAdTracking(String stubEnd, String vastManagerCount) {
        ExtendedEventParams tracking = buildStubParams(stubEnd, vastManagerCount);
        tracking.setParamsForAppend(SdkUtils.mapOf("error_message", "Stub Playing Error"));
        NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_END, tracking, null);
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, tracking, null);
    }

    /**
     * Forwards the failure to PrerollAdsManager, which passes it on only when its own listener is
     * set.
     */
    @Override
    public void onNoAds(AdType adType) {
        Logger2.log(">>> PrerollVastManager adBlockFailure()");
        if (listener != null) {
            listener.adBlockFailure(adType);
        }
    }

    /**
     * Marks both sources as unloaded and reports the list as ended. The block is ended here only
     * when neither the stub nor any slot is on screen; a playing ad otherwise finishes first.
     */
    @Override
    public void onAdsUnavailable() {
        isVastManagerLoaded = false;
        isYandexManagerLoaded = false;
        listener.adListEnded(adType);
        if (!stubPlayer.resumed && !isFirstVastPlaying() && !isSecondVastPlaying() && !isFirstYandexPlaying() && !isSecondYandexPlaying()) {
            onAdsLoadFailed();
        }
    }

    @Override
    public void onAdsLoadFailed() {
        // The stub is reset on every call, even when the block end has already been sent.
        stubPlayer.resetState();
        Logger2.log(">>> PrerollVastManager vastAdsHasFinished()");
        // Skipped once blockEndSent is true. startPreroll and yandexAdStarted2 clear that flag on
        // the first start of a block.
        if (!blockEndSent.get()) {
            PrerollAdsManager prerollAdsManager = listener;
            if (prerollAdsManager != null) {
                sendBlockEndIfNeeded();
                Logger2.log(">>> PrerollAdsManager vastAdsPlayingFinish(), isAdsPlaying ? " + prerollAdsManager.isVisible);
                BaseVastManager vastManager = prerollAdsManager.vastManager;
                if (vastManager != null) {
                    // Stops the manager linked from PrerollAdsManager from loading or
                    // auto-starting more ads, so later decrementAdsCount or onAdStarted2 calls
                    // tear down instead of preloading.
                    vastManager.isAllowPlayAds = false;
                    vastManager.destroyLoaders();
                    prerollAdsManager.vastManager.autoStartEnabled = false;
                }
                AdEventListener adEventListener2 = prerollAdsManager.listener;
                if (adEventListener2 != null) {
                    // Passes isBlocked, which is true once playback was last reported as stopped,
                    // to tell the host whether content may play.
                    adEventListener2.onContentPlayingChanged(prerollAdsManager.isBlocked);
                }
            }
        }
        // The containers and all views are cleared whenever a layout exists, whether or not the
        // block end was sent.
        if (rootLayout != null) {
            clearContainers();
            rootLayout.removeAllViews();
        }
    }

    /**
     * Routing through PrerollAdsManager.onAdPlayingChanged updates its isVisible and isBlocked
     * flags before the event is forwarded.
     */
    @Override
    public void setPlaybackEnabled(boolean isPlaying) {
        if (listener != null) {
            listener.onAdPlayingChanged(isPlaying);
        }
    }
}
