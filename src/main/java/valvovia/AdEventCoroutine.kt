/*
 * Routes ad playback events from three streams to handlers on an AdPlaybackQueue, with the stream
 * chosen by the mode given at construction. View events go to host.viewHandler, ad events to
 * host.adHandler and companion events to host.companionHandler, and each handler supplies the
 * session, ad type and player that a branch works on. Most branches start a task in a coroutine
 * scope, report an error, or build a tracking event and send it when the session has a tracker.
 * The ad-start branch is the one that changes player state: it shows the ad layout, stops or
 * pauses content, and records preroll times in shared preferences.
 */
package valvovia

import android.content.SharedPreferences
import android.view.View
import java.util.Calendar
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.valvoro.ads.listeners.AdViewEvent
import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * Acts as a suspend function value taking one Any? argument, so it can be passed where an event
 * callback is expected, and the host and mode stay fixed for its life.
 */
class AdEventCoroutine(
    private val host: AdPlaybackQueue,
    private val mode: Int
) : suspend (Any?) -> Unit {

    // mode selects the event stream: 0 = ad view events, 1 = ad events, else companion events
    override suspend fun invoke(event: Any?) {
        // Each cast throws ClassCastException if an event from another stream arrives, so an
        // instance must only get the stream that matches its mode. The private overload is picked
        // at compile time by the cast type.
        when (mode) {
            0 -> invoke(event as AdViewEvent)
            1 -> invoke(event as AdEvent)
            else -> invoke(event as CompanionEvent)
        }
    }

    private fun invoke(event: AdViewEvent) {
        val handler = host.viewHandler
        when (event) {
            is AdViewVisibilityEvent -> {
                val visible = event.visible
                val overlay = handler.overlay
                // The visibility task runs in the overlay's own coroutine context, with the
                // visible flag captured now.
                overlay.launch(overlay.coroutineContext, block = OverlayVisibilityTask(overlay, visible))
            }
            is AdViewLoadEvent -> {
                val session = handler.session
                val ad = event.ad
                session.player as AdPlayerController
                // Loading is handed to a task in the session scope together with the handler's ad
                // type, so this branch returns before the ad is loaded.
                session.launch(block = AdLoadTask(session, ad, handler.adType))
            }
            is AdViewErrorEvent -> {
                val message = event.message
                val error = event.error
                val session = handler.session
                // View errors carry only a message, so AdInfo is built from the ad type and that
                // message rather than through AdInfoFactory from an ad.
                session.reportError(AdInfo(handler.adType, message), error)
            }
            is AdViewFinishEvent -> {
                handler.finish()
            }
        }
    }

    private fun invoke(event: AdEvent) {
        when (event) {
            is AdLoadedEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                val tracker = handler.session.tracker
                // Tracking is optional: with no tracker, the loaded event has no effect.
                if (tracker != null) {
                    val info = AdInfoFactory.create(ad, handler.adType)
                    val trackingEvent = AdTracker.event("ad_creative_loaded")
                    trackingEvent.adInfo(info)
                    trackingEvent.session(tracker.sessionId)
                    trackingEvent.position(info.adPosition, info.adCount)
                    trackingEvent.duration(info.durationMs)
                    val creativeId = info.creativeId
                    if (creativeId != null) {
                        trackingEvent.creative(creativeId)
                    }
                    // The target is the creativeLoaded entry from trackingUrls() joined with + to
                    // the creativeLoaded entry from config.urls.
                    tracker.send(
                        tracker.trackingUrls().creativeLoaded + tracker.config.urls.creativeLoaded,
                        trackingEvent
                    )
                }
            }
            is AdInteractionEvent -> {
                host.adHandler.handleAd(event.ad)
            }
            is AdImpressionEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                val adType = handler.adType
                Objects.toString(adType)
                Objects.toString(ad)
                val tracker = handler.session.tracker
                if (tracker != null) {
                    // The viewable branch below makes the same trackImpression call, so an ad that
                    // raises both events is tracked once for each. A null isSkippable counts as
                    // not skippable.
                    tracker.trackImpression(AdInfoFactory.create(ad, adType), ad.isSkippable == true)
                }
            }
            is AdProgressEvent -> {
            }
            is AdViewableEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                val adType = handler.adType
                Objects.toString(adType)
                Objects.toString(ad)
                val tracker = handler.session.tracker
                if (tracker != null) {
                    tracker.trackImpression(AdInfoFactory.create(ad, adType), ad.isSkippable == true)
                }
            }
            is AdPausedEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                Objects.toString(handler.adType)
                Objects.toString(ad)
            }
            is AdStartedEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                val adType = handler.adType
                Objects.toString(adType)
                Objects.toString(ad)
                val session = handler.session
                // creativeStarted is set before the layout and content changes that follow.
                session.creativeStarted.set(true)
                val player = session.player as AdPlayerController
                val playback = player.playback
                Objects.toString(adType)
                player.prepareAdLayout()
                player.adVisible.set(true)
                player.hideControls()
                val isPreroll = adType == AdType.PREROLL || adType == AdType.CATCHUP_PREROLL
                // An attached player only needs attach(). Otherwise the container is made visible,
                // the current display mode is applied, and the overlay is told to show a state,
                // with both plain and catch-up prerolls using Preroll and every other type using
                // Midroll.
                if (player.isAttached) {
                    player.attach()
                } else {
                    player.adContainer.visibility = View.VISIBLE
                    player.applyMode(player.displayMode)
                    val state = if (isPreroll) AdOverlayState.Preroll else AdOverlayState.Midroll
                    (player.overlayStore as OverlayStore).dispatch(OverlayAction.Show(state))
                }
                // Prerolls stop content only when the stream is live, and always reset it. Mid and
                // pause rolls leave live content running and pause recorded content, setting
                // resumeAfterAd only if the content job was active; for example, already paused
                // recorded content gets no resume flag. Every branch then calls onAdStarted on the
                // playback controller.
                when (adType) {
                    AdType.PREROLL -> {
                        val streamInfo = player.streamInfo
                        if (streamInfo != null && streamInfo.isLive) {
                            player.contentPlayer?.stop()
                        }
                        player.resetContent()
                        (playback as PlaybackController).onAdStarted()
                    }
                    AdType.MIDROLL,
                    AdType.PAUSEROLL,
                    AdType.CATCHUP_PAUSEROLL,
                    AdType.CATCHUP_MIDROLL -> {
                        val streamInfo = player.streamInfo
                        if (streamInfo != null && !streamInfo.isLive) {
                            if (player.contentPlayer?.job?.isActive == true) {
                                player.resumeAfterAd.set(true)
                            }
                            player.contentPlayer?.pause()
                        }
                        (playback as PlaybackController).onAdStarted()
                    }
                    AdType.CATCHUP_PREROLL -> {
                        val streamInfo = player.streamInfo
                        if (streamInfo != null && streamInfo.isLive) {
                            player.contentPlayer?.stop()
                        }
                        player.resetContent()
                        (playback as PlaybackController).onAdStarted()
                    }
                }
                val tracker = session.tracker
                if (tracker != null) {
                    val info = AdInfoFactory.create(ad, adType)
                    val trackingEvent = AdTracker.event("client_creative_start")
                    trackingEvent.adInfo(info)
                    // The tracker's VAST-parse timer value is sent as a string under the
                    // parse-to-play parameter.
                    val elapsed = tracker.vastParseTimer.value
                    trackingEvent.params[TrackingParam.CREATIVE_FROM_VAST_PARSE_TO_PLAY_MSEC] = elapsed.toString()
                    trackingEvent.session(tracker.sessionId)
                    trackingEvent.position(info.adPosition, info.adCount)
                    trackingEvent.duration(info.durationMs)
                    val creativeId = info.creativeId
                    if (creativeId != null) {
                        trackingEvent.creative(creativeId)
                    }
                    tracker.send(
                        tracker.trackingUrls().creativeStart + tracker.config.urls.creativeStart,
                        trackingEvent
                    )
                }
                // Only the two preroll kinds record a wall-clock time in millis, each under its
                // own key. apply() queues the write without blocking this thread.
                if (adType == AdType.PREROLL) {
                    val timeInMillis = Calendar.getInstance().timeInMillis
                    val editor: SharedPreferences.Editor = (session.preferences as PreferenceStore).prefs.edit()
                    editor.putLong("last_preroll_showed_time", timeInMillis)
                    editor.apply()
                }
                if (adType == AdType.CATCHUP_PREROLL) {
                    val timeInMillis = Calendar.getInstance().timeInMillis
                    val editor: SharedPreferences.Editor = (session.preferences as PreferenceStore).prefs.edit()
                    editor.putLong("last_catchup_preroll_showed_time", timeInMillis)
                    editor.apply()
                }
            }
            is AdTrackingFailedEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                val error = event.error
                val tracker = handler.session.tracker
                if (tracker != null) {
                    val info = AdInfoFactory.create(ad, handler.adType)
                    // Locking the tracker keeps the register, lookup and remove steps together
                    // against other code that locks the same tracker.
                    synchronized(tracker) {
                        PendingTracking.register(info)
                        val pending = PendingTracking.pending
                        val pendingInfo = pending[PendingTracking.key(info)] as AdInfo?
                        var retryLimit = 0
                        if (pendingInfo != null) {
                            val limit = pendingInfo.retryLimit
                            if (limit != null) {
                                retryLimit = limit
                            }
                        }
                        val attempt = tracker.config.attempt
                        // A null attempt always sends. Otherwise the attempt must lie in
                        // 1..retryLimit: a limit of 3 sends attempts 1 to 3 and skips 4, and a
                        // limit of 0 gives an empty range, so only a null attempt sends.
                        if (attempt == null || attempt in 1..retryLimit) {
                            val trackingEvent = AdTracker.event("ad_tracking_failed")
                            trackingEvent.adInfo(pendingInfo)
                            trackingEvent.session(tracker.sessionId)
                            trackingEvent.position(info.adPosition, info.adCount)
                            if (error != null) {
                                trackingEvent.error(error)
                                trackingEvent.errorDetails(error)
                            }
                            val creativeId = info.creativeId
                            if (creativeId != null) {
                                trackingEvent.creative(creativeId)
                            }
                            tracker.send(
                                tracker.trackingUrls().trackingFailed + tracker.config.urls.trackingFailed,
                                trackingEvent
                            )
                            // The pending entry is removed only after a send, so a skipped attempt
                            // leaves it registered.
                            pending.remove(PendingTracking.key(info))
                        }
                    }
                }
            }
            is AdBreakStartEvent -> {
                val handler = host.adHandler
                val adType = handler.adType
                Objects.toString(adType)
                val session = handler.session
                // Break start, end and skip tasks all run on Dispatchers.IO in the session scope.
                session.launch(Dispatchers.IO, block = BreakStartTask(session, adType))
            }
            is AdBreakEndEvent -> {
                val handler = host.adHandler
                val adType = handler.adType
                Objects.toString(adType)
                val session = handler.session
                session.launch(Dispatchers.IO, block = BreakEndTask(session, adType))
                val playback = (handler.session.player as AdPlayerController).playback as PlaybackController
                // Content resume is launched separately, on the main dispatcher in the playback
                // scope, so it is not ordered after the IO break-end task.
                playback.scope.launch(Dispatchers.Main, block = ContentResumeTask(playback))
            }
            is AdBreakSkipEvent -> {
                val handler = host.adHandler
                val adType = handler.adType
                Objects.toString(adType)
                val session = handler.session
                session.launch(Dispatchers.IO, block = BreakSkipTask(session, adType))
            }
            is AdErrorEvent -> {
                val handler = host.adHandler
                val ad = event.ad
                val error = event.error
                val adType = handler.adType
                Objects.toString(adType)
                Objects.toString(ad)
                val session = handler.session
                // The error is reported with full ad info first, then a per-type error name is
                // passed to a task on the main dispatcher.
                session.reportError(AdInfoFactory.create(ad, adType), error)
                val player = session.player as AdPlayerController
                val playback = player.playback as PlaybackController
                // Used as a value, this when must cover every AdType, so a new type needs its
                // own error name here.
                val errorName = when (adType) {
                    AdType.PREROLL -> "PreRollError"
                    AdType.MIDROLL -> "MidRollError"
                    AdType.PAUSEROLL -> "PauseRollError"
                    AdType.CATCHUP_PREROLL -> "CatchUpPreRollError"
                    AdType.CATCHUP_MIDROLL -> "CatchUpMidRollError"
                    AdType.CATCHUP_PAUSEROLL -> "CatchUpPauseRollError"
                }
                playback.scope.launch(Dispatchers.Main, block = ErrorReportTask(playback, errorName))
            }
        }
    }

    private fun invoke(event: CompanionEvent) {
        val handler = host.companionHandler
        when (event) {
            is CompanionShownEvent -> {
                (handler.session.player as AdPlayerController).companionView
            }
            is CompanionClickEvent -> {
                Objects.toString(handler.adType)
            }
            is CompanionClosedEvent -> {
            }
            is CompanionHiddenEvent -> {
                (handler.session.player as AdPlayerController).companionView
            }
        }
    }
}
