/*
 * Runs the pause-roll ad block on top of BaseVastManager. It chooses between a loaded VAST manager
 * and a Yandex player, builds the ad request URL, and reports playback and block state back to its
 * PauseRollAdsManager. Every ad attempt goes through canPlayAd, which needs secondAllowed and a
 * positive stubRetries. If either is missing or nothing is loaded, onAdsLoadFailed ends the block.
 * playNextAd and resumeContent call back into canPlayAd after an ad completes, skips or errors, so
 * ads keep coming until retries run out. Ending the block tracks its end and the content start,
 * turns off autostart on the ads manager's VAST manager and empties the root layout.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastErrorListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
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

public final class PauseRollVastManager extends BaseVastManager {

    /**
     * Gets the playback changes and end-of-block calls; the code below also reads its listener,
     * vastManager and isBlocked.
     */
    public final PauseRollAdsManager adsManager;

    public PauseRollVastManager(final Context context,
                                final PauseRollAdsManager mananger,
                                final RelativeLayout rootLayout,
                                final AdType adType,
                                YandexViews yandexViews) {
        super(context, rootLayout, adType, yandexViews);
        adsManager = mananger;
    }

    public final void playNextAd() {
        // With retries left, the playing Yandex slot is freed and canPlayAd picks the next ad. At
        // zero or below, the block ends.
        if (stubRetries > 0) {
            // Clears the playing flag of whichever Yandex manager is playing, so it can serve
            // the next ad.
            if (isFirstYandexPlaying()) {
                if (firstYandexManager != null) {
                    firstYandexManager.playing = false;
                }
            } else if (isSecondYandexPlaying()) {
                if (secondYandexManager != null) {
                    secondYandexManager.playing = false;
                }
            }
            setPlaybackEnabled(false);
            canPlayAd();
        } else {
            // The block end runs before playback is disabled, so the isBlocked it hands the
            // listener still holds the value from the last playing change. Only afterwards does
            // setPlaybackEnabled(false) make isBlocked true.
            onAdsLoadFailed();
            setPlaybackEnabled(false);
        }
    }

    public final void resumeContent() {
        // The checks are chained, so only the first VAST slot is cleared when both report playing.
        if (isFirstVastPlaying()) {
            setNowPlaying(firstVastManager, false);
        } else if (isSecondVastPlaying()) {
            setNowPlaying(secondVastManager, false);
        }
        setPlaybackEnabled(false);
        // Content stays on only when no block is active. Otherwise the next ad is tried, and
        // canPlayAd may end the block instead.
        if (adBlockActive) {
            canPlayAd();
        }
    }

    @Override
    public final boolean canPlayAd() {
        // Both play paths need secondAllowed, which initYandexPlayer sets, and a positive retry
        // count. Without them, the block ends even if a VAST manager is loaded.
        if (secondAllowed && stubRetries > 0) {
            // VAST takes priority over Yandex when both are loaded. Each start gets the two
            // readiness flags so it can choose a slot.
            if (isVastManagerLoaded) {
                startVastManager(firstVastPlayReady, secondVastPlayReady);
                Logger2.log("SHOW pauseroll ads.");
                return true;
            } else if (isYandexManagerLoaded) {
                startYandexManager(firstYandexReady, secondYandexReady);
                Logger2.log("SHOW pauseroll ads.");
                return true;
            } else {
                onAdsLoadFailed();
                return false;
            }
        } else {
            onAdsLoadFailed();
            return false;
        }
    }

    @Override
    public final String buildAdUrl(DataAds.Ad ad) {
        // The queue position is read once and given to VastUrlData together with the ad type.
        final int pos = queuePosition.get();
        VastUrlData urlData = new VastUrlData(adType, pos);
        // placeholder / value pairs
        String[] data = new String[]{
                "\\{\\{UPID\\}\\}", "",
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
                "\\{\\{FTL\\}\\}", "0"
        };
        // Keys are regex patterns with escaped braces, each matching a literal {{NAME}} token.
        // UPID and AVAIL_NUM get empty strings, and PST, DURATION, DUR and FTL are fixed at "0".
        // SPOTID takes spotIndex, which PauseRollPlayerListener advances on each autostarted ad.
        urlData.setParamsForPlaceholder(SdkUtils.mapOf(data));
        return dataAds.getUrl(urlData);
    }

    @Override
    public final void onVideoLoaded(final String vast, final String url, final double duration) {
        // The URL becomes both the ad id and the creative's media URL for the ready slot. The
        // first slot wins when both flags are set, and nothing is stored when neither is.
        if (firstVastPlayReady) {
            firstAdId = url;
            firstCreativeData.setMediaUrl(url);
        } else if (secondVastPlayReady) {
            secondAdId = url;
            secondCreativeData.setMediaUrl(url);
        }
        Logger2.log("### PauseRollVastManager TAKES vastViewOnLoad(" + vast + ") event");
    }

    @Override
    public final void onVastManagerReady(VastAdsManager vastAdsManager) {
        // The listeners capture the readiness flags as they are at this moment, so they stay bound
        // to the slot that was ready when this VAST manager came up. Each listener object is
        // registered both as a field and on the session.
        MidrollAdEventListener adEventListener = new MidrollAdEventListener(this, firstVastPlayReady, secondVastPlayReady, 1);
        vastAdsManager.adBreakListener = adEventListener;
        vastAdsManager.session.addAdEventListener(adEventListener);

        MidrollVastErrorListener errorListener = new MidrollVastErrorListener(this, firstVastPlayReady, 1);
        vastAdsManager.playerListener = errorListener;
        vastAdsManager.session.addAdErrorListener(errorListener);
    }

    @Override
    public final void onStopped(final String vast) {
        Logger2.log("### PauseRollVastManager TAKES vastViewOnStop(" + vast + ") event");
    }

    @Override
    public final void onPaused(final String vast) {
        Logger2.log("### PauseRollVastManager TAKES vastViewOnPause(" + vast + ") event");
    }

    @Override
    public final void onPlaying(final String vast) {

    }

    @Override
    public final void onAdError(final String vast, final String errorCause) {
        // A VAST error is handled like the end of an ad: content resumes, or the next ad is tried
        // while the block is active.
        resumeContent();
    }

    @Override
    public final void onReleased(final String vast) {
        // The host hears onAdSkipped on every release, before any slot check.
        adsManager.listener.onAdSkipped();
        Logger2.log("### PauseRollVastManager TAKES vastViewOnCreativeLoaded(" + vast + ") event");
        if (firstVastPlayReady) {
            // The per-slot counters and CLIENT_AD_LOADED monitoring use the same first-then-second
            // order as onVideoLoaded.
            vastCountA++;
            final MonitoringParams mParams = buildMonitoringParams(firstVastManager.session.getCurrentAd(), true);
            NskConfigurator.dispatchMonitoring(TrackerEnum.CLIENT_AD_LOADED, mParams);
        } else if (secondVastPlayReady) {
            vastCountB++;
            final MonitoringParams mParams = buildMonitoringParams(secondVastManager.session.getCurrentAd(), false);
            NskConfigurator.dispatchMonitoring(TrackerEnum.CLIENT_AD_LOADED, mParams);
        } else {
            Logger2.log(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
        }
    }

    @Override
    public final void setPlaybackEnabled(final boolean isEnabled) {
        // Playback changes go through the ads manager, which flips isVisible and isBlocked and
        // tells the host listener.
        if (adsManager != null) {
            adsManager.onAdPlayingChanged(isEnabled);
        }
    }

    @Override
    public final void onAdsUnavailable() {
        // adListEnded reports PAUSE_ROLL to the host whatever type is passed here.
        adsManager.adListEnded(adType);
    }

    @Override
    public final void onAdsLoadFailed() {
        Logger2.log(">>> PauserollVastManager vastAdsHasFinished()");
        if (adsManager != null) {
            // Block end and content begin are both tagged with the ad block id from
            // getAdBlockUuid.
            final String[] blockEndData = new String[]{"\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid()};
            final ExtendedEventParams blockEndParams = new ExtendedEventParams();
            blockEndParams.setParamsForPlaceholder(SdkUtils.mapOf(blockEndData));
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_END, blockEndParams, null);
            final String[] contentBeginData = new String[]{"\\{\\{ADBLOCKUID\\}\\}", getAdBlockUuid()};
            final ExtendedEventParams contentBeginParams = new ExtendedEventParams();
            contentBeginParams.setParamsForPlaceholder(SdkUtils.mapOf(contentBeginData));
            NskConfigurator.trackEvent(TrackerEnum.CONTENT_BEGIN, contentBeginParams, null);
            final BaseVastManager vastManager = adsManager.vastManager;
            // With ads and autostart off, a PauseRollPlayerListener bound to that manager tears
            // down any ad that still starts, because onAdStarted2 sees autoStartEnabled false.
            if (vastManager != null) {
                vastManager.isAllowPlayAds = false;
                vastManager.destroyLoaders();
                adsManager.vastManager.autoStartEnabled = false;
            }
            if (adsManager.listener != null) {
                final PauseRollAdsManager mananger = this.adsManager;
                mananger.listener.onContentPlayingChanged(mananger.isBlocked);
            }
        }
        // The containers and views are cleared even when adsManager is null, as long as a root
        // layout exists.
        final ViewGroup rootLayout = this.rootLayout;
        if (rootLayout != null) {
            clearContainers();
            rootLayout.removeAllViews();
        }
    }

    @Override
    public final void onNoAds(final AdType adType) {
        Logger2.log(">>> PauserollVastManager adBlockFailure()");
        // Unlike onAdsLoadFailed, nothing is tracked or torn down here; the failure is only
        // forwarded with the received type.
        if (adsManager != null) {
            adsManager.adBlockFailure(adType);
        }
    }

    @Override
    public final void initYandexPlayer(YandexAdsManager manager) {
        // Attaching this listener is what sets secondAllowed, which canPlayAd checks before any ad
        // is played.
        final PauseRollPlayerListener adListener = new PauseRollPlayerListener(this);
        ((YPlayerEasy) manager.payload).listener = adListener;
        secondAllowed = true;
    }

}
