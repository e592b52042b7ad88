/*
 * Routes player and ad events to the host fragment. Most click and ad events are forwarded to the
 * fragment's listener inside fragment.runAction. Overlay, blackout and ad-request flags are set
 * directly on the fragment's views and fields. A main-video playback error either restarts
 * playback or, once the live-stream resolver has no streams left, records the error, releases the
 * player and shows an error screen. Back and fullscreen clicks do nothing.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.View

import kotlin.random.Random

import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal class CompletionCallbacksImpl(val fragment: ValvoroTVPlayerFragment) : CompletionCallbacks {

    /**
     * This is read once at construction, so a listener assigned to the fragment later is not seen
     * by these callbacks.
     */
    val listener = fragment.listener

    override fun onPlayClick() {
        fragment.runAction { listener.onPlayClick() }
    }

    override fun onPauseClick() {
        fragment.runAction { listener.onPauseClick() }
    }

    override fun onQualityClick() {
        fragment.runAction { listener.onQualityClick() }
    }

    override fun onBackClick() {
    }

    override fun onFullscreenClick() {
    }

    override fun onAdStarted() {
        fragment.runAction { listener.onAdStarted() }
    }

    override fun onAdPaused() {
        fragment.runAction { listener.onAdPaused() }
    }

    override fun onAdCompleted() {
        fragment.runAction { listener.onAdCompleted() }
    }

    override fun onTimeLineChanged(time: Long) {
        fragment.runAction { listener.onTimeLineChanged(time) }
    }

    override fun showQualityControl() {
        fragment.runAction { fragment.showQualitySelectDialog() }
    }

    override fun onSubtitlesClick() {
        fragment.runAction { listener.onSubtitlesClick() }
    }

    override fun onMute(muted: Boolean) {
        fragment.runAction { listener.onMuteClicked(muted) }
    }

    override fun onMainVideoPlaybackError() {
        val resolver = fragment.liveStreamInfoResolver
        // No more streams to try: report the error and tear down the player
        if (resolver != null && resolver.streams.isEmpty()) {
            // The random six-digit id, from 100000 to 999998 because the upper bound is exclusive,
            // ties the tracked error to the one shown on screen.
            val sessionId = Random.nextInt(100000, 999999).toString()
            val player = fragment.player
            // With no player, tracking and the listener's onError are skipped, but the player
            // field is still cleared and the error screen still shows.
            if (player != null) {
                val message = "Не удалось воспроизвести видео прямого вещания " + ErrorId.LS.code
                player.statisticTracker?.trackError(message, player.state, sessionId, ErrorId.LS)

                fragment.runAction {
                    listener.onError()
                }
            }
            fragment.player?.release()
            fragment.player = null

            fragment.showError(ErrorId.LS, sessionId)
        } else {
            // A null resolver or one with streams left also lands here, restarting with the
            // negated manual-pause flag.
            fragment.restartPlayback(!fragment.videoManuallyPaused)
        }
    }

    override fun hideOverlays() {
        fragment.progressView.visibility = View.GONE
        fragment.controlsView.visibility = View.GONE
    }

    override fun onPrerollHandled() {
        fragment.prerollRequested = false
    }

    override fun onMidrollHandled() {
        fragment.midrollRequested = false
    }

    override fun onPauserollHandled() {
        fragment.pauserollRequested = false
    }

    /**
     * Only true acts; false leaves the blackout message as it is, and showControls below follows
     * the same pattern.
     */
    override fun hideBlackout(hide: Boolean) {
        if (hide) {
            fragment.defaultBlackoutMessage.visibility = View.INVISIBLE
        }
    }

    override fun showControls(show: Boolean) {
        if (show) {
            fragment.controlsView.visibility = View.VISIBLE
        }
    }

    /**
     * With true, progress, controls and logo are hidden before the blackout message is shown;
     * false changes nothing.
     */
    override fun showBlackout(show: Boolean) {
        if (show) {
            fragment.progressView.visibility = View.GONE
            fragment.controlsView.visibility = View.GONE
            fragment.valvoroLogo.visibility = View.GONE
            fragment.progressView.visibility = View.GONE
            fragment.controlsView.visibility = View.GONE
            fragment.defaultBlackoutMessage.visibility = View.VISIBLE
        }
    }
}
