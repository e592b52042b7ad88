/*
 * Runs one midroll block on top of BaseVastManager, playing VAST and Yandex instream ads in two
 * alternating slots and measuring the block from podStartTime against midrollDuration, both in
 * milliseconds. SDK and stub-player callbacks arrive through the MidrollListener overrides and
 * mostly lead to resumePlayingProcedure. That method either starts the next ad through canPlayAd,
 * hands the remaining time to StubPlayer, or closes the block through
 * MidrollAdsManager.finishMidroll. The public flags below are shared state between these
 * callbacks. startMidroll must set the clock before any time check, and resetState rearms the
 * one-shot flags between blocks.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.Ad;

import java.util.List;
import java.util.Objects;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.MidrollListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.AdContainer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.ContainerVisibilityCheck;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexInstreamAdPlayer;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.data.AdvertisingEventParams;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.VastUrlData;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class MidrollVastManager extends BaseVastManager implements MidrollListener {
    /**
     * Owner of the block; receives finishMidroll, visibility changes and playback-state changes.
     * It is final but still null-checked before every use.
     */
    public final MidrollAdsManager midrollAdsManager;
    /**
     * Set by onAdsUnavailable and cleared by resetState; while false, resumePlayingProcedure still
     * takes the ad path.
     */
    public boolean adListIsEnded;
    /**
     * Posted on handler2 one second after the first canPlayAd of a block; resetState drops the
     * reference.
     */
    public Runnable hideRunnable;
    public boolean adTimerPending;
    /**
     * In seconds, unlike the block values; isBlockTimeEnough multiplies it by 1000.
     */
    public long nextAdDuration;
    /**
     * Emptied by startMidroll, and emptied and nulled by resetState; canPlayAd posts hideRunnable
     * only while it is non-null.
     */
    public Handler handler2;
    public StubPlayer stubPlayer;
    /**
     * Block length in milliseconds; divided by 1000 for the PST placeholder and the slot counts.
     */
    public long midrollDuration = 0;
    /**
     * Block position in milliseconds; sent as whole seconds in the DURATION and DUR placeholders
     * and to loadAdsAsStub.
     */
    public long midrollPosition = 0;
    /**
     * Milliseconds; returned as the preload delay and sent as whole seconds in the FTL
     * placeholder.
     */
    public long adDuration = 0;
    public long totalDurationOver = 0;
    /**
     * Sum of the positions reported by onVideoLoaded. It is subtracted from whole block seconds,
     * so it is treated as seconds.
     */
    public double playedOffset = 0;
    /**
     * Wall-clock milliseconds at startMidroll; every remaining-time calculation subtracts from it.
     */
    public long podStartTime = 0;
    /**
     * One-shot per block: the first canPlayAd uses it to enable stubs and schedule hideRunnable.
     */
    public boolean showPending = true;
    /**
     * One-shot per block: only the first onReleased notifies the owner's listener with
     * onAdCompleted.
     */
    public boolean creativeLoadPending = true;

    /**
     * Consumed by onAdsLoaded; initStubPlayer sets it to true again.
     */
    public boolean stubStartAllowed = true;
    public boolean stubPlaying = false;
    /**
     * Pairs stub tracking: CLIENT_STUB_END is sent only after a CLIENT_STUB_START has set this
     * flag.
     */
    public boolean stubStartSent = false;
    /**
     * Computed in onAdsUnavailable; cleared when an ads-as-stub load fails or when a matched ad
     * repeats.
     */
    public boolean adsAsStubOk = false;
    /**
     * Guard so that only one ads-as-stub load starts; cleared by resetState and by
     * setPlaybackEnabled(true).
     */
    public boolean adAsStubLoadingStarted = false;
    /**
     * An empty URL makes adsAsStubOk false.
     */
    public String adAsStubUrl = "";
    /**
     * Set when the stub has been given new content. The stub-prepared callback (onAdsSkipped) then
     * starts it and clears the flag.
     */
    public boolean stubReinitPending = false;
    /**
     * Compared with the actual remaining time in finishAdPodToStub to decide whether stubs
     * prepared earlier can be reused.
     */
    public long expectedStubDuration = 0;
    /**
     * Set by the first fatal pod error in onCompleted. Later errors are ignored until
     * onSwitchedToPreload or resetState clears it.
     */
    public boolean podAbortInProgress = false;
    /**
     * reloadScheduled, reloadRemainingTime and brokenIsFirst record the delayed reload that
     * onCompleted posts.
     */
    public boolean reloadScheduled = false;
    public long reloadRemainingTime = 0L;
    public boolean brokenIsFirst = false;
    /**
     * Carries the delayed reload runnable; resetState removes everything queued on it.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Supplies the stub id for CLIENT_STUB_END in onAdError; when it is null, the string form of
     * -222 is used instead.
     */
    public Ad lastMatchedVast;
    /**
     * Sent as the AVAIL_NUM placeholder and passed to loadAdsAsStub.
     */
    public int availNum = -1;
    public boolean retryPending = false;
    public boolean adPodRecoveryPending = false;
    /**
     * Set when the app pauses a playing ad; the resume then takes the app-pause path.
     */
    public boolean pausedByApp = false;
    public boolean isResumingFromAppPause = false;
    /**
     * The configurator's callback tag; an empty tag leaves the previous one.
     */
    public String stateTag = "";

    public MidrollVastManager(Context context, final MidrollAdsManager midrollAdsManager, RelativeLayout rootLayout, AdType adType, YandexViews yandexViews) {
        super(context, rootLayout, adType, yandexViews);
        this.midrollAdsManager = midrollAdsManager;
        this.adListIsEnded = false;
    }

    /**
     * The preload delay equals the current ad duration in milliseconds.
     */
    @Override
    public final long getPreloadDelay() {
        return adDuration;
    }

    /**
     * Tears down all ad playback so that the stub can take over the screen. Both containers are
     * hidden first and isAllowPlayAds is cleared. Each VAST manager has its listeners unregistered
     * before it is paused, destroyed and its view released. Each Yandex manager has its video
     * stopped, its ad closed, its pending delayed task removed and its ExoPlayer released. All
     * four manager fields are then nulled, so the isFirstVastPlaying-style checks see no slot, and
     * the containers are removed from rootLayout. It is called right after the stub video resumes.
     */
    public final void killManagersAndAdViews() {
        View view = this.firstContainer;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        View view2 = this.secondContainer;
        if (view2 != null) {
            view2.setVisibility(View.INVISIBLE);
        }

        DebugLog.logWithTime(new StringBuilder("### BaseVastManager.killManagersAndAdViews() time="));
        isAllowPlayAds = false;

        VastAdsManager vastManager = this.firstVastManager;
        if (vastManager != null) {
            vastManager.unregisterListeners();
            vastManager.pause2();
            vastManager.destroy2();
            vastManager.vastView.release2();
            this.firstVastManager = null;
        }

        vastManager = this.secondVastManager;
        if (vastManager != null) {
            vastManager.unregisterListeners();
            vastManager.pause2();
            vastManager.destroy2();
            vastManager.vastView.release2();
            this.secondVastManager = null;
        }

        YandexAdsManager yandex = this.firstYandexManager;
        if (yandex != null) {
            yandex.stopVideo2();
            YPlayerEasy ypv = (YPlayerEasy) yandex.payload;
            if (ypv != null) {
                ypv.closeAd2();
                YandexInstreamAdPlayer yiap = ypv.wrapper;
                yiap.mainHandler.removeCallbacks(yiap.delayedTask);
                yiap.exoPlayer.release();
                yandex.payload = null;
            }
            this.firstYandexManager = null;
        }

        yandex = this.secondYandexManager;
        if (yandex != null) {
            yandex.stopVideo2();
            YPlayerEasy ypv = (YPlayerEasy) yandex.payload;
            if (ypv != null) {
                ypv.closeAd2();
                YandexInstreamAdPlayer yiap = ypv.wrapper;
                yiap.mainHandler.removeCallbacks(yiap.delayedTask);
                yiap.exoPlayer.release();
                yandex.payload = null;
            }
            this.secondYandexManager = null;
        }

        clearContainers();
        ViewGroup mainView = this.firstContainer;
        ViewGroup rootView = this.rootLayout;
        rootView.removeView(mainView);
        rootView.removeView(this.secondContainer);
    }

    /**
     * Starts a midroll block: the pod clock starts now, and work that an earlier block left on
     * handler2 is dropped.
     */
    public final void startMidroll() {
        podStartTime = System.currentTimeMillis();
        Handler handler = this.handler2;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Hands what is left of the block to stubs after an aborted pod. Example: a 60000 ms block
     * with 45000 ms elapsed leaves 15000 ms; 1000 ms or less closes the block at once.
     */
    public final void finishAdPodToStub() {
        long remaining = midrollDuration - (System.currentTimeMillis() - podStartTime);
        Logger2.debug("### ADPODS: finishAdPodToStub remainingTime=" + remaining + "ms");

        if (stubPlayer != null) {
            // Setting firstLoad makes the stub branch of resumePlayingProcedure eligible.
            stubPlayer.firstLoad = true;
        }
        if (isFirstVastPlaying()) {
            setNowPlaying(firstVastManager, false);
        } else if (isSecondVastPlaying()) {
            setNowPlaying(secondVastManager, false);
        }
        // After this, canPlayAd will not try to start a VAST slot.
        isVastManagerLoaded = false;

        if (remaining <= 1000L) {
            Logger2.debug("### ADPODS: no time left for stubs, closing midroll block");
            MidrollAdsManager midrollAdsManager = this.midrollAdsManager;
            if (midrollAdsManager != null) midrollAdsManager.finishMidroll();
            return;
        }

        // Stubs prepared in parallel are reused only if their duration still matches the remaining block time
        long delta = Math.abs(remaining - expectedStubDuration);
        // Example of reuse: expected 14000 ms and remaining 15000 ms give a delta of 1000, below
        // 1500, so the prepared stubs are kept. Re-initialising instead waits for the
        // stub-prepared callback to start playback.
        if (!stubPlayer.hasLinks() || expectedStubDuration <= 0 || delta >= 1500L) {
            Logger2.debug("### ADPODS: re-init stubs for actual remainingTime=" + remaining + "ms");
            initStubPlayer(remaining);
            stubReinitPending = true;
        } else {
            Logger2.debug("### ADPODS: stubs pre-loaded in parallel, skip re-init (delta=" + delta + "ms, expected=" + expectedStubDuration + "ms)");
            stubReinitPending = true;
            VideoView stubVV = stubPlayer.videoView;
            // A positive duration means the stub video is already prepared, so it starts now
            // instead of waiting for the callback.
            if (stubVV != null && stubVV.getDuration() > 0) {
                stubPlayer.resumeVideoView2();
                killManagersAndAdViews();
                stubReinitPending = false;
            }
        }
    }

    @Override
    public final String buildAdUrl(DataAds.Ad targetAd) {
        VastUrlData vastUrlData = new VastUrlData(adType, queuePosition.get());
        // Remaining block seconds, floored at 0. Example: midrollDuration 90000 and playedOffset
        // 25.0 give 90 - 25 = 65 for PST.
        int restMid = Math.max((int) midrollDuration / 1000 - (int) playedOffset, 0);
        // Example: adDuration 15000 gives FTL "15", and midrollPosition 125000 gives "125" for
        // both DURATION and DUR.
        String durationSec = String.valueOf(adDuration / 1000);
        String positionSec = String.valueOf(midrollPosition / 1000);
        vastUrlData.setParamsForPlaceholder(SdkUtils.mapOf(
            "\\{\\{UPID\\}\\}", upid,
            "\\{\\{AVAIL_NUM\\}\\}", String.valueOf(availNum),
            "\\{\\{SELLER_ID\\}\\}", String.valueOf(targetAd.getSellerId()),
            "\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid(),
            "\\{\\{SPOTID\\}\\}", String.valueOf(spotIndex),
            "\\{\\{SPOT_TYPE\\}\\}", adType.getAdType(),
            "\\{\\{CONTCAT\\}\\}", NskConfigurator.contentCategory,
            "\\{\\{CONTTHEME\\}\\}", NskConfigurator.contentTheme,
            "\\{\\{VAST_TAG_ID\\}\\}", String.valueOf(targetAd.getVastId()),
            "\\{\\{PST\\}\\}", String.valueOf(restMid),
            "\\{\\{DURATION\\}\\}", positionSec,
            "\\{\\{DUR\\}\\}", positionSec,
            "\\{\\{FTL\\}\\}", durationSec
        ));
        return dataAds.getUrl(vastUrlData);
    }

    /**
     * Builds the shared identifying placeholders plus the stub id and URL; every stub tracking
     * event here uses it.
     */
    public final ExtendedEventParams buildStubParams(String stubId, String stubUrl) {
        ExtendedEventParams ep = new ExtendedEventParams();
        ep.setParamsForPlaceholder(SdkUtils.mapOf(
            "\\{\\{UPID\\}\\}", upid,
            "\\{\\{AVAIL_NUM\\}\\}", String.valueOf(availNum),
            "\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid(),
            "\\{\\{SPOTID\\}\\}", String.valueOf(spotIndex),
            "\\{\\{SPOT_TYPE\\}\\}", adType.getAdType(),
            "\\{\\{STUB_ID\\}\\}", stubId,
            "\\{\\{STUB_URL\\}\\}", stubUrl
        ));
        return ep;
    }

    /**
     * True only if another queue entry exists after queuePosition and it is in the ADPODS
     * category; a null dataAds gives false.
     */
    public final boolean hasNextAdInPod() {
        if (dataAds == null) return false;
        int nextIdx = queuePosition.get() + 1;
        if (nextIdx >= dataAds.getAdListSize(adType)) return false;
        DataAds.Ad next = dataAds.getAd(adType, nextIdx);
        return next != null && next.getCategory() == AdCategory.ADPODS;
    }

    /**
     * Prepares the stub for a given number of remaining milliseconds and re-enables stub start
     * through stubStartAllowed.
     */
    public final void initStubPlayer(long remaining) {
        DebugLog.logWithTime(new StringBuilder("MidrollVastManager.initStubPlayer(").append(remaining).append(") time="));
        stubPlayer.initVideoView();
        // Round the stub duration up to whole seconds
        stubPlayer.setVideoDuration(((remaining + 999L) / 1000L) * 1000L);

        if (stubPlayer.hasLinks()) {
            stubPlayer.showFirstStub();
        }
        stubStartAllowed = true;
    }

    @Override
    public final int getExtraAdCount() {
        // Whole block seconds, floored at 0. Example: 45500 ms gives 45.
        return Math.max((int) midrollDuration / 1000, 0);
    }

    /**
     * Adds the stub VideoView to rootLayout on the main thread. Calls from other threads post a
     * MidrollActionRunnable with action 0 to the main looper instead.
     */
    public final void attachStubView() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            (new Handler(Looper.getMainLooper())).post(new MidrollActionRunnable(this, 0));
        } else {
            RelativeLayout root = this.rootLayout;
            if (root != null && stubPlayer != null) {

                // If stub_container is already in the root layout, nothing more is done, so the
                // stub view is added only once.
                if (root.findViewById(com.belroro.R.id.stub_container) != null) return;
                stubPlayer.initVideoView();
                VideoView vv = stubPlayer.videoView;
                if (vv != null) {
                    root.addView(vv);
                } else {
                    (new Handler(Looper.getMainLooper())).post(new MidrollActionRunnable(this, 1));
                }
            }
        }
    }

    /**
     * nextAdDuration is in seconds and the block values are in milliseconds. Example: 30000 ms
     * block, 20000 ms elapsed, nextAdDuration 10 gives 10000 >= 10000, so true; 11 gives false.
     * midrollDelay is only logged.
     */
    public final boolean isBlockTimeEnough(long currTime) {
        long elapsed = currTime - podStartTime;
        long remainingMs = midrollDuration - elapsed;
        Logger2.debug("durationMidroll = " + midrollDuration + ", blockRemainingTime = " + remainingMs + ", durationNextAd = " + nextAdDuration + ", startShift = " + NskConfigurator.midrollDelay);

        boolean result;
        result = remainingMs >= (nextAdDuration * 1000L);
        return result;
    }

    /**
     * Clears the per-block state before the next block starts. Ad parameters, stub flags, the
     * abort and reload flags and everything queued on mainHandler2 are dropped, and the stub is
     * paused and reset with firstLoad false, so resumePlayingProcedure cannot fall back to stubs.
     * All views are removed from rootLayout. showPending and creativeLoadPending are rearmed for
     * their one-shot actions, and handler2 is emptied and nulled.
     */
    public final void resetState() {
        this.playedOffset = 0.0;
        this.adListIsEnded = false;
        this.adAsStubLoadingStarted = false;
        this.firstVastParams = null;
        this.secondVastParams = null;
        this.firstYandexParams = null;
        this.secondYandexParams = null;
        this.expectedStubDuration = 0;
        this.stubStartSent = false;
        this.podAbortInProgress = false;
        this.reloadScheduled = false;
        this.adTimerPending = false;
        this.mainHandler2.removeCallbacksAndMessages(null);

        StubPlayer stubPlayerInstance2 = this.stubPlayer;

        if (stubPlayerInstance2 != null) {
            stubPlayerInstance2.firstLoad = false;
            stubPlayerInstance2.pauseVideoView2();
            stubPlayer.resetState();
        }

        ViewGroup rootLayoutInstance = this.rootLayout;
        if (rootLayoutInstance != null) {
            clearContainers();
            rootLayoutInstance.removeAllViews();
        }

        this.showPending = true;
        this.creativeLoadPending = true;

        DebugLog.logWithTime(new StringBuilder("MidrollVastManager.removeMidrollRunnable() time="));
        Handler mainLooperHandler = this.handler2;
        if (mainLooperHandler != null) {
            try {
                mainLooperHandler.removeCallbacksAndMessages(null);
                this.handler2 = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.hideRunnable = null;
    }

    /**
     * Chooses what follows a finished or failed ad: another ad, the stub, or closing the block.
     * The playing slot is stopped and playback is reported as off before the decision is made.
     */
    public final void resumePlayingProcedure() {
        Logger2.debug("MidrollVastManager.resumePlayingProcedure() time=" + System.currentTimeMillis());

        if (this.isFirstVastPlaying()) {
            setNowPlaying(firstVastManager, false);
        } else if (this.isSecondVastPlaying()) {
            setNowPlaying(secondVastManager, false);
        }
        setPlaybackEnabled(false);

        long currTime = System.currentTimeMillis();
        Logger2.debug("isAdStarted = " + adBlockActive + ", isAllowTime = " + isBlockTimeEnough(currTime) + ", isAdArrayHaveAvailableAds = " + hasAvailableAds() + ", adListIsEnded = " + adListIsEnded + ", adsAsStubIsOk = " + adsAsStubOk);

        // The ad path needs an active block, enough time for nextAdDuration, and a source: queued
        // ads, a list that has not ended, or ads-as-stub being allowed.
        if (adBlockActive && isBlockTimeEnough(currTime) && (hasAvailableAds() || !adListIsEnded || adsAsStubOk)) {
            canPlayAd();
        } else {
            Logger2.debug("isAvailableStubs = " + Boolean.valueOf(stubPlayer.hasLinks()) + ", isAllowPlayStubs = " + stubPlayer.firstLoad);
            // Stubs run only if they have links and firstLoad was set, either by canPlayAd's first
            // show or by finishAdPodToStub.
            if (stubPlayer.hasLinks() && stubPlayer.firstLoad) {
                Logger2.debug("### STUB Midroll start");

                VideoView vv = stubPlayer.videoView;
                // If the stub is already prepared, it starts now and the ad views are torn down.
                // Otherwise it is re-initialised for the actual remaining time and started by the
                // stub-prepared callback.
                if (vv.getDuration() > 0) {
                    stubPlayer.resumeVideoView2();
                    killManagersAndAdViews();
                } else {
                    long st = System.currentTimeMillis();
                    long remaining = midrollDuration - (st - podStartTime);
                    initStubPlayer(remaining);
                    stubReinitPending = true;
                }

            } else {
                MidrollAdsManager midrollAdsManager = this.midrollAdsManager;
                if (midrollAdsManager != null) {
                    Logger2.debug("### Closing by empty stub list");
                    midrollAdsManager.finishMidroll();
                }
            }
        }
    }

    @Override
    public final int getAdSlotCount() {
        // Same value as the PST placeholder. Example: 90000 ms with 25.0 played gives 65.
        return Math.max((int) (midrollDuration / 1000) - (int) playedOffset, 0);
    }

    @Override
    public final boolean isAdPodAbortInProgress() {
        return podAbortInProgress;
    }

    @Override
    public final void onMatchedAdFound(boolean isFirst, Ad ad, String errorPrefix) {
        MonitoringParams monitoringParams;
        reloadCount++;
        Logger2.debug("### Midroll MatchedAdFound, first? " + Boolean.valueOf(isFirst) + ", " + ad.getAdId() + ", " + ad.getCreativeId());

        if (firstVastPlayReady && firstVastManager != null) {
            monitoringParams = buildMonitoringParams(ad, true);
        } else if (secondVastPlayReady && secondVastManager != null) {
            monitoringParams = buildMonitoringParams(ad, false);
        } else {
            monitoringParams = null;
        }
        ExtendedEventParams eep = getExtendedParams(isFirst);
        eep.setParamsForAppend(SdkUtils.mapOf("error_code", errorPrefix + ad.getAdId() + "_" + ad.getCreativeId()));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, eep, monitoringParams);

        if (isAllowPlayAds) {
            int blockId = 0;
            isAdsProcessLoading = false;
            isVastManagerLoaded = false;
            swapVastLoaderFlags();
            AdLoadParam loadParam;
            if (isFirst) {
                loadParam = firstVastLoader.loadParam;
                if (loadParam != null) {
                    // The block id is read from the loader of the slot that reported the match.
                    blockId = loadParam.getVastBlockId();
                }
            } else {
                loadParam = secondVastLoader.loadParam;
                if (loadParam != null) {
                    blockId = loadParam.getVastBlockId();
                }
            }

            DataAds.Ad adObj = this.dataAds.getAd(adType, queuePosition.get());

            if (reloadCount < 2) {
                Logger2.debug("### MatchedAdFound RELOAD < 2");

                // Block id -111 marks the ads-as-stub request
                if (blockId == -111) {
                    loadAdsAsStub(adAsStubUrl, (int) playedOffset, availNum, midrollPosition / 1000L);
                } else if (adObj != null) {
                    switch (adObj.getCategory()) {
                        // ADPODS entries are not reloaded here.
                        case ADPODS:
                            break;
                        case DEFAULT:
                            loadVastAds(buildAdUrl(adObj), adObj.getVastId(), adObj.getBlockId(), adObj.getSellerId());
                            break;
                        case YANDEX:
                            loadYandexInstream(buildAdUrl(adObj), adObj.getVastId(), adObj.getBlockId(), adObj.getSellerId());
                            break;
                    }
                }
            } else {
                Logger2.debug("### MatchedAdFound RELOAD > 2!");
                reloadCount = 0;

                // If the ads-as-stub response repeats, ads-as-stub is disabled; for any other
                // entry, its block id is failed.
                if (blockId == -111) {
                    Logger2.debug(">>> В орбиталках опять тот же VAST!");
                    adsAsStubOk = false;
                } else if (adObj != null) {
                    failLoadedAds(adObj.getBlockId());
                } else {
                    onAdsLoadFailed();
                }
            }

        } else {
            onAdsLoadFailed();
        }
    }

    @Override
    public final void onSwitchedToPreload() {
        if (podAbortInProgress) {
            if (stubPlayer != null) {
                stubPlayer.firstLoad = false;
                stubPlayer.pauseVideoView2();
                stubPlayer.resetState();
            }
            stubReinitPending = false;
            Logger2.debug(">>> ADPODS RECOVERY: switched to recovery pod, stub stopped, clear abort flag");
            podAbortInProgress = false;
        }
    }

    @Override
    public final void onAdsLoaded() {
        if (!stubStartAllowed) {
            stubStartAllowed = true;
        } else {
            MidrollAdsManager midrollAdsManager = this.midrollAdsManager;
            if (midrollAdsManager != null) {
                midrollAdsManager.finishMidroll();
            }
        }
    }

    @Override
    public final void onAdFailed(String stubName, String stubUrl) {
        ExtendedEventParams extendedEventParams = buildStubParams(stubName, stubUrl);
        extendedEventParams.setParamsForAppend(SdkUtils.mapOf("error_message", "Stub Timeout Error"));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, extendedEventParams, null);
    }

    @Override
    public final void onVideoLoaded(String containerName, String description, double position) {
        if (firstVastPlayReady) {
            firstAdId = description;
            firstCreativeData.setMediaUrl(description);
        } else if (secondVastPlayReady) {
            secondAdId = description;
            secondCreativeData.setMediaUrl(description);
        }
        playedOffset += position;
        Logger2.debug("### MidrollVastManager TAKES vastViewOnLoad(" + containerName + ") event");
    }

    @Override
    public final void onPaused(String containerName) {
        Logger2.debug("### MidrollVastManager TAKES vastViewOnPause(" + containerName + ") event");
    }

    @Override
    public final void onAdClick(String stubName, String stubUrl) {
        ExtendedEventParams ep = buildStubParams(stubName, stubUrl);
        NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_START, ep, null);
        stubStartSent = true;
    }

    @Override
    public final void onAdsCompleted() {
        Logger2.debug("### MidrollVastManager onStabPlayingStarted()");
        stubPlaying = true;
    }

    @Override
    public final void onAdsSkipped() {
        Logger2.debug("### MidrollVastManager.onStubPrepared()");

        if (stubReinitPending) {
            stubReinitPending = false;
            stubPlayer.resumeVideoView2();
            killManagersAndAdViews();
        }
    }

    @Override
    public final void onStopped(String containerName) {
        Logger2.debug("### MidrollVastManager TAKES vastViewOnStop(" + containerName + ") event");
    }

    @Override
    public final void onAdEvent(String stubName, String stubUrl) {
        stubPlaying = false;

        if (stubStartSent) {
            stubStartSent = false;
            ExtendedEventParams ep = buildStubParams(stubName, stubUrl);
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_END, ep, null);
        } else {
            Logger2.debug("### CLIENT_STUB_END (single) skipped — no preceding CLIENT_STUB_START");
        }

        spotIndex++;
        Logger2.debug("### STUB SPOT_ID +1");
    }

    @Override
    public final void onPlaying(String containerName) {
        Logger2.debug("### MidrollVastManager TAKES vastViewOnPlay(" + containerName + ") event");
    }

    @Override
    public final void onAdError(String containerName, String sign) {
        Logger2.debug("### MidrollVastManager, containerName = " + containerName + ", mediaUrl = " + sign + ", playAdCategory=" + adCategory);

        if (adCategory == AdCategory.ADPODS) {
            Logger2.debug("### ADPODS: creative completed, waiting for IMA SDK to continue pod");
        } else {
            AdvertisingEventParams advertisingEventParams = getAdvertisingParams(isFirstVastPlaying());

            if (advertisingEventParams != null && advertisingEventParams.getBlockId() != -111) {
                if (firstVastManager != null && isFirstVastPlaying()) {
                    Logger2.debug("### FIRST!");
                    sendMonitoringEvent(firstVastManager.session.getCurrentAd(), true, TrackerEnum.CLIENT_CREATIVE_END);
                } else if (secondVastManager != null) {
                    Logger2.debug("### SECOND!");
                    sendMonitoringEvent(secondVastManager.session.getCurrentAd(), false, TrackerEnum.CLIENT_CREATIVE_END);
                }
            } else if (stubStartSent) {
                Logger2.debug("### CLIENT_STUB_END 1");
                stubStartSent = false;
                Ad ad = lastMatchedVast;
                String stubId = ad != null ? ad.getAdId() : String.valueOf(-222);

                ExtendedEventParams eep = buildStubParams(stubId, sign);
                NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_END, eep, null);
            } else {
                Logger2.debug("### CLIENT_STUB_END 1 skipped — no preceding CLIENT_STUB_START");
            }

            spotIndex++;
            Logger2.debug("### SPOT_ID +1");
            resumePlayingProcedure();
        }
    }

    @Override
    public final void onVastManagerReady(VastAdsManager vastAdsManager) {
        MidrollAdEventListener midrollAdEventListener = new MidrollAdEventListener(this, firstVastPlayReady, secondVastPlayReady, 0);
        vastAdsManager.adBreakListener = midrollAdEventListener;
        vastAdsManager.session.addAdEventListener(midrollAdEventListener);

        MidrollVastErrorListener midrollErrorListener = new MidrollVastErrorListener(this, firstVastPlayReady, 0);
        vastAdsManager.playerListener = midrollErrorListener;

        vastAdsManager.session.addAdErrorListener(midrollErrorListener);
    }

    @Override
    public final void onCompleted(String url) {
        if (podAbortInProgress) {
            Logger2.debug(">>> ADPODS abort already in progress, ignore: " + url);
        } else {
            podAbortInProgress = true;
            Logger2.error(">>> ADPODS FATAL playback error → abort pod, url=" + url);

            boolean broken_isFirst = isFirstVastPlaying();

            long elapsed = System.currentTimeMillis() - podStartTime;
            long remaining = midrollDuration - elapsed;
            // Enough block time left: try the next ad after a short delay instead of falling back to stubs
            boolean shouldReload = remaining > 10000L && dataAds != null;

            if (shouldReload) {
                int nextIdx = queuePosition.get() + 1;
                if (nextIdx < dataAds.getAdListSize(adType)) {
                    DataAds.Ad nextAd = dataAds.getAd(adType, nextIdx);
                    // A reload is scheduled only for an ADPODS or DEFAULT entry. It posts a
                    // MidrollActionRunnable with action 2 on mainHandler2, which resetState can
                    // cancel.
                    if (nextAd != null && (nextAd.getCategory() == AdCategory.ADPODS || nextAd.getCategory() == AdCategory.DEFAULT)) {
                        reloadScheduled = true;
                        reloadRemainingTime = remaining;
                        brokenIsFirst = broken_isFirst;

                        Logger2.error(">>> ADPODS abort: next ad available → reload scheduled in 700ms" + ", remaining=" + remaining
                            + "ms, brokenIsFirst=" + broken_isFirst);
                        mainHandler2.postDelayed(new MidrollActionRunnable(this, 2), 700L);
                    } else {
                        // Without a reload, the pod chaining flags are cleared so that no further
                        // pod is chained.
                        adPodChainPreload = false;
                        adPodChainFlag = false;
                        adPodDeferredSwitch = false;
                    }
                } else {
                    adPodChainPreload = false;
                    adPodChainFlag = false;
                    adPodDeferredSwitch = false;
                }
            } else {
                adPodChainPreload = false;
                adPodChainFlag = false;
                adPodDeferredSwitch = false;
            }

            VastAdsManager vastMngr;
            // The broken ad break is discarded, and finishAdPodToStub runs even when a reload was
            // scheduled.
            if (broken_isFirst && (vastMngr = firstVastManager) != null) {
                vastMngr.discardAdBreak2();
            } else if (isSecondVastPlaying()) {
                vastMngr = secondVastManager;
                if (vastMngr != null) {
                    vastMngr.discardAdBreak2();
                }
            }
            finishAdPodToStub();
        }
    }

    @Override
    public final void initYandexPlayer(YandexAdsManager yandexAdsManager) {
        YandexInstreamAdapter yak = new YandexInstreamAdapter(this);
        YPlayerEasy yal = (YPlayerEasy) yandexAdsManager.payload;
        yal.listener = yak;
        this.secondAllowed = true;
    }

    @Override
    public final void onReleased(String containerName) {
        Logger2.debug("### MidrollVastManager TAKES vastViewOnCreativeLoaded(" + containerName + ") event");

        AdContainer adContainer = this.midrollAdsManager;
        if (adContainer != null && creativeLoadPending) {
            creativeLoadPending = false;
            AdEventListener adEventListener;
            if ((adEventListener = adContainer.listener) != null) {
                adEventListener.onAdCompleted();
            }
        }

        MonitoringParams monitoringParams;
        if (firstVastPlayReady) {
            vastCountA++;
            monitoringParams = buildMonitoringParams(firstVastManager.session.getCurrentAd(), true);
            NskConfigurator.dispatchMonitoring(TrackerEnum.CLIENT_AD_LOADED, monitoringParams);
        } else if (secondVastPlayReady) {
            vastCountB++;
            monitoringParams = buildMonitoringParams(secondVastManager.session.getCurrentAd(), false);
            NskConfigurator.dispatchMonitoring(TrackerEnum.CLIENT_AD_LOADED, monitoringParams);
        } else {
            Logger2.debug(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
        }
    }

    /**
     * The block is due but no ad is ready yet: while play is allowed, the check runs again in
     * 100 ms through initRunnable. A check still pending is replaced, so only one is queued.
     */
    public final void onAdsNotReady() {
        Logger2.debug("MidrollVastManager.onAdsNotReady() time=" + System.currentTimeMillis());
        if (isAllowPlayAds && mainHandler != null && initRunnable != null) {
            mainHandler.removeCallbacks(initRunnable);
            mainHandler.postDelayed(initRunnable, 100L);
        }
    }

    @Override
    public final boolean canPlayAd() {
        boolean isReadyAndShown = false;
        DebugLog.logWithTime(new StringBuilder("MidrollVastManager.showAds() time="));

        if (showPending) {
            StubPlayer stubPlayerInstance2 = this.stubPlayer;

            if (stubPlayerInstance2 != null) {
                stubPlayerInstance2.firstLoad = true;
            }

            Handler mainLooperHandler = this.handler2;
            if (mainLooperHandler != null) {
                mainLooperHandler.postDelayed(hideRunnable, 1000L);
            }
            showPending = false;
        }

        if (isVastManagerLoaded) {
            boolean vastAllowed = this.secondAllowed;
            isReadyAndShown = vastAllowed;

            if (vastAllowed) {
                AdContainer adContainerInstance2 = this.midrollAdsManager;
                if (adContainerInstance2 != null) {
                    adContainerInstance2.isVisible = true;
                }
                startVastManager(this.firstVastPlayReady, this.secondVastPlayReady);
                showViewAfterResume();
                secondAllowed = false;
            } else {
                onAdsNotReady();
            }

        } else if (this.isYandexManagerLoaded) {
            boolean yandexAllowed = this.secondAllowed;
            isReadyAndShown = yandexAllowed;
            if (yandexAllowed) {
                AdContainer adContainerInstance3;
                if ((adContainerInstance3 = this.midrollAdsManager) != null) {
                    adContainerInstance3.isVisible = true;
                }

                startYandexManager(this.firstYandexReady, this.secondYandexReady);
                RelativeLayout rootLayout2;
                if ((rootLayout2 = this.rootLayout) != null && this.adType == AdType.MID_ROLL) {
                    Handler mainThreadHandler2;
                    (mainThreadHandler2 = mainThreadHandler).removeCallbacksAndMessages(null);
                    mainThreadHandler2.postDelayed(new ContainerVisibilityCheck(this, rootLayout2), 250L);
                }
                this.secondAllowed = false;
            } else {
                onAdsNotReady();
            }
        } else {
            onAdsNotReady();
        }

        AdContainer container;
        if ((container = this.midrollAdsManager) != null && !isReadyAndShown) {
            container.isVisible = false;
        }
        return isReadyAndShown;
    }

    @Override
    public final void onAdTracking(String stubName, String stubUrl) {
        ExtendedEventParams extendedEventParams = buildStubParams(stubName, stubUrl);
        extendedEventParams.setParamsForAppend(SdkUtils.mapOf("error_message", "Stub Playing Error"));
        NskConfigurator.trackEvent(TrackerEnum.ADSERROR, extendedEventParams, null);
    }

    @Override
    public final void onNoAds(AdType adType) {
        Logger2.debug(">>> adBlockFailure !! adAsStubLoadingStarted = " + adAsStubLoadingStarted);

        MidrollAdsManager midrollAdsManager = this.midrollAdsManager;
        if (midrollAdsManager != null) {
            midrollAdsManager.adBlockFailure(adType);

            if (!adBlockActive) {
                Logger2.debug("### Closing by errors!");
                midrollAdsManager.finishMidroll();
            }
        }
    }

    @Override
    public final void onAdsUnavailable() {
        Logger2.debug("MidrollVastManager.adListEnded() time=" + System.currentTimeMillis() + ", adListIsEnded = " + adListIsEnded);
        if (!adListIsEnded) adListIsEnded = true;

        // A non-empty URL is required, and when upid equals upidFed or upidReg, the matching flag
        // must also be set. Example: upid equal to upidFed with isFedAdsAsStubs false gives false.
        adsAsStubOk = !this.adAsStubUrl.isEmpty() && (!Objects.equals(this.upid, String.valueOf(NskConfigurator.upidFed)) || NskConfigurator.isFedAdsAsStubs) && (!Objects.equals(this.upid, String.valueOf(NskConfigurator.upidReg)) || NskConfigurator.isRegAdsAsStubs);
        if (adBlockActive && adsAsStubOk && !adAsStubLoadingStarted) {
            DebugLog.logAppend(new StringBuilder("### adAsStubUrl = "), adAsStubUrl);
            adAsStubLoadingStarted = true;
            loadAdsAsStub(adAsStubUrl, (int) playedOffset, availNum, midrollPosition / 1000L);
        }
    }

    @Override
    public final void onLoadError(AdLoadParam loadParam) {
        if (!isAllowPlayAds) {
            onAdsLoadFailed();
        } else {
            isAdsProcessLoading = false;
            int blockId = loadParam.getVastBlockId();

            if (blockId == -111) {
                Logger2.debug(">>> AdsAsStub loading ERROR!!!");
                adsAsStubOk = false;
            } else {
                failLoadedAds(queuePosition.get());
            }
        }
    }

    @Override
    public final void onAdEnded() {
        resumePlayingProcedure();
    }

    @Override
    public final void onAdsLoadFailed() {
        resetState();
        DebugLog.logWithTime(new StringBuilder("MidrollVastManager.vastAdsHasFinished() time="));

        if (!blockEndSent.get()) {
            MidrollAdsManager midrollAdsManager = this.midrollAdsManager;
            if (midrollAdsManager != null) {
                Logger2.debug("MidrollAdsManager.vastAdsPlayingFinish(), isAdsPlaying ? " + midrollAdsManager.isVisible);
                BaseVastManager baseVastManager = midrollAdsManager.vastManager;

                if (baseVastManager != null) {
                    baseVastManager.sendBlockEndIfNeeded();
                    baseVastManager = midrollAdsManager.vastManager;
                    baseVastManager.isAllowPlayAds = false;
                    baseVastManager.destroyLoaders();
                    midrollAdsManager.vastManager.autoStartEnabled = false;
                }

                MidrollManifestManager manifestManager = midrollAdsManager.manifestManager;
                if (manifestManager != null) {
                    manifestManager.resetAll();
                }

                AdEventListener adEventListener = midrollAdsManager.listener;
                if (adEventListener != null) {
                    adEventListener.onContentPlayingChanged(midrollAdsManager.isBlocked);
                }
            }
        }
    }

    @Override
    public final void setPlaybackEnabled(boolean isAdPlaying) {
        MidrollAdsManager midrollAdsManager = this.midrollAdsManager;
        if (midrollAdsManager != null) {
            midrollAdsManager.onAdPlayingChanged(isAdPlaying);
        }
        // Once an ad plays, the guard is cleared so that a later onAdsUnavailable can start
        // another ads-as-stub load.
        if (isAdPlaying && adAsStubLoadingStarted) {
            adAsStubLoadingStarted = false;
        }
    }
}
