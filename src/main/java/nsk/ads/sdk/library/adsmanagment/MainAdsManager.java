/*
 * Coordinates the preroll, pauseroll and midroll ad managers with the host player's pause and
 * resume, and keeps a HEARTBEAT tracker event going every 30 seconds while content plays. State is
 * shared through public boolean flags that other code sets and that setPaused reads to pick a
 * branch. On pause, setPaused checks in order a started preroll, then a pending midroll, then a
 * general path that sends CONTENT_END and tears down or pauses whatever ad is active. On resume,
 * it checks in order an app-paused preroll, then an app-paused midroll, then a general path that
 * restarts the heartbeat and resumes any running ad. loadAndShowPreroll and loadPauserollAds start
 * ad loading only while canLoadAds is true and neither a preroll request nor a pending pauseroll
 * is already active.
 */
package nsk.ads.sdk.library.adsmanagment;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.belroro.R;

import nsk.ads.sdk.NskAds;
import nsk.ads.sdk.NskAdsEventForwarder;
import nsk.ads.sdk.interfaces.NskAdsExtendedListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.AdsContainers;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.ParentMarker;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdsBlockListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.TimedEventListener;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.SdkMode;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * Every method reads and writes these public fields without locking, and the heartbeat runnable
 * runs on the main looper's thread.
 */
public final class MainAdsManager {
    public ParentMarker playerHolder;
    public TimedEventListener parentCallback;
    public AdsBlockListener adsBlockListener;
    public AdsContainers adsContainers;
    public RelativeLayout adContainer;
    
    public boolean initialized;
    public boolean canLoadAds;
    public boolean prerollRequested;
    /**
     * Together with prerollRequested, this blocks both load methods while true; neither load
     * method here sets it.
     */
    public boolean pauserollPending;
    public boolean prerollStarted;
    public boolean pauserollStarted;
    public boolean adsReady;
    public boolean adsLoaded;
    public boolean streamStarted;
    public boolean midrollPending;
    /**
     * Makes CONTENT_END go out once per pause; the plain resume path sets it back to false so the
     * next pause sends it again.
     */
    public boolean contentEndSent;
    
    /**
     * When both this and pauseHandledByAdClick are true, a further pause is ignored; every resume
     * clears both.
     */
    public boolean pausedByAdClick;
    public boolean pauseHandledByAdClick;
    
    /**
     * Set when a started preroll is paused, and checked first on resume so the resume goes back to
     * that preroll.
     */
    public boolean prerollPausedByApp;
    public boolean midrollPausedByApp;
    
    /**
     * Wall-clock start in milliseconds; with midrollDuration it gives the remaining midroll time
     * on resume, and both must be above zero for the timer to be rescheduled.
     */
    public long midrollStartTime;
    public long midrollDuration;
    
    public PrerollAdsManager prerollAdsManager;
    public PauseRollAdsManager pauserollAdsManager;
    public MidrollAdsManager midrollAdsManager;
    
    /**
     * A null handler means no heartbeat is scheduled; stopHeartbeat sets it back to null.
     */
    public Handler heartbeatHandler;
    public Runnable heartbeatRunnable;
    public boolean adsEnabled;

    /**
     * Creates the handler and the runnable on first use, then posts the runnable once. The
     * runnable sends HEARTBEAT and calls this method again, so the event repeats every 30 seconds
     * until stopHeartbeat removes the queued run. Each call posts one more run, which is why the
     * resume path calls stopHeartbeat first.
     */
    public final void startHeartbeat() {
        Logger2.debug("### MainAdsManager -- initHeartbeat");
        Handler handler = heartbeatHandler;
        if (handler == null) {
            // Bound to the main looper, so the tracker call runs on the main thread whichever
            // thread starts the heartbeat.
            handler = new Handler(Looper.getMainLooper());
            heartbeatHandler = handler;
        }
        Runnable heartbeatRunnable = this.heartbeatRunnable;
        if (heartbeatRunnable == null) {
            // Sends HEARTBEAT and queues the next run.
            heartbeatRunnable = () -> {
                NskConfigurator.trackEvent(TrackerEnum.HEARTBEAT, null, null);
                startHeartbeat();
            };
            this.heartbeatRunnable = heartbeatRunnable;
        }
        // The first HEARTBEAT comes 30000 ms after the call, not at once.
        handler.postDelayed(heartbeatRunnable, 30000);
    }

    /**
     * Returns without doing anything when loading is off or another request is active. Otherwise
     * it ends any midroll, lets the pauseroll VAST manager play with the given retry count and
     * time budget, and starts an EPG request whose result goes to the pauseroll manager.
     */
    public final void loadPauserollAds(int tryNumber, int finalFetchPauserollAdsTimeoutInMs) {
        if (!canLoadAds || prerollRequested || pauserollPending) {
            return;
        }
        Logger2.debug("Load ADS from pauseroll.");
        // Passes false here, whereas the pause path passes true when a visible midroll has to be
        // closed.
        midrollAdsManager.completeMidroll(false);
        PauseRollAdsManager pauserollManager = pauserollAdsManager;
        PauseRollVastManager vastManager = pauserollManager.vastManager;
        vastManager.isAllowPlayAds = true;
        vastManager.stubRetries = tryNumber;
        vastManager.availableAdTime = finalFetchPauserollAdsTimeoutInMs;
        pauserollManager.refreshPending = true;
        // The listener is set before requestEpg so that the response reaches the pauseroll
        // manager; the pause path removes it again while the pauseroll has not started.
        NskConfigurator.epgDownloader.listener = pauserollManager;
        Logger2.debug("### EPG PauserollAdsManager.setEpgUpdaterInterface");
        NskConfigurator.requestEpg();
    }

    /**
     * Does nothing unless both handler and runnable exist. The runnable is kept for reuse, but the
     * handler is cleared, so the next startHeartbeat creates a new one.
     */
    public final void stopHeartbeat() {
        Handler handler;
        if (heartbeatHandler != null && heartbeatRunnable != null) {
            Logger2.debug("### MainAdsManager -- removeHeartbeatHandler");
            handler = heartbeatHandler;
            handler.removeCallbacks(heartbeatRunnable);
            heartbeatHandler = null;
        }
    }

    /**
     * true means pause and false means resume. The flag branches come first and return early, so
     * the general paths (CONTENT_END, heartbeat, CONTENT_BEGIN) run only when no preroll or
     * midroll is in the state checked first.
     */
    public final void setPaused(boolean paused) {
        if (paused) {
            // A second pause after one already recorded for an ad click is dropped, so ad state is
            // not touched twice.
            if (pausedByAdClick && pauseHandledByAdClick) {
                Logger2.info(">>> PAUSED suppressed (already handled by AD CLICK)");
                return;
            }
            if (pausedByAdClick) {
                pauseHandledByAdClick = true;
                Logger2.info(">>> PAUSED (by AD CLICK)");
            } else {
                Logger2.info(">>> PAUSED");
            }
            // A running preroll pauses only the first active player it finds, in the order first
            // VAST, second VAST, first Yandex, second Yandex, stub. Playback is then disabled, and
            // the method returns without sending CONTENT_END or stopping the heartbeat.
            if (prerollRequested && prerollStarted) {
                Logger2.info(">>> PAUSED PREROLL");
                prerollPausedByApp = true;
                Logger2.debug(">>> PrerollAdsManager pauseCurrentAd()");
                PrerollVastManager prerollVastManager = prerollAdsManager.vastManager;
                if (prerollVastManager != null) {
                    Logger2.debug(">>> PrerollVastManager pauseCurrentAd()");
                    prerollVastManager.pausedByApp = true;
                    if (prerollVastManager.isFirstVastPlaying()) {
                        Logger2.debug(">>> Pausing FIRST VAST ad");
                        prerollVastManager.firstVastManager.pauseCurrentAd2();
                    } else if (prerollVastManager.isSecondVastPlaying()) {
                        Logger2.debug(">>> Pausing SECOND VAST ad");
                        prerollVastManager.secondVastManager.pauseCurrentAd2();
                    } else if (prerollVastManager.isFirstYandexPlaying()) {
                        Logger2.debug(">>> Pausing FIRST Yandex ad");
                        prerollVastManager.firstYandexManager.pauseVideo2();
                    } else if (prerollVastManager.isSecondYandexPlaying()) {
                        Logger2.debug(">>> Pausing SECOND Yandex ad");
                        prerollVastManager.secondYandexManager.pauseVideo2();
                    } else if (prerollVastManager.stubPlayer.resumed) {
                        Logger2.debug(">>> Pausing STUB player");
                        prerollVastManager.stubPlayer.pauseVideoView2();
                    }
                    prerollVastManager.setPlaybackEnabled(false);
                }
                return;
            } else if (midrollPending) {
                Logger2.info(">>> PAUSED MIDROLL");
                midrollPausedByApp = true;
                Logger2.debug(">>> MidrollAdsManager pauseCurrentAd()");
                MidrollVastManager midrollVastManager = midrollAdsManager.vastManager;
                if (midrollVastManager != null) {
                    Logger2.debug(">>> MidrollVastManager pauseCurrentAd()");
                    if (midrollVastManager.adCategory == AdCategory.ADPODS) {
                        Logger2.debug(">>> ADPODS: host pauseCurrentAd skipped (not supported for AdPods)");
                    } else {
                        midrollVastManager.pausedByApp = true;
                        if (midrollVastManager.isFirstVastPlaying()) {
                            Logger2.debug(">>> Pausing FIRST VAST ad");
                            midrollVastManager.firstVastManager.pauseCurrentAd2();
                        } else if (midrollVastManager.isSecondVastPlaying()) {
                            Logger2.debug(">>> Pausing SECOND VAST ad");
                            midrollVastManager.secondVastManager.pauseCurrentAd2();
                        } else if (midrollVastManager.isFirstYandexPlaying()) {
                            Logger2.debug(">>> Pausing FIRST Yandex ad");
                            midrollVastManager.firstYandexManager.pauseVideo2();
                        } else if (midrollVastManager.isSecondYandexPlaying()) {
                            Logger2.debug(">>> Pausing SECOND Yandex ad");
                            midrollVastManager.secondYandexManager.pauseVideo2();
                        } else {
                            StubPlayer stubPlayer = midrollVastManager.stubPlayer;
                            if (stubPlayer != null && stubPlayer.resumed) {
                                Logger2.debug(">>> Pausing STUB player");
                                midrollVastManager.stubPlayer.pauseVideoView2();
                                midrollVastManager.stubPlayer.onAppBackground2();
                            }
                        }
                        midrollVastManager.setPlaybackEnabled(false);
                    }
                    // Runs for every ad category, ADPODS included, and reads vastManager again
                    // instead of reusing the local variable.
                    MidrollVastManager currentVastManager = midrollAdsManager.vastManager;
                    Logger2.debug("### MidrollVastManager onAppBackground()");
                    StubPlayer backgroundStubPlayer = currentVastManager.stubPlayer;
                    if (backgroundStubPlayer != null && backgroundStubPlayer.resumed) {
                        backgroundStubPlayer.onAppBackground2();
                    }
                }
                return;
            } else {
                // General pause: sends CONTENT_END at most once until a plain resume, then stops
                // the heartbeat before handling the ads.
                Logger2.verbose("isFinalContendEndSend = " + contentEndSent);
                if (!contentEndSent) {
                    contentEndSent = true;
                    NskConfigurator.trackEvent(TrackerEnum.CONTENT_END, null, null);
                }
                stopHeartbeat();
                Logger2.debug("MainAdsManager.requestPauseAds(), isPrerollRequestPlaying ? " + prerollRequested + ", isPrerollStarted ? " + prerollStarted);
                // Preroll requested but not started: a visible preroll is hidden and its VAST
                // manager destroyed. Execution then goes on past the else-if to the check at the
                // prerollRequested-or-started block.
                if (prerollRequested && !prerollStarted) {
                    if (prerollAdsManager.isVisible) {
                        prerollAdsManager.isBlocked = true;
                        prerollAdsManager.isVisible = false;
                        BaseVastManager vastManager = prerollAdsManager.vastManager;
                        if (vastManager != null) {
                            vastManager.destroyAll();
                        }
                    } else {
                        prerollAdsManager.isBlocked = false;
                    }
                } else if (prerollStarted) {
                    Logger2.info(">>> SEND EVENT? true");
                    BaseVastManager vastManager = prerollAdsManager.vastManager;
                    AdCategory category = vastManager.adCategory;
                    if (category == AdCategory.DEFAULT) {
                        vastManager.sendPauseEvents(vastManager.isFirstVastPlaying(), vastManager.isSecondVastPlaying());
                        vastManager.pauseVastManager(vastManager.isFirstVastPlaying(), vastManager.isSecondVastPlaying());
                        return;
                    }
                    if (category == AdCategory.YANDEX) {
                        boolean firstYandexPlaying = vastManager.isFirstYandexPlaying();
                        boolean secondYandexPlaying = vastManager.isSecondYandexPlaying();
                        if (firstYandexPlaying) {
                            vastManager.firstYandexManager.pauseVideo2();
                            return;
                        }
                        if (secondYandexPlaying) {
                            vastManager.secondYandexManager.pauseVideo2();
                            return;
                        }
                    }
                    return;
                }
                // A preroll that was requested but not started passes this check a second time,
                // now with isVisible already false.
                if (prerollRequested || prerollStarted) {
                    if (prerollAdsManager.isVisible) {
                        prerollAdsManager.isBlocked = true;
                        prerollAdsManager.isVisible = false;
                        BaseVastManager vastManager = prerollAdsManager.vastManager;
                        if (vastManager != null) {
                            vastManager.destroyAll();
                        }
                    } else {
                        prerollAdsManager.isBlocked = false;
                    }
                }
                // Besides hiding and destroying a pending pauseroll, this takes the pauseroll
                // manager off the EPG listener so a late EPG response is not delivered to it.
                if (pauserollPending && !pauserollStarted) {
                    PauseRollAdsManager pauserollManager = pauserollAdsManager;
                    if (pauserollManager.isVisible) {
                        pauserollManager.isBlocked = true;
                        pauserollManager.isVisible = false;
                        BaseVastManager vastManager = pauserollManager.vastManager;
                        if (vastManager != null) {
                            vastManager.destroyAll();
                        }
                    } else {
                        pauserollManager.isBlocked = false;
                    }
                    NskConfigurator.epgDownloader.removeListener(pauserollManager);
                } else if (pauserollStarted) {
                    Logger2.info(">>> SEND EVENT? true");
                    BaseVastManager vastManager = pauserollAdsManager.vastManager;
                    AdCategory category = vastManager.adCategory;
                    if (category == AdCategory.DEFAULT) {
                        vastManager.sendPauseEvents(vastManager.isFirstVastPlaying(), vastManager.isSecondVastPlaying());
                        vastManager.pauseVastManager(vastManager.isFirstVastPlaying(), vastManager.isSecondVastPlaying());
                    } else if (category == AdCategory.YANDEX) {
                        boolean firstYandexPlaying = vastManager.isFirstYandexPlaying();
                        boolean secondYandexPlaying = vastManager.isSecondYandexPlaying();
                        if (firstYandexPlaying) {
                            vastManager.firstYandexManager.pauseVideo2();
                        } else if (secondYandexPlaying) {
                            vastManager.secondYandexManager.pauseVideo2();
                        }
                    }
                }
                // A visible midroll is closed with completeMidroll(true) on a plain pause.
                if (midrollAdsManager.isVisible) {
                    Logger2.info(">>> FORCE_CLOSE_ADS");
                    midrollAdsManager.completeMidroll(true);
                }
            }
        } else {
            Logger2.info(">>> RESUMED");
            // Cleared on every resume so the next pause, click-driven or not, is handled anew.
            pausedByAdClick = false;
            pauseHandledByAdClick = false;
            if (prerollPausedByApp) {
                Logger2.info(">>> RESUME PREROLL FROM PAUSE");
                prerollPausedByApp = false;
                Logger2.debug(">>> PrerollAdsManager resumeCurrentAd()");
                PrerollVastManager prerollVastManager = prerollAdsManager.vastManager;
                if (prerollVastManager != null) {
                    Logger2.debug(">>> PrerollVastManager resumeCurrentAd()");
                    // Resumes only if the VAST manager itself recorded an app pause; otherwise the
                    // method returns with prerollPausedByApp already cleared.
                    if (!prerollVastManager.pausedByApp) {
                        Logger2.debug(">>> Not paused by app, ignoring resume");
                        return;
                    }
                    prerollVastManager.pausedByApp = false;
                    // isResumingFromAppPause stays true while a VAST or Yandex ad resumes. It is
                    // cleared at once when only the stub resumes or nothing is playing.
                    prerollVastManager.isResumingFromAppPause = true;
                    // Same player order as the pause path; the first match resumes and returns.
                    if (prerollVastManager.isFirstVastPlaying()) {
                        Logger2.debug(">>> Resuming FIRST VAST ad");
                        prerollVastManager.firstVastManager.resumeCurrentAd2();
                        return;
                    }
                    if (prerollVastManager.isSecondVastPlaying()) {
                        Logger2.debug(">>> Resuming SECOND VAST ad");
                        prerollVastManager.secondVastManager.resumeCurrentAd2();
                        return;
                    }
                    if (prerollVastManager.isFirstYandexPlaying()) {
                        Logger2.debug(">>> Resuming FIRST Yandex ad");
                        prerollVastManager.firstYandexManager.resumeVideo2();
                        return;
                    }
                    if (prerollVastManager.isSecondYandexPlaying()) {
                        Logger2.debug(">>> Resuming SECOND Yandex ad");
                        prerollVastManager.secondYandexManager.resumeVideo2();
                        return;
                    }
                    StubPlayer stubPlayer = prerollVastManager.stubPlayer;
                    if (stubPlayer != null && stubPlayer.resumed) {
                        Logger2.debug(">>> Resuming STUB player");
                        prerollVastManager.stubPlayer.resumeVideoView2();
                        prerollVastManager.isResumingFromAppPause = false;
                        return;
                    }
                    Logger2.debug(">>> No active ad to resume");
                    prerollVastManager.isResumingFromAppPause = false;
                }
                return;
            } else if (midrollPausedByApp) {
                Logger2.info(">>> RESUME MIDROLL FROM PAUSE");
                midrollPausedByApp = false;
                if (midrollStartTime > 0 && midrollDuration > 0) {
                    long elapsedTime = System.currentTimeMillis() - midrollStartTime;
                    long remainingTime = midrollDuration - elapsedTime;
                    StringBuilder builder = new StringBuilder("Midroll resume: total=");
                    builder.append(midrollDuration);
                    builder.append("ms, elapsed=").append(elapsedTime).append("ms, remaining=");
                    Logger2.info(builder.append(remainingTime).append("ms").toString());
                    if (remainingTime > 0) {
                        Logger2.debug(">>> MidrollAdsManager restartMidrollTimer(" + remainingTime + "ms)");
                        MidrollManifestManager manifestManager = midrollAdsManager.manifestManager;
                        // Remaining times of 1000 ms or less are not rescheduled, and the existing
                        // timer stays in place.
                        if (manifestManager != null && remainingTime > 1000L) {
                            // The pending stop task is removed before a new one is scheduled, so
                            // only one stop task is queued.
                            if (manifestManager.stopHandler != null && manifestManager.stopTask != null) {
                                manifestManager.stopHandler.removeCallbacks(manifestManager.stopTask);
                            }
                            manifestManager.initStopHandler(remainingTime);
                            manifestManager.scheduleStopAds(remainingTime);
                            Logger2.debug("Midroll timer restarted with remaining time: " + remainingTime + "ms");
                        } else if (remainingTime <= 1000L && remainingTime > 0L) {
                            Logger2.debug(">>> WARNING: Midroll remaining time too short to restart timer (" + remainingTime + "ms), letting current timer handle it");
                        } else {
                            Logger2.debug(">>> WARNING: Cannot restart midroll timer - manifestManager is null or remainingTime <= 0 (" + remainingTime + "ms)");
                        }
                    } else {
                        Logger2.info(">>> WARNING: Midroll remaining time is negative or zero (" + remainingTime + "ms), timer not restarted");
                    }
                } else {
                    Logger2.info(">>> WARNING: Missing midroll timing data (start_time=" + midrollStartTime + ", duration=" + midrollDuration + ")");
                }
                Logger2.debug(">>> MidrollAdsManager resumeCurrentAd()");
                MidrollVastManager midrollVastManager = midrollAdsManager.vastManager;
                if (midrollVastManager != null) {
                    Logger2.debug(">>> MidrollVastManager resumeCurrentAd()");
                    // AdPods are not resumed from here, but the foreground step below still runs
                    // for them.
                    if (midrollVastManager.adCategory == AdCategory.ADPODS) {
                        Logger2.debug(">>> ADPODS: host resumeCurrentAd skipped (not supported for AdPods)");
                    } else if (!midrollVastManager.pausedByApp) {
                        Logger2.debug(">>> Not paused by app, ignoring resume");
                    } else {
                        midrollVastManager.pausedByApp = false;
                        // For midroll, only VAST players keep isResumingFromAppPause set; the Yandex
                        // and stub paths clear it immediately.
                        midrollVastManager.isResumingFromAppPause = true;
                        if (midrollVastManager.isFirstVastPlaying()) {
                            Logger2.debug(">>> Resuming FIRST VAST ad");
                            midrollVastManager.firstVastManager.resumeCurrentAd2();
                        } else if (midrollVastManager.isSecondVastPlaying()) {
                            Logger2.debug(">>> Resuming SECOND VAST ad");
                            midrollVastManager.secondVastManager.resumeCurrentAd2();
                        } else if (midrollVastManager.isFirstYandexPlaying()) {
                            Logger2.debug(">>> Resuming FIRST Yandex ad");
                            midrollVastManager.firstYandexManager.resumeVideo2();
                            midrollVastManager.isResumingFromAppPause = false;
                        } else if (midrollVastManager.isSecondYandexPlaying()) {
                            Logger2.debug(">>> Resuming SECOND Yandex ad");
                            midrollVastManager.secondYandexManager.resumeVideo2();
                            midrollVastManager.isResumingFromAppPause = false;
                        } else {
                            StubPlayer stubPlayer = midrollVastManager.stubPlayer;
                            if (stubPlayer != null && stubPlayer.resumed) {
                                Logger2.debug(">>> Resuming STUB player");
                                midrollVastManager.stubPlayer.resumeVideoView2();
                                midrollVastManager.isResumingFromAppPause = false;
                            } else {
                                Logger2.debug(">>> No active ad to resume");
                                midrollVastManager.isResumingFromAppPause = false;
                            }
                        }
                    }
                    // This foreground step only writes logs; no player is called.
                    MidrollVastManager currentVastManager = midrollAdsManager.vastManager;
                    Logger2.debug("### MidrollVastManager onAppForeground()");
                    if (currentVastManager.stubPlayer != null) {
                        Logger2.stubInfo("### STUB Player onAppForeground()");
                    }
                }
                return;
            } else {
                // Plain resume: allows CONTENT_END again on the next pause, and stops then
                // restarts the heartbeat so that exactly one run is queued.
                contentEndSent = false;
                stopHeartbeat();
                startHeartbeat();
                // A started preroll restarts its VAST manager and returns, so CONTENT_BEGIN is not
                // sent.
                if (prerollStarted) {
                    PrerollVastManager prerollVastManager = prerollAdsManager.vastManager;
                    prerollVastManager.startVastManager(prerollVastManager.isFirstVastPlaying(), prerollVastManager.isSecondVastPlaying());
                    return;
                } else {
                    // A pending midroll resumes playback and sends resume events, then returns.
                    if (midrollPending) {
                        MidrollVastManager midrollVastManager = midrollAdsManager.vastManager;
                        midrollVastManager.resumePlayingProcedure();
                        midrollVastManager.sendResumeEvents(midrollVastManager.isFirstVastPlaying(), midrollVastManager.isSecondVastPlaying());
                        return;
                    }
                }
                // With no preroll started, no midroll pending and no pauseroll started, the resume
                // is treated as content starting, and CONTENT_BEGIN is sent on each such resume.
                if (!pauserollStarted) {
                    Logger2.info(">>> Just starting stream");
                    NskConfigurator.trackEvent(TrackerEnum.CONTENT_BEGIN, null, null);
                    return;
                }
                PauseRollVastManager pauserollVastManager = pauserollAdsManager.vastManager;
                AdCategory category = pauserollVastManager.adCategory;
                // DEFAULT pauseroll restarts the VAST players and sends resume events; YANDEX
                // resumes the first active Yandex player and turns playback back on.
                if (category == AdCategory.DEFAULT) {
                    pauserollVastManager.startVastManager(pauserollVastManager.isFirstVastPlaying(), pauserollVastManager.isSecondVastPlaying());
                    pauserollVastManager.sendResumeEvents(pauserollVastManager.isFirstVastPlaying(), pauserollVastManager.isSecondVastPlaying());
                    return;
                }
                if (category == AdCategory.YANDEX) {
                    boolean firstYandexPlaying = pauserollVastManager.isFirstYandexPlaying();
                    boolean secondYandexPlaying = pauserollVastManager.isSecondYandexPlaying();
                    if (firstYandexPlaying) {
                        pauserollVastManager.firstYandexManager.resumeVideo2();
                        pauserollVastManager.setPlaybackEnabled(true);
                        return;
                    }
                    if (secondYandexPlaying) {
                        pauserollVastManager.secondYandexManager.resumeVideo2();
                        pauserollVastManager.setPlaybackEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Forwards the visibility to the host only in EXTERNAL_CONTROL mode and only when its listener
     * is an NskAdsExtendedListener. playerHolder must be an NskAdsEventForwarder, or the cast
     * throws.
     */
    public final void setPlayerViewVisibility2(int visibility) {
        if (playerHolder != null) {
            NskAds nskAds = ((NskAdsEventForwarder) playerHolder).ads;
            if (NskAds.getSdkMode(nskAds) == SdkMode.EXTERNAL_CONTROL && NskAds.getNskAdsListener(nskAds) != null && NskAds.getNskAdsListener(nskAds) instanceof NskAdsExtendedListener) {
                ((NskAdsExtendedListener) NskAds.getNskAdsListener(nskAds)).setPlayerViewVisibility(visibility);
            }
        }
    }

    /**
     * Works in two independent steps. First, a 4000 ms stub is set up and shown at once if it is
     * ready. Second, the preroll load starts if the load guard allows it. The stub step runs even
     * when the load is refused.
     */
    public final void loadAndShowPreroll(int tryNumber, int finalFetchPrerollAdsTimeoutInMs) {
        PrerollAdsManager prerollManager = prerollAdsManager;
        StubPlayer stubPlayer = prerollManager.vastManager.stubPlayer;
        Logger2.stubInfo("StubPlayer.checkConcreteDuration(4000) time=" + System.currentTimeMillis());
        // Math.round(4.0F) is 4, so this checks the stub map for a duration of 4 before a 4000 ms
        // stub video is set up.
        if (StubMap.stabMapContainsDuration(stubPlayer.stubMap, Math.round(4.0F))) {
            PrerollVastManager prerollVastManager = prerollManager.vastManager;
            DebugLog.logWithTimestamp(new StringBuilder("PrerollVastManager.initStubPlayer(4000) time="));
            prerollVastManager.stubPlayer.initVideoView();
            prerollVastManager.stubPlayer.setVideoDuration(4000L);
            RelativeLayout vastContainer = prerollVastManager.rootLayout;
            // The view is added only when no view with id stub_container is found in the layout,
            // so repeated calls don't add it twice.
            if (vastContainer.findViewById(R.id.stub_container) == null) {
                Logger2.debug("### PrerollVastManager vastContainer added");
                vastContainer.addView(prerollVastManager.stubPlayer.videoView);
            } else {
                Logger2.debug("### PrerollVastManager vastContainer already present");
            }
            if (prerollVastManager.stubPlayer.isReady) {
                prerollVastManager.stubPlayer.showPreroll();
            }
        } else {
            Logger2.debug(">>> No any FirstStub available");
        }
        // Same guard as loadPauserollAds, but this path sets prerollRequested itself, so a second
        // call is rejected until that flag is cleared.
        if (canLoadAds && !prerollRequested && !pauserollPending) {
            Logger2.debug("Load and Show ADS from preroll.");
            prerollRequested = true;
            midrollAdsManager.completeMidroll(false);
            PrerollAdsManager currentPrerollManager = prerollAdsManager;
            BaseVastManager vastManager = currentPrerollManager.vastManager;
            // The retry count and time budget are set before loadFirstAds so that the first load
            // uses them.
            vastManager.isAllowPlayAds = true;
            vastManager.stubRetries = tryNumber;
            vastManager.availableAdTime = finalFetchPrerollAdsTimeoutInMs;
            Logger2.debug("Set availableAdTime = " + vastManager.availableAdTime);
            currentPrerollManager.vastManager.loadFirstAds(false);
            // CLIENT_AD_BLOCK_START is sent right after the load begins, with extended parameters
            // taken from the preroll VAST manager.
            ExtendedEventParams params = currentPrerollManager.vastManager.getExtendedParams(true);
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_START, params, null);
        }
    }
}
