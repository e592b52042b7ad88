/*
 * Runs one of the manager's timed midroll actions on the main looper, chosen by the type code.
 * Type 1 starts and type 2 ends a scheduled break through scheduledAds. Type 0 tries to start the
 * ads, and any other code, including the 3 used for the stop task, finishes the block through
 * blockAds. The attempt action reads and writes the shared AttemptCounter and the manager's
 * handler and task fields, and reposts itself through attemptHandler while the ad container is not
 * ready.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class ScheduledBreakTask implements Runnable {
    public final int type;
    public final MidrollManifestManager manager;
    /**
     * Means the planned break length for type 1, the lateness for type 2, the ad length passed to
     * scheduleStopAds for type 0, and a logged planned length otherwise.
     */
    public final long duration;

    public ScheduledBreakTask(MidrollManifestManager manager, long duration, int type) {
    	this.type = type;
        this.manager = manager;
        this.duration = duration;
    }

    @Override
    public void run(){
    	int type = this.type;
    	long duration = this.duration;
    	MidrollManifestManager manager = this.manager;
        switch (type) {
            case 1: {
                // Ad break start runnable
                Logger2.logBreak(">>> SCHEDULED AD BREAK START: duration=" + duration + "ms, lateBy=0ms");
                manager.inBreak = true;
                // Notify that ad break has started
                manager.scheduledAds.onScheduledAdBreakStart(duration, 0);
                return;
            }
            case 2: {
                // Ad break end runnable
                Logger2.logBreak(">>> SCHEDULED AD BREAK END (was late by " + duration + "ms)");
                manager.inBreak = false;
                manager.scheduledAds.onScheduledAdBreakEnd();
                return;
            }
            // Case labels match by value, so this default does not catch type 0; any code other
            // than 0, 1 and 2 ends the block.
            default: {
                long time = System.currentTimeMillis();
                Logger2.log("### Closing by time = " + time + ", duration was " + duration);
                Logger2.logBreak(">>> Block end at " + time + ", planned duration=" + duration + "ms");
                manager.blockAds.finishMidroll();
                return;
            }
            case 0: {
                // attemptShowAdsRunnable with retry up to 3 times if not ready
                final AttemptCounter attemptCounter = manager.attemptState;
                DebugLog.logTime(new StringBuilder("attemptShowAdsRunnable duration =").append(duration).append(" time="));
                // check if midrolls are ready to start
                final ShowAction showAction;
                final MidrollAdsManager containerAds = manager.containerAds;
                // reason string or null when ready
                final String reason = containerAds == null ? null : containerAds.getNotReadyReason();

                if (reason == null) {
                    attemptCounter.attempts = 0;
                    showAction = ShowAction.START;
                } else if (attemptCounter.attempts < 3) {
                    attemptCounter.attempts++;
                    showAction = ShowAction.RETRY;
                } else {
                    showAction = ShowAction.SKIP;
                }
                if (showAction == ShowAction.RETRY) {
                    Logger2.log("Midroll start deferred: ad container is not ready (" + reason + "), retry " + attemptCounter.attempts + "/3");
                    // retry up to 3 times if not ready
                    manager.attemptHandler.postDelayed(manager.attemptTask, 250);
                } else if (showAction == ShowAction.SKIP) {
                    // containerAds is non-null here, because a non-null reason only comes from it.
                    containerAds.skipMidroll(reason);
                    // Both flags are read before clearPendingBreak, which resets inBreak, so a
                    // break already running still gets its end callback.
                    final boolean isPendingRefillNow = manager.pendingRefill;
                    final boolean wasInBreak = manager.inBreak;
                    // clear all pending breaks AFTER capturing wasInBreak flag
                    manager.clearPendingBreak();
                    if (wasInBreak) {
                        manager.scheduledAds.onScheduledAdBreakEnd();
                    }
                    // The attempt and stop tasks are cancelled and nulled so the next
                    // initAdsHandlers creates fresh ones.
                    if (manager.attemptHandler != null && manager.attemptTask != null) {
                        manager.attemptHandler.removeCallbacks(manager.attemptTask);
                    }
                    manager.attemptHandler = null;
                    manager.attemptTask = null;
                    if (manager.stopHandler != null && manager.stopTask != null) {
                        manager.stopHandler.removeCallbacks(manager.stopTask);
                    }
                    manager.stopHandler = null;
                    manager.stopTask = null;
                    // Reset so the next break again gets three retries.
                    attemptCounter.attempts = 0;
                    // Move on to the next cue
                    if (isPendingRefillNow) {
                        manager.requestNextCue();
                    }
                } else {
                    final MidrollAdsManager adsManager = manager.scheduledAds;
                    DebugLog.logTime(new StringBuilder("MidrollAdsManager.needShowMidrolls(").append(duration).append(") time="));
                    // the ad is started only once
                    if (!adsManager.isVisible) {
                        adsManager.vastManager.startMidroll();
                        // The stop comes duration ms later, which already includes the 1000 ms
                        // pad; while canPlayAd is false, a later START run posts another stop too.
                        adsManager.manifestManager.scheduleStopAds(duration);
                        // If the ad cannot play yet, isVisible stays false so a later START can
                        // try again.
                        if (adsManager.vastManager.canPlayAd()) {
                            // lock starting for future invocations
                            adsManager.isVisible = true;
                        }
                    }
                    // The block-start event is tracked on every START run, even when the ad was
                    // already visible.
                    final BaseVastManager baseManager = manager.scheduledAds.vastManager;
                    if (baseManager != null) {
                        final ExtendedEventParams extendedParams = baseManager.getExtendedParams(true);
                        NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_START, extendedParams, null);
                    }
                }
            }
        }
    }

}
