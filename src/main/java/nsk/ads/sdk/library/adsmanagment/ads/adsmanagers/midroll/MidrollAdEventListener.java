/*
 * Dispatches each event from one IMA ad session to the slot manager it was built for, casting the
 * shared BaseVastManager to the midroll, pauseroll or preroll type picked by managerType. The
 * listener keeps no mutable state of its own: every flag it reads or flips (ready flags, the load
 * and preload AtomicBooleans, the app-pause marker, the pod chain flags, spotIndex) lives on the
 * manager, so each handler relies on what earlier events left there. In a typical pass, LOADED
 * validates and prepares a creative, CONTENT_PAUSE_REQUESTED records the next ad length, STARTED
 * wires the ad WebView and sends start tracking, quartiles and COMPLETED send progress tracking,
 * and RESUMED picks the session to play and plans the stub gap. isFirst ties the listener to the
 * first or second of the manager's two sessions.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.helpers.FitResult;
import nsk.ads.sdk.library.adsmanagment.ads.parent.AdWebViewClient;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * Listens to IMA ad events and dispatches them to the midroll, pauseroll
 * or preroll manager selected by managerType.
 */
public final class MidrollAdEventListener implements AdEvent.AdEventListener {

    /**
     * Shared with the other listener of the same manager; every handler casts it by managerType,
     * so a manager of another class than managerType implies fails with ClassCastException at the
     * first cast.
     */
    public final BaseVastManager manager;
    /**
     * Passed to manager calls as the slot flag and used to pick firstVastManager or
     * secondVastManager, firstAdId or secondAdId, so it must match the session this listener is
     * registered on.
     */
    public final boolean isFirst;
    /**
     * Only forwarded on LOADED, to prepareVastManager for midrolls and checkTimeLimit for the
     * other types, and logged there.
     */
    public final boolean isAutoPlay;

    /**
     * The value must agree with the runtime class of manager, because each case downcasts without
     * checking.
     */
    public final int managerType; // 0 = MIDROLL, 1 = PAUSEROLL, anything else = PREROLL

    /**
     * Stores the four values as given; nothing is validated, so a null manager only fails when an
     * event that reaches the manager arrives.
     */
    public MidrollAdEventListener(BaseVastManager baseManager,
                                  boolean first,
                                  boolean autoPlay, int managerType) {
        this.managerType = managerType;
        this.manager = baseManager;
        this.isFirst = first;
        this.isAutoPlay = autoPlay;
    }

    @Override
    public final void onAdEvent(AdEvent data) {

        AdEventType type = data.getType();
        Ad adInfo = data.getAd();
        // Fields are copied into locals once so every branch below uses the same values for this
        // event.
        int mType = managerType;
        BaseVastManager mgr = manager;
        boolean auto = isAutoPlay;
        boolean first = isFirst;

        switch (type) {
            // Only logged; no manager flag changes, so the manager keeps whatever state it had
            // before the failed fetch.
            case AD_BREAK_FETCH_ERROR:
                Logger2.info("### AdEvent !!! AD_BREAK_FETCH_ERROR --> " + getSlotLabel());
                return;

            case AD_BREAK_READY:
                Logger2.info("### AdEvent AD_BREAK_READY" + getSlotLabel());
                break;

            case LOG:
                Logger2.info("### AdEvent LOG" + getSlotLabel());
                // The same log line is written for every slot type, then the method returns
                // without touching the manager.
                Map info = data.getAdData();
                switch (mType) {
                    case 0:
                        Logger2.info(">>> LOG EVENT! Error? " + info);
                        break;

                    case 1:
                        Logger2.info(">>> LOG EVENT! Error? " + info);
                        break;

                    default:
                        Logger2.info(">>> LOG EVENT! Error? " + info);
                        break;

                }
                return;

            case CONTENT_PAUSE_REQUESTED:
                Logger2.info("### AdEvent CONTENT_PAUSE_REQUESTED" + getSlotLabel());
                // Saved into nextAdDuration below in whole seconds; the cast drops the fraction,
                // so 14.8 becomes 14, except for non-pod ads, which round up to 15. RESUMED
                // multiplies it by 1000 to find the stub gap.
                double duration = adInfo.getDuration();
                switch (mType) {
                    case 0:
                        // secondAllowed is set for all three slot types as soon as content pauses,
                        // before any duration or pause work.
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        madm.secondAllowed = true;

                        // For pods the stored length prefers the pod's max duration over the
                        // single ad's: with a pod max of 30.0 and an event ad of 14.8,
                        // nextAdDuration becomes 30; with no positive pod max it becomes 14.
                        if (madm.adCategory == AdCategory.ADPODS) {
                            Ad podAd = null;
                            // The pod ad is read only from the first session; when the second
                            // session is playing, podAd stays null and the event ad's own duration
                            // is used.
                            if (madm.isFirstVastPlaying()) {
                                if (madm.firstVastManager != null) podAd = madm.firstVastManager.session.getCurrentAd();
                            }

                            if (podAd != null) {
                                double podMax = podAd.getAdPodInfo().getMaxDuration();
                                if (podMax > 0) {
                                    madm.nextAdDuration = (long) podMax;
                                    Logger2.info("### ADPODS: using pod maxDuration=" + podMax + "s");
                                } else {
                                    madm.nextAdDuration = (long) duration;
                                }
                            } else {
                                madm.nextAdDuration = (long) duration;
                            }
                        } else {
                            madm.nextAdDuration = (long) Math.ceil(duration);
                        }

                        Logger2.info(">>> VastAdsManager PAUSED, " + madm.firstVastPlayReady + ", " + madm.secondVastPlayReady);
                        // Both ready flags are passed to pauseVastManager as they stand when content
                        // pauses.
                        madm.pauseVastManager(madm.firstVastPlayReady, madm.secondVastPlayReady);
                        Logger2.info("Request prepare midroll ADS.");
                        // The recovery flag is consumed exactly here and cleared before acting, so
                        // a later content pause does not repeat the recovery. Pods switch to the
                        // preloaded pod; other categories first pause and reset the stub player
                        // and clear stubReinitPending, and only then call canPlayAd.
                        if (madm.adPodRecoveryPending) {
                            madm.adPodRecoveryPending = false;
                            if (madm.adCategory == AdCategory.ADPODS) {
                                Logger2.debug(">>> ADPODS RECOVERY: Phase 1 paused → switch to recovery pod");
                                madm.switchToPreloadedPod();
                            } else {
                                if (madm.stubPlayer != null) {
                                    madm.stubPlayer.pauseVideoView2();
                                    madm.stubPlayer.resetState();
                                }
                                madm.stubReinitPending = false;
                                Logger2.debug(">>> ADPODS→DEFAULT fallback: DEFAULT ready → stop gap stub, showAds()");
                                madm.canPlayAd();
                            }
                        }
                        break;
                    case 1:
                        // Pauserolls always pass both ready flags on to pauseVastManager, with no
                        // load-flag check.
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.secondAllowed = true;
                        Logger2.info("Request prepare pauseroll ADS.");
                        pspm.pauseVastManager(pspm.firstVastPlayReady, pspm.secondVastPlayReady);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        pvm.secondAllowed = true;
                        // Prerolls call pauseVastManager only while firstLoadAllowed is false;
                        // while it is true the pause request is skipped and only secondAllowed
                        // changes.
                        if (!pvm.firstLoadAllowed.get()) {
                            Logger2.info("Request prepare preroll ADS.");
                            pvm.pauseVastManager(pvm.firstVastPlayReady, pvm.secondVastPlayReady);
                        }
                        break;
                }

                return;

            case AD_BREAK_ENDED:
                // Ignored without a log line.
                break;

            case ALL_ADS_COMPLETED:
                Logger2.info("### AdEvent ALL_ADS_COMPLETED" + getSlotLabel());
                // Only midroll pods react to this event; pauserolls, prerolls and non-pod midrolls
                // do nothing.
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        if (madm.adCategory == AdCategory.ADPODS) {
                            if (madm.podAbortInProgress) {
                                // ALL_ADS_COMPLETED после hard-abort — уже обработан
                                Logger2.info("### ADPODS: onAllAdsCompleted ignored — abort already handled");
                                break;
                            }
                            // adPodChainPreload is set in STARTED when the last pod ad began
                            // loading the next pod. It is cleared first, the session that just
                            // finished is marked not playing, and then the switch happens now if
                            // adPodChainFlag says the next pod is ready, or is deferred through
                            // adPodDeferredSwitch otherwise.
                            if (madm.adPodChainPreload) {
                                madm.adPodChainPreload = false;
                                if (madm.isFirstVastPlaying()) {
                                    BaseVastManager.setNowPlaying(madm.firstVastManager, false);
                                } else if (madm.isSecondVastPlaying()) {
                                    BaseVastManager.setNowPlaying(madm.secondVastManager, false);
                                }
                                if (madm.adPodChainFlag) {
                                    Logger2.debug(">>> AdPod CHAIN: switch to preloaded pod");
                                    madm.switchToPreloadedPod();
                                } else {
                                    Logger2.debug(">>> AdPod CHAIN: pod N+1 not ready, defer switch");
                                    madm.adPodDeferredSwitch = true;
                                }
                                break;
                            }
                            Logger2.info("### ADPODS: ALL_ADS_COMPLETED — pod finished");
                            // Reached only when no chain preload was started, so the finished pod
                            // hands over to the stub.
                            madm.finishAdPodToStub();
                        }
                        break;
                }
                break;

            case STARTED:
                Logger2.info("### AdEvent STARTED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        // Both AtomicBooleans are read as references, so the sets further down
                        // change the manager's own flags.
                        AtomicBoolean firstLoadAllowed = madm.firstLoadAllowed;
                        AtomicBoolean preloadAllowed = madm.preloadAllowed;

                        // Stored before any tracking below, because the stub and monitoring calls
                        // read lastMatchedVast rather than adInfo.
                        madm.lastMatchedVast = adInfo;
                        // the ad's WebView is the last WebView child of the playing container
                        if (madm.isFirstVastPlaying() && madm.firstContainer != null) {
                            ViewGroup c = madm.firstContainer;
                            WebView w = null;
                            // Scanning from the last child down makes the highest-index WebView
                            // win; if the container holds none, webView becomes null and no
                            // listener is attached.
                            for (int i = c.getChildCount() - 1; i >= 0; i--) {
                                if (c.getChildAt(i) instanceof WebView) {
                                    w = (WebView) c.getChildAt(i);
                                    break;
                                }
                            }
                            madm.webView = w;
                            if (w != null) {
                                w.setTag("FirstWebView");
                            }
                        } else if (madm.isSecondVastPlaying()) {
                            if (madm.secondContainer != null) {
                                ViewGroup c = madm.secondContainer;
                                WebView w = null;
                                for (int i = c.getChildCount() - 1; i >= 0; i--) {
                                    if (c.getChildAt(i) instanceof WebView) {
                                        w = (WebView) c.getChildAt(i);
                                        break;
                                    }
                                }
                                madm.webView = w;
                                if (w != null) {
                                    w.setTag("SecondWebView");
                                }
                            } else {
                                madm.webView = null;
                            }
                        } else {
                            madm.webView = null;
                        }

                        if (madm.webView != null) {
                            // A new client and key listener are installed on every STARTED,
                            // replacing what an earlier ad on the same WebView had.
                            madm.webView.setWebViewClient(new AdWebViewClient());
                            // A back press goes back in the WebView while it has history.
                            madm.webView.setOnKeyListener((v, keyCode, event) -> {
                                Logger2.log("### WebView handle GoBack !");
                                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                                    Logger2.log("### Ask WebView -> CanGoBack ?");
                                    if (((WebView) v).canGoBack()) {
                                        Logger2.log("### Answer is YES");
                                        ((WebView) v).goBack();
                                        return true;
                                    }
                                    Logger2.log("### Answer is NO");
                                }
                                // Returning false leaves every other key, and a back press with no
                                // history, to the normal handling.
                                return false;
                            });
                            Logger2.info(">>> GET WEBVIEW !!!");
                        }

                        Logger2.info("VastAdEventListener origin: " + madm.firstVastPlayReady + ", " + madm.secondVastPlayReady);
                        DebugLog.logWithTime(new StringBuilder("VastAdEventListener.onAdStarted() time="));

                        // ADPOD: diagnostic logging and last-ad detection
                        adPod:
                        if (madm.adCategory == AdCategory.ADPODS && adInfo != null && adInfo.getAdPodInfo() != null) {
                            int podPos = adInfo.getAdPodInfo().getAdPosition();
                            int podTotal = adInfo.getAdPodInfo().getTotalAds();
                            Logger2.info(new StringBuilder("AdPod: playing ad ").append(podPos).append(" of ").append(podTotal).append(", duration=")
                                .append(adInfo.getDuration())
                                .append("s, podMaxDuration=").append(adInfo.getAdPodInfo().getMaxDuration())
                                .append("s").toString());

                            // Positions are compared as reported, so ad 3 of 3 is the last one. A
                            // non-zero expectedStubDuration left by an earlier pass skips this
                            // block, so planning happens once until that field is zeroed again.
                            if (podPos == podTotal && madm.expectedStubDuration == 0L) {
                                // The loader follows whichever session is playing now, not
                                // isFirst.
                                VastLoader vl = madm.isFirstVastPlaying() ? madm.firstVastLoader : madm.secondVastLoader;
                                FitResult r  = vl != null && vl.adPodInterceptor != null ? vl.adPodInterceptor.fitResult : null;

                                if (r != null) {
                                    long ftl = r.ftl;
                                    // With a fitted result, a positive FTL and another ad left,
                                    // the next pod is loaded instead of planning stubs: adDuration
                                    // takes the FTL in ms, the chain is marked pending but not
                                    // ready, the queue position advances, and break adPod leaves
                                    // expectedStubDuration at 0.
                                    if (r.fitted && ftl > 0L && madm.hasNextAdInPod()) {
                                        madm.adDuration = ftl;
                                        Logger2.debug(">>> AdPod CHAIN: preload next pod, FTL=" + ftl + "ms");
                                        madm.adPodChainPreload = true;
                                        madm.adPodChainFlag = false;
                                        madm.isVastManagerLoaded = false;
                                        madm.queuePosition.getAndIncrement();
                                        madm.loadAds();
                                        break adPod;
                                    }
                                }

                                // Worked example: slot 60000 ms, 40000 ms since podStartTime and a
                                // 15.5 s last ad give 60000 - 40000 - 15500 = 4500 ms of stubs; a
                                // 19.8 s ad gives 200 ms, which needs no stub; a 25 s ad gives
                                // -5000, an overshoot.
                                long sessionElapsed = System.currentTimeMillis() - madm.podStartTime;
                                // The cast drops any fraction of a millisecond.
                                long lastAdMs = (long) (adInfo.getDuration() * 1000);
                                madm.expectedStubDuration = madm.midrollDuration
                                        - sessionElapsed - lastAdMs;
                                Logger2.info(new StringBuilder("### ADPODS: pre-init stubs PARALLEL with last ad, expected=")
                                    .append(madm.expectedStubDuration).append("ms (slot=")
                                    .append(madm.midrollDuration).append("ms, elapsed=")
                                    .append(sessionElapsed).append("ms, lastAd=")
                                    .append(lastAdMs).append("ms)").toString());
                                // Only a gap above one second starts stubs; a gap from 0 to 1000
                                // ms inclusive, or a negative one, is only logged.
                                if (madm.expectedStubDuration > 1000L) {
                                    madm.initStubPlayer(madm.expectedStubDuration);
                                } else if (madm.expectedStubDuration < 0L) {
                                    Logger2.info(new StringBuilder("### ADPODS: pod overshoots slot by ")
                                        .append(-madm.expectedStubDuration).append("ms — no stubs, last ad will be cut by Instant closing").toString());
                                } else {
                                    Logger2.info(new StringBuilder("### ADPODS: pod fits slot tightly (expected=")
                                        .append(madm.expectedStubDuration).append("ms <= 1000ms) — no stubs needed").toString());
                                }
                            }
                        }

                        // Any block id other than -111 sends the creative start; -111 sends the
                        // stub start instead, built from the stored ad's id and this slot's ad id,
                        // and marks stubStartSent.
                        if (madm.getAdvertisingParams(first).getBlockId() != -111) {
                            madm.sendMonitoringEvent(madm.lastMatchedVast, first, TrackerEnum.CLIENT_CREATIVE_START);
                        } else {
                            String adId = first ? madm.firstAdId : madm.secondAdId;
                            NskConfigurator.trackEvent(TrackerEnum.CLIENT_STUB_START,
                                    madm.buildStubParams(madm.lastMatchedVast.getAdId(), adId), null);
                            madm.stubStartSent = true;
                        }

                        // CONTENT_END goes out only when both flags are true. preloadAllowed is
                        // cleared whenever it was set, firstLoadAllowed only inside, and
                        // blockEndSent is reset to false alongside the event.
                        if (preloadAllowed.get()) {
                            preloadAllowed.set(false);
                            if (firstLoadAllowed.get()) {
                                firstLoadAllowed.set(false);
                                madm.blockEndSent.set(false);

                                MonitoringParams params = madm.buildMonitoringParams(madm.lastMatchedVast, first);
                                NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, params);
                            }
                        }
                        break;
                    case 1:
                        // Pauserolls and prerolls only send the start event for adInfo, with no
                        // WebView wiring and no block-id check.
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_START);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_START);
                        break;
                }
                return;

            case COMPLETED:
                Logger2.info("### AdEvent COMPLETED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        DebugLog.logWithTime(new StringBuilder("VastAdEventListener.onAdCompleted() time="));
                        // Only pod midrolls that are not being aborted and whose block id is not
                        // -111 send the end event and advance spotIndex; a single non-pod midroll
                        // sends nothing here.
                        if (madm.adCategory == AdCategory.ADPODS && !madm.podAbortInProgress && madm.getAdvertisingParams(first).getBlockId() != -111) {
                            Logger2.info("### ADPODS: CLIENT_CREATIVE_END spotId=" + madm.spotIndex);
                            madm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_END);
                            madm.spotIndex++;
                            Logger2.info("### SPOT_ID +1");
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        // Pauserolls always send the end event and advance spotIndex after it.
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_END);
                        pspm.spotIndex++;
                        Logger2.info("### SPOT_ID +1");
                        break;
                    default:
                        // Prerolls do nothing on completion.
                        break;
                }
                return;

            case CONTENT_RESUME_REQUESTED:
                Logger2.info("### AdEvent CONTENT_RESUME_REQUESTED" + getSlotLabel());
                // No slot type changes state here; the midroll case only logs a timestamp.
                switch (mType) {
                    case 0:
                        DebugLog.logWithTime(new StringBuilder("VastAdEventListener.onAdContentResumeRequested() time="));
                        break;
                    case 1:
                        break;
                    default:
                        break;
                }
                return;

            case CLICKED:
                Logger2.info("### AdEvent CLICKED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        // The ads manager is told the ad started before the click is tracked;
                        // prerolls do the same through their listener, pauserolls only track.
                        // Unlike the quartiles, midroll clicks are tracked whatever the block id.
                        if (madm.midrollAdsManager != null) {
                            madm.midrollAdsManager.onAdStarted(AdType.MID_ROLL);
                        }
                        madm.sendMonitoringEvent(adInfo, first, TrackerEnum.ADVERT_CLICK);
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.ADVERT_CLICK);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        if (pvm.listener != null) {
                            pvm.listener.onAdStarted(AdType.PRE_ROLL);
                        }
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.ADVERT_CLICK);
                        break;
                }
                return;

            case FIRST_QUARTILE:
                // Midroll quartiles are tracked only when the block id is not -111; pauserolls and
                // prerolls always send them.
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        if (madm.getAdvertisingParams(first).getBlockId() != -111) {
                            madm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_1Q);
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_1Q);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_1Q);
                        break;
                }
                return;

            case MIDPOINT:
                // Same gating as the first quartile, with the second-quartile tracker.
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        if (madm.getAdvertisingParams(first).getBlockId() != -111) {
                            madm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_2Q);
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_2Q);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_2Q);
                        break;
                }
                return;

            case THIRD_QUARTILE:
                // Same gating again, with the third-quartile tracker.
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        if (madm.getAdvertisingParams(first).getBlockId() != -111) {
                            madm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_3Q);
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_3Q);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_CREATIVE_3Q);
                        break;
                }
                return;

            case LOADED:
                Logger2.info("### AdEvent LOADED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        Logger2.info("VastAdEventListener origin: " + madm.firstVastPlayReady + ", " + madm.secondVastPlayReady);
                        Logger2.info("VastAdEventListener.onAdLoaded(" + first + ", " + auto + ") time="
                                + System.currentTimeMillis());
                        
                        // DMP: check for similar/duplicate ads
                        if (NskConfigurator.dropSimilarAds && madm.isDuplicateAd(adInfo)) {
                            // Only when dropSimilarAds is on: a duplicate goes to onMatchedAdFound
                            // with the similar-ads prefix and breaks, so it is never stored,
                            // prepared or tracked as loaded.
                            madm.onMatchedAdFound(first, adInfo, "Similar_ads_error_");
                            break;
                        }
                        
                        // Only single ads are checked against the slot; pod lengths are planned in
                        // STARTED instead. The ad's seconds are scaled to ms and added to
                        // totalDurationOver: slot 60000, 45000 already used and a 20 s ad give
                        // -5000, so the ad is rejected; a 15 s ad gives exactly 0 and passes.
                        if (madm.adCategory != AdCategory.ADPODS) {
                            double durationAll = madm.totalDurationOver + adInfo.getDuration() * 1000;
                            double durationDiff = madm.midrollDuration - durationAll;
                            if (durationDiff < 0.0d) {
                                Logger2.info(">>> Ролик слишком длинный!");
                                Logger2.info("durationMidroll = " + madm.midrollDuration + ", totalDurationOver = " + madm.totalDurationOver + ", durationNextAd = " + adInfo.getDuration());

                                madm.onMatchedAdFound(first, adInfo, "Too_long_ad_error_");
                                break;
                            }
                        }
                        // The creative is stored before the stub view is attached and the session
                        // is prepared, and VAST_LOADED is tracked only after preparation.
                        madm.storeCreativeData(adInfo, first);
                        Logger2.info("PREPARE midroll.");
                        madm.attachStubView();
                        madm.prepareVastManager(first, auto);
                        madm.sendMonitoringEvent(adInfo, first, TrackerEnum.VAST_LOADED);
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        
                        // DMP: check for similar/duplicate ads
                        if (NskConfigurator.dropSimilarAds && pspm.isDuplicateAd(adInfo)) {
                            // Pauserolls use the same duplicate rule and skip every later step for
                            // a duplicate.
                            pspm.onMatchedAdFound(first, adInfo, "Similar_ads_error_");
                            break;
                        }
                        
                        pspm.storeCreativeData(adInfo, first);
                        Logger2.info("PREPARE pauseroll, duration = " + adInfo.getDuration() + ", timeAvailable = " + pspm.availableAdTime);
                        // The time-limit check takes the duration in seconds, as IMA reports it,
                        // and availableAdTime is logged beside it.
                        pspm.checkTimeLimit(first, auto, adInfo.getDuration());
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.VAST_LOADED);
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        
                        // DMP: check for similar/duplicate ads
                        if (NskConfigurator.dropSimilarAds && pvm.isDuplicateAd(adInfo)) {
                            // Prerolls use the same duplicate rule as the other slot types.
                            pvm.onMatchedAdFound(first, adInfo, "Similar_ads_error_");
                            break;
                        }
                        
                        pvm.storeCreativeData(adInfo, first);
                        // Unlike the pauseroll case, VAST_LOADED is tracked before checkTimeLimit
                        // runs.
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.VAST_LOADED);
                        Logger2.info("PREPARE preroll, duration = " + adInfo.getDuration() + ", timeAvailable = " + pvm.availableAdTime);
                        pvm.checkTimeLimit(first, auto, adInfo.getDuration());
                        break;
                }
                return;

            case PAUSED:
                Logger2.info("### AdEvent PAUSED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        DebugLog.logWithTime(new StringBuilder("VastAdEventListener.onAdPaused() time="));
                        // The session is chosen by isFirst, not by which session is playing, so
                        // only a pause of this listener's own active ad counts.
                        VastAdsManager current = first ? madm.firstVastManager : madm.secondVastManager;
                        // The app-pause flag is set only while the current ad is active.
                        // RESUMED consumes it to skip the normal start logic.
                        if (current != null && current.adActive) {
                            madm.isResumingFromAppPause = true;
                            // Visibility is dropped before the manager is told of the pause;
                            // RESUMED restores it in the reverse order.
                            MidrollAdsManager mam = madm.midrollAdsManager;
                            if (mam != null) {
                                mam.isVisible = false;
                                AdType adType = AdType.MID_ROLL;
                                mam.onAdPaused();
                            }
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        DebugLog.logWithTime(new StringBuilder("VastAdEventListener.onAdPaused() time="));
                        VastAdsManager current2 = first ? pspm.firstVastManager : pspm.secondVastManager;
                        // Pauserolls set no app-pause marker; they only report that playing
                        // stopped, and only for an active ad.
                        if (current2 != null && current2.adActive) {
                            PauseRollAdsManager pauseRollAdsManager = pspm.adsManager;
                            if (pauseRollAdsManager != null) {
                                pauseRollAdsManager.onAdPlayingChanged(false);
                            }
                        }
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        DebugLog.logWithTime(new StringBuilder("VastAdEventListener.onAdPaused() time="));
                        // The listener is read before the active check, but it is used only when
                        // the current ad is active.
                        PrerollAdsManager prerollAdsManager = pvm.listener;
                        VastAdsManager current3 = first ? pvm.firstVastManager : pvm.secondVastManager;
                        if (current3 != null && current3.adActive) {
                            // The app-pause marker; RESUMED checks it and clears it.
                            pvm.isResumingFromAppPause = true;
                            if (prerollAdsManager != null) {
                                // Prerolls report both the playing change and the pause.
                                prerollAdsManager.onAdPlayingChanged(false);
                                AdType adType = AdType.MID_ROLL;
                                prerollAdsManager.onAdPaused();
                            }
                        }
                        break;
                }
                return;

            case RESUMED:
                Logger2.info("### AdEvent RESUMED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        MidrollAdsManager mam = madm.midrollAdsManager;

                        Logger2.info("### VastAdEventListener onAdResumed() called, isResumingFromAppPause: " + madm.isResumingFromAppPause);

                        // Check if resuming from app pause
                        if (madm.isResumingFromAppPause) {
                            Logger2.info(">>> Resume from app pause - skipping normal start logic");
                            // The marker is cleared before playback is re-enabled, so the next
                            // RESUMED without a PAUSED in between takes the normal path.
                            madm.isResumingFromAppPause = false;

                            madm.setPlaybackEnabled(true);
                            AdType adType = AdType.MID_ROLL;
                            if (mam != null) {
                                mam.onAdResumed();
                                mam.isVisible = true;
                            }
                            break;
                        }

                        // Normal resume logic - ONLY when autoStartEnabled is TRUE
                        if (madm.autoStartEnabled) {
                            // With autoStartEnabled false, the block is torn down instead by
                            // destroyAll followed by destroyLoaders.
                            madm.adBlockActive = true;

                            // A session counts as idle when its manager is null or its ad is not
                            // active.
                            boolean firstIdle = madm.firstVastManager == null || !madm.firstVastManager.adActive;
                            boolean secondIdle = madm.secondVastManager == null || !madm.secondVastManager.adActive;

                            // проверка - гарантируем только одно воспроизведение
                            if (madm.firstVastPlayReady && secondIdle) {
                                Logger2.info(">>> Set PLAYING FIRST");
                                BaseVastManager.setNowPlaying(madm.firstVastManager, true);
                            } else if (madm.secondVastPlayReady && firstIdle) {
                                Logger2.info(">>> Set PLAYING SECOND");
                                BaseVastManager.setNowPlaying(madm.secondVastManager, true);
                            }

                            // Both flags are cleared before stub planning and the follow-up load.
                            madm.firstAllowed = false;
                            madm.isVastManagerLoaded = false;

                            // расчёт длительности мидроллов
                            long passedTime = System.currentTimeMillis() - madm.podStartTime;
                            long reloadTime = madm.midrollDuration - (System.currentTimeMillis() - madm.podStartTime);
                            long finalTime = reloadTime - madm.nextAdDuration * 1000;
                            Logger2.info("### Всего " + madm.midrollDuration
                                    + " мс., прошло " + passedTime
                                    + ", текущий ролик на " + (madm.nextAdDuration * 1000)
                                    + " мс., нужно составить цепочку стабов на " + finalTime);

                            if (madm.adCategory != AdCategory.ADPODS) {
                                if (finalTime > 0) {
                                    madm.initStubPlayer(finalTime);
                                }
                                madm.attemptLoadAfterShow();
                            } else {
                                Logger2.info("### ADPODS: skipping stub init and attemptLoadAdsAfterShow, IMA SDK manages pod");
                            }

                            // Playback is enabled last, after the playing session and stubs are
                            // set.
                            madm.setPlaybackEnabled(true);
                        } else {
                            madm.destroyAll();
                            madm.destroyLoaders();
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        AtomicBoolean firstLoadAllowed = pspm.firstLoadAllowed;
                        AtomicBoolean preloadAllowed = pspm.preloadAllowed;
                        // stubRetries counts the remaining ads; at 0 the handler returns at once
                        // and playback is not re-enabled.
                        if (pspm.stubRetries == 0) {
                            return;
                        }

                        Logger2.info("adsCount = " + pspm.stubRetries);

                        boolean firstIdle2 = pspm.firstVastManager == null || !pspm.firstVastManager.adActive;
                        boolean secondIdle2 = pspm.secondVastManager == null || !pspm.secondVastManager.adActive;

                        // проверка - гарантируем только одно воспроизведение
                        if (pspm.firstVastPlayReady && secondIdle2) {
                            BaseVastManager.setNowPlaying(pspm.firstVastManager, true);
                        } else if (pspm.secondVastPlayReady && firstIdle2) {
                            BaseVastManager.setNowPlaying(pspm.secondVastManager, true);
                        }

                        // Sent while firstLoadAllowed is still true, before the flags are cleared
                        // further down.
                        if (firstLoadAllowed.get()) {
                            ExtendedEventParams eventParams = pspm.getExtendedParams(first);
                            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_START, eventParams, null);
                        }

                        // When both sessions are idle or a load flag is set, one retry is used: 2
                        // becomes 1 and another load is tried after the show, while 1 becomes 0
                        // and no load follows. Otherwise no retry is used; firstLoadAllowed is set
                        // and playback continues.
                        if ((firstIdle2 && secondIdle2) || (firstLoadAllowed.get() || preloadAllowed.get())) {
                            if (pspm.autoStartEnabled) {
                                pspm.adBlockActive = true;

                                pspm.showViewAfterResume();
                                pspm.firstAllowed = false;
                                pspm.isVastManagerLoaded = false;

                                pspm.stubRetries--;

                                if (pspm.stubRetries > 0) {
                                    pspm.attemptLoadAfterShow();
                                }

                                pspm.setPlaybackEnabled(true);
                            } else {
                                pspm.destroyAll();
                                pspm.destroyLoaders();
                            }
                            // Both flags are cleared whether the block started or was destroyed.
                            firstLoadAllowed.set(false);
                            preloadAllowed.set(false);
                        } else {
                            firstLoadAllowed.set(true);
                            pspm.setPlaybackEnabled(true);
                        }
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;

                        Logger2.info("### onAdResumed() called, isResumingFromAppPause: " + pvm.isResumingFromAppPause);

                        // Same app-pause path as midrolls, but with no visibility flag to restore.
                        if (pvm.isResumingFromAppPause) {
                            Logger2.info(">>> Resume from app pause - skipping normal start logic");
                            pvm.isResumingFromAppPause = false;

                            pvm.setPlaybackEnabled(true);
                            PrerollAdsManager listener = pvm.listener;
                            AdType adType = AdType.MID_ROLL;
                            if (listener != null) {
                                listener.onAdResumed();
                            }
                            break;
                        }

                        // At 0 remaining ads nothing else happens, not even the playing selection.
                        if (pvm.stubRetries == 0) {
                            break;
                        }

                        Logger2.info("adsCount = " + pvm.stubRetries + ", " + first + ", " + auto);

                        boolean firstIdle3 = pvm.firstVastManager == null || !pvm.firstVastManager.adActive;
                        boolean secondIdle3 = pvm.secondVastManager == null || !pvm.secondVastManager.adActive;
                        // The second pair of managers counts as idle by its playing flag rather
                        // than adActive.
                        boolean firstIdle4 = pvm.firstYandexManager == null || !pvm.firstYandexManager.playing;
                        boolean secondIdle4 = pvm.secondYandexManager == null || !pvm.secondYandexManager.playing;

                        if (pvm.firstVastPlayReady && secondIdle3) {
                            BaseVastManager.setNowPlaying(pvm.firstVastManager, true);
                        } else if (pvm.secondVastPlayReady && firstIdle3) {
                            BaseVastManager.setNowPlaying(pvm.secondVastManager, true);
                        } else if (pvm.firstYandexReady && secondIdle4) {
                            if (pvm.firstYandexManager != null) {
                                pvm.firstYandexManager.playing = true;
                            }
                        } else if (pvm.secondYandexReady && firstIdle4) {
                            if (pvm.secondYandexManager != null) {
                                pvm.secondYandexManager.playing = true;
                            }
                        }

                        // Called whichever branch matched, including when no session was marked
                        // playing.
                        pvm.decrementAdsCount();
                        break;
                }
                return;

            case SKIPPED:
                Logger2.info("### AdEvent SKIPPED" + getSlotLabel());
                switch (mType) {
                    case 0:
                        MidrollVastManager madm = (MidrollVastManager) mgr;
                        madm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_AD_BLOCK_SKIP);
                        // Every slot type tracks the skip before acting on it; for pods,
                        // COMPLETED's end-event path is the other place spotIndex advances.
                        if (madm.adCategory == AdCategory.ADPODS) {
                            // ADPOD: один ad из пода скипнут, цикл пода продолжает IMA SDK.
                            madm.spotIndex++;
                            Logger2.info("### ADPODS: ad skipped, waiting for IMA SDK to continue pod");
                        } else {
                            // A skipped single midroll hands over to resumePlayingProcedure, while
                            // pauserolls resume content and prerolls move on through
                            // suspendAndShowNext.
                            madm.resumePlayingProcedure();
                        }
                        break;
                    case 1:
                        PauseRollVastManager pspm = (PauseRollVastManager) mgr;
                        pspm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_AD_BLOCK_SKIP);
                        pspm.resumeContent();
                        break;
                    default:
                        PrerollVastManager pvm = (PrerollVastManager) mgr;
                        pvm.sendMonitoringEvent(adInfo, first, TrackerEnum.CLIENT_AD_BLOCK_SKIP);
                        pvm.suspendAndShowNext();
                        break;
                }
                return;

            default:
                // Every event type not listed above is only logged, with no manager state changed.
                Logger2.info("### UNPROCESSED TYPE! --> " + type + ", " + getSlotLabel());
                return;
        }
    }

    /**
     * The leading space lets callers append the label straight after a log message.
     */
    public final String getSlotLabel() {
        return isFirst ? " FIRST" : " SECOND";
    }

    private void pausePlayback() {

    }

    private void resetPlayback() {

    }

    private void finishPlayback() {

    }

    private void detachListeners() {

    }

    private void attachAdInfo(Ad adInfo, boolean bl) {

    }
}
