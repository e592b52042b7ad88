/*
 * Drives a midroll ad break from timing through playback to teardown, and relays playback events
 * from a MidrollVastManager to the listener inherited from AdContainer. checkDuration either
 * delivers a ready state at once or waits for an EPG callback; deliverReadyState then posts
 * loadFirstAds on the main looper. startMidroll checks that the root layout is shown, attached and
 * sized, re-checking at most 50 ms apart within a 400 ms grace window before it skips. When it
 * starts, it arms a timer that calls finishMidroll after the midroll duration.
 * retryDeadlineMillis, durationPending, isVisible and the handlers are shared by these paths;
 * cancelPendingRetry and discardMidroll reset them.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.AdContainer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DurationDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.EpgDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.ConfigCallback;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class MidrollAdsManager extends AdContainer implements ConfigCallback, AdEventListener {

    //  Grace period for waiting until ad container becomes ready.
    private static final long NURSE_GRACE_PERIOD_MS = 400;
    //  Retry delay between readiness checks
    private static final long NURSE_CHECK_DELAY_MS = 50;

    //  Durations up to this value are delivered without an EPG request
    public static final long ADPODS_RESERV_DELAY_MS = 7000;

    /**
     * -1 means no grace window is open; otherwise it holds the uptimeMillis instant from which a
     * not-ready start is skipped.
     */
    public long retryDeadlineMillis = -1;
    public final MidrollVastManager vastManager;

    //  EPG duration loading
    public boolean durationPending = false;
    public Handler retryHandler;
    /**
     * Both are created lazily in startMidroll and nulled by cancelPendingRetry, so a non-null
     * retryRunnable marks an armed retry; resetMidroll relies on this.
     */
    public Runnable retryRunnable;

    public Handler alarmHandler;
    /**
     * alarmTask is built on the first start and kept. Each start re-posts it with that start's
     * duration as the delay, and finishMidroll removes it.
     */
    public Runnable alarmTask;

    @Override
    public void onConfigLoaded(String message) {
        // A config load is handled like a failed EPG request: both log and deliver a not-ready
        // state.
        onUrlFailed(message);
    }

    @Override
    public void onUrlFailed(String message) {
        Logger2.log("### EPG data NOT updated!!! Message = " + message);
        // Passes false, so loadFirstAds is not told that the break is imminent. Nothing is
        // delivered unless checkDuration left durationPending set.
        deliverReadyState(false);
    }

    @Override
    public void onEpgLoaded(EpgData epgData) {
        Logger2.log("### EPG data for MidrollAdsManager updated, time = " + System.currentTimeMillis() + ", EPG = " + epgData);
        deliverReadyState(false);
    }

    @Override
    public void onAdStarted(AdType adType) {
        // Always reports MID_ROLL, whatever type the VAST manager passed; adListEnded does the
        // same.
        listener.onAdStarted(AdType.MID_ROLL);
        Logger2.log(">>> MidrollAdsManager DUMB Interface");
    }

    @Override
    public void onAdPaused() {
        listener.onAdPaused();
        Logger2.log(">>> MidrollAdsManager vastAdsPaused");
    }

    @Override
    public void onAdResumed() {
        listener.onAdResumed();
        Logger2.log(">>> MidrollAdsManager vastAdsResumed");
    }

    @Override
    public void adListEnded(AdType adType) {
        listener.adListEnded(AdType.MID_ROLL);
    }

    @Override
    public void adBlockFailure(AdType adType) {
        listener.adBlockFailure(adType);
    }

    @Override
    public void onAdProgress(long progress) {
        if(listener != null)
            listener.onAdProgress(progress);
    }

    @Override
    public void onAdPlayingChanged(boolean playing) {
        // Playing changes are forwarded only while the midroll is shown and a listener is set.
        if(isVisible && listener != null)
            listener.onAdPlayingChanged(playing);
    }

    @Override
    public void onScheduledAdBreakEnd() {
        if (listener != null) {
            listener.onScheduledAdBreakEnd();
        }
    }

    @Override
    public void onScheduledAdBreakStart(long breakId, long oadBreakPosition) {
        if (listener != null) {
            listener.onScheduledAdBreakStart( breakId, oadBreakPosition);
        }
    }

    public MidrollManifestManager manifestManager;

    /**
     * Creates the VAST manager with this instance as its ads manager. manifestManager has no
     * initializer, so a new one is always built here, with this instance in each of its six roles.
     */
    public MidrollAdsManager(Context context, RelativeLayout rootLayout, YandexViews yandexViews) {
        this.vastManager = new MidrollVastManager(context, MidrollAdsManager.this, rootLayout, AdType.MID_ROLL, yandexViews);

        if (manifestManager == null) {
            manifestManager = new MidrollManifestManager();
            manifestManager.primaryAds = this;
            manifestManager.blockAds = this;
            manifestManager.scheduledAds = this;
            manifestManager.containerAds = this;
            manifestManager.timerAds = this;
            manifestManager.durationAds = this;
        }
    }

    /**
     * Posts the ready check at most once per checkDuration call, because durationPending is
     * cleared first. checkRunnable is built anew for each delivery, so it carries this call's
     * readyToStart.
     */
    public void deliverReadyState(boolean readyToStart) {
        // Example: checkDuration(5000) sets durationPending, then deliverReadyState(true) clears
        // it and posts. An EPG callback arriving later sees false and does nothing.
        if(durationPending) {
            durationPending = false;
            if(handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // A ready state loads with the short timeout of an imminent break.
            checkRunnable = () -> vastManager.loadFirstAds(readyToStart);

            handler.post(checkRunnable);
            NskConfigurator.epgDownloader.removeListener(this);
        }
    }

    /**
     * Example: 7000 ms equals ADPODS_RESERV_DELAY_MS and is delivered at once with true. 7001 ms
     * registers this instance as the EPG listener and waits for onEpgLoaded or onUrlFailed, which
     * deliver false. durationPending is set before delivery because deliverReadyState acts only
     * while it is set.
     */
    public void checkDuration(long duration) {
        //  Short durations are delivered at once; otherwise the EPG is requested first
        boolean delivered = duration <= ADPODS_RESERV_DELAY_MS;
        durationPending = true;
        if(delivered) {
            deliverReadyState(true);
        } else {
            NskConfigurator.epgDownloader.listener = this;
            NskConfigurator.requestEpg();
        }
    }

    /**
     * Builds an HTTPS query from the stream and bundle ids, the upid and the break head id (sent
     * as avail_num), and sends it through the shared DurationDownloader with this instance as the
     * callback.
     */
    public void requestDuration(int adBreakHeadId, String upid) {
        DurationDownloader downloader = NskConfigurator.durationDownloader;
        downloader.callback = this;

        long now = System.currentTimeMillis();
        Logger2.logNetwork("### DURATION request started, time = " + now);

        String durationRequesterUrl = new Uri.Builder()
                .scheme("https")
                .authority("api.adserver.example")
                .appendEncodedPath("blocks/dur")
                .appendQueryParameter("stream_id", NskConfigurator.streamId)
                .appendQueryParameter("bundle_id", NskConfigurator.bundleId)
                .appendQueryParameter("upid", upid)
                .appendQueryParameter("avail_num", String.valueOf(adBreakHeadId))
                .build()
                .toString();
        Logger2.logNetwork("durationRequesterUrl = " + durationRequesterUrl);

        downloader.sendRequest(durationRequesterUrl);
    }

    /**
     * On failure the manifest moves on to the next cue. The callback is cleared only if it still
     * points at this instance, so another registrant is left in place.
     */
    public void onDurationFailure(String message) {
        Logger2.log(">>> DURATION data NOT updated!!! Message = " + message);
        manifestManager.requestNextCue();

        if(NskConfigurator.durationDownloader.callback == this) {
            Logger2.logInfo("DurationData Interface removed");
            NskConfigurator.durationDownloader.callback = null;
        }
    }

    /**
     * Example: a first not-ready check at uptime 1000 opens the window until 1400 and retries
     * after 50 ms. A check at 1380 retries after min(50, 20) = 20 ms. A check at 1400 or later is
     * not below the deadline, so the midroll is skipped.
     */
    public void startMidroll() {
        String notReadyReason = getNotReadyReason();
        long now = SystemClock.uptimeMillis();

        MidrollStartDecision decision;
        if (notReadyReason == null) {
            // All good — play immediately, grace period no longer relevant
            retryDeadlineMillis = -1;
            decision = MidrollStartDecision.START;
        } else {
            // Not ready: decide on the basis of the remaining grace period (400 ms from the first rejection)
            long deadline = retryDeadlineMillis;
            if (deadline == -1) {
                // First rejection - open the grace window now
                deadline = now + NURSE_GRACE_PERIOD_MS;
                retryDeadlineMillis = deadline;
            }
            decision = now < deadline ? MidrollStartDecision.RETRY : MidrollStartDecision.SKIP;
        }

        if (decision == MidrollStartDecision.RETRY) {
            if (retryHandler == null) {
                retryHandler = new Handler(Looper.getMainLooper());
            }
            if (retryRunnable == null) {
                retryRunnable = this::startMidroll;
            }
            long deadline = retryDeadlineMillis;
            long remainingGraceMs = deadline == -1 ? NURSE_GRACE_PERIOD_MS : Math.max(0, deadline - now);
            // Next check after the retry delay, but not later than the end of the grace period.
            long delay = Math.min(NURSE_CHECK_DELAY_MS, remainingGraceMs);
            DebugLog.logWithSuffix(new StringBuilder("Instant midroll start deferred: ad container is not ready (")
                    .append(notReadyReason).append("), grace period remaining ").append(remainingGraceMs), " ms");
            retryHandler.postDelayed(retryRunnable, delay);
            return;
        }

        if (decision == MidrollStartDecision.SKIP) {
            skipMidroll(notReadyReason);
            return;
        }

        // START
        cancelPendingRetry();

        long durationMs = vastManager.midrollDuration;
        // A duration of zero or less only logs: no tracking event is sent and no playback starts.
        if (durationMs > 0) {

            ExtendedEventParams eventParams = vastManager.getExtendedParams(true);
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_START, eventParams, null);

            Logger2.log("MidrollAdsManager.needInstantShowMidrolls(" + durationMs + ") time=" + System.currentTimeMillis());

            // While the midroll is already visible, a new start still sends the block-start event
            // but does not restart playback or re-arm the timer.
            if (!isVisible) {

                //  Start midroll...
                vastManager.startMidroll();

                if(alarmHandler == null) {
                    alarmHandler = new Handler(Looper.getMainLooper());
                }
                if(alarmTask == null)
                    alarmTask = () -> {
                        Logger2.log("### Instant closing by time = " + System.currentTimeMillis() + ", duration was " + durationMs);
                        finishMidroll();
                    };

                // The timer closes the midroll after its duration (for example 30000 ms after
                // start) unless finishMidroll removes it first.
                alarmHandler.postDelayed(alarmTask, durationMs);

                // isVisible is set only if the manager reports it can play; the timer stays armed
                // either way.
                if (vastManager.canPlayAd()) {
                    isVisible = true;
                }

            }
        } else {
            Logger2.log(">>> ALARM!!! Midroll duration is " + durationMs);
        }
    }

    /**
     * Reached when the grace window has ended: drops the retry, discards the prepared midroll and
     * logs an error with the reason.
     */
    public void skipMidroll(String reason) {
        Logger2.log("Integration contract violation: midroll skipped because ad container is not ready ("+ reason +"). See README step 3.");
        cancelPendingRetry();
        discardMidroll();
        Logger2.error("Integration error: midroll player not ready (" + reason + ")");
    }

    public void cancelPendingRetry() {
        if (retryHandler != null && retryRunnable != null) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        retryHandler = null;
        retryRunnable = null;
        // Reset the grace period so that it starts anew for the next midroll
        retryDeadlineMillis = -1;
    }

    /**
     * Returns the manager to idle: clears the flags, drops any posted ready check with its
     * handler, detaches from the EPG downloader, and destroys the VAST manager's loaders and
     * resets its state before notifying the listener via onAdClicked.
     */
    public void discardMidroll() {
        isVisible = false;
        durationPending = false;
        isBlocked = false;

        if(handler != null) {
            // Passing null removes everything posted on this handler, including a loadFirstAds
            // that has not run yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        checkRunnable = null;
        EpgDownloader epgDownloader = NskConfigurator.epgDownloader;
        if (epgDownloader != null) {
            epgDownloader.removeListener(MidrollAdsManager.this);
        }

        //  Release the manager's loaders and reset its state
        if (vastManager != null) {
            Logger2.log("MidrollVastManager.discardPreparedMidroll() time=" + System.currentTimeMillis());
            vastManager.destroyLoaders();
            vastManager.resetState();
        }
        if(listener != null)
            listener.onAdClicked();
    }

    public void resetMidroll() {
        // Read before cancelPendingRetry nulls retryRunnable; it tells whether a retry was armed
        // and so whether to discard.
        boolean pending = retryRunnable != null;

        // Cancel the pending "armed" midroll
        cancelPendingRetry();

        if (pending) {
            //  Clean up Client players.
            discardMidroll();
        }

    }

    /**
     * Called by the alarm and by completeMidroll. It tears down only while the midroll is visible:
     * it pauses and resets the stub player, destroys the VAST manager and removes the alarm so it
     * cannot fire again.
     */
    public void finishMidroll() {
        resetMidroll();

        if(isVisible) {

            if (vastManager.adListIsEnded) {
                Logger2.log("### Midroll LIST is ended!");
            }

            if (!isVisible && !vastManager.adListIsEnded && vastManager.adBlockActive) {
                Logger2.log("### Seems already closed");
                return;
            }

            StubPlayer stubPlayer = vastManager.stubPlayer;
            if (stubPlayer != null) {
                stubPlayer.pauseVideoView2();
                stubPlayer.resetState();
            }
            isVisible = false;
            if (vastManager != null) {
                vastManager.destroyAll();
            }

            if(alarmHandler != null) {
                if(alarmTask != null) {
                    alarmHandler.removeCallbacks(alarmTask);
                }
            }
        }
    }

    /**
     * isVisible is read after resetMidroll, which sets it to false when a retry was armed.
     * Example: completeMidroll(false) on a midroll that is not visible leaves isBlocked false.
     */
    public void completeMidroll(boolean force) {
        resetMidroll();
        isBlocked = force || isVisible;
        if(isVisible)
            finishMidroll();
    }

    /**
     * Returns why the ad container is not ready yet, or null when it is ready.
     */
    public String getNotReadyReason() {
        // Checks run in this order: manager, root layout, any GONE view up the parent chain,
        // window attachment, then non-zero size. The first failure's text is returned and appears
        // in the retry and skip logs.
        BaseVastManager manager = vastManager;
        if (manager == null) return "midroll playback manager is null";

        View view = manager.rootLayout;
        if (view == null) {
            return "target view is null";
        }

        View node = view;
        while (node != null) {
            if (node.getVisibility() == View.GONE) {
                return "ancestor " + node.getClass().getSimpleName() + " has visibility=GONE";
            }
            ViewParent parent = node.getParent();
            // The walk stops at the first parent that is not a View, such as the view hierarchy's
            // root.
            node = (parent instanceof View) ? (View) parent : null;
        }

        if (!view.isAttachedToWindow()) {
            return "target is not attached to window";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "target has zero size " + view.getWidth() + "x" + view.getHeight();
        }
        return null;
    }
}
